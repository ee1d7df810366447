/*
 * Holds one chart's date parts, the stem, branch and combined strings for each of year, month, day
 * and hour, five groups of count, energy, name and hidden-stem count, and several text results.
 * Every property is mutable and has a default, so an instance can be created empty and filled one
 * field at a time.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import java.io.Serializable

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape. Adding,
 * removing or retyping a field makes earlier serialized instances fail to deserialize.
 */
class BaZiOpinionModel : Serializable {

    var id: Int = 0

    var year = 0
    var month = 0
    var day = 0
    var hour = 0

    var tianGanYear = ""
    var tianGanMonth = ""
    var tianGanDay = ""
    var tianGanHour = ""

    var diZhiYear = ""
    var diZhiMonth = ""
    var diZhiDay = ""
    var diZhiHour = ""

    var baZiYear = ""
    var baZiMonth = ""
    var baZiDay = ""
    var baZiHour = ""

    var huoCount = 0//火 量
    var huoEnergy = 0//火 旺能
    var huoName = ""

    var tuCount = 0
    var tuEnergy = 0
    var tuName = ""

    var jingCount = 0
    var jingEnergy = 0
    var jingName = ""

    var shuiCount = 0
    var shuiEnergy = 0
    var shuiName = ""

    var muCount = 0
    var muEnergy = 0
    var muName = ""

    /**
     * Unlike the Int counts, these two are strings that start as "0", so callers must parse them
     * before doing any arithmetic.
     */
    var accomplice = "0"//同盟
    var differentAccomplice = "0"//异盟

    var huoCangGanCount = 0// 藏干 数
    var tuCangGanCount = 0
    var jingCangGanCount = 0
    var shuiCangGanCount = 0
    var muCangGanCount = 0

    var geJu = ""//格局
    var wangSuai = ""//旺衰
    var wangSuaiDesc = ""//旺衰描述
    var deShiLing = ""//得势
    var deShiDi = ""
    var deShiShi = ""

    var yinYang = ""//阴阳
    var riZhu = ""//日主

    var tiaoHouPrimaryGod = ""//调候 首要神
    var tiaoHouTouGan = ""//透干
    var tiaoHouCangGan = ""//藏干
    var tiaoHouStatus = ""//调候 状态
}
