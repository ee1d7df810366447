/*
 * Holds one row of a pillar listing, either a title row or a data row; its derived lists split
 * fuXin and zangGan on newlines at each read.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import java.io.Serializable

class BaZiListOnSiZhuModel : Serializable {

    var isTitle: Boolean = false//是否是标题
    var title: String = ""//标题名
    val fuXingList: List<String>
        get() = fuXin.split("\n")

    /**
     * Follows the current size of the mutable shenShaVoList.
     */
    val shenShaCount: Int
        get() = shenShaVoList.size

    val shenShaVoList: ArrayList<ShenShaDataModel> = arrayListOf()

    val zangGanList: List<String>
        get() = zangGan.split("\n")

    /**
     * Counts the lines in zangGan, so it is 1 even for an empty string, and it is not tied to
     * zangGanSize.
     */
    val zangGanCount: Int
        get() = zangGanList.size
    var tianGan = ""
    var diZhi = ""
    var zhuXin = ""//主星
    var fuXin = ""//副星
    var zangGan = ""//藏干
    var xinYun = ""//星运
    var paraphrase = ""//释义
    var kongWang = ""//空亡值
    var naYin = ""//纳音值
    var xun = ""//旬值
    var shenSha = ""//神煞
    var zangGanSize = 1//藏干数量
    var zhuXinStr = ""//主星
    var fuXinStr = ""//副性
    var itemLunarDate = ""//日期
}
