/*
 * Serializable chart result bundling luck-cycle entries, pillar lists, palace data and solar-term
 * and festival day counts, plus helpers that derive values from them. The two max helpers scan
 * baZiListOnSiZhu, the two join helpers walk daYunYearMap in list order, and getDateFormat
 * reformats solarTime.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import app.core.base.common.utils.DateUtils
import java.io.Serializable

class CSBasicModel : Serializable {
    var isSaveCase: Int = 0

    var daYunYearMap: ArrayList<DaYunYearMapModel> = arrayListOf()
    var baZiOpinion: BaZiOpinionModel = BaZiOpinionModel()
    var baZiListOnSiZhu: ArrayList<BaZiListOnSiZhuModel> = arrayListOf()
    var xiYonShenList: ArrayList<XiYongShenModel> = arrayListOf()
    var solarCalendar: String = ""
    var baZiUserCase: BaZiUserCase = BaZiUserCase()
    var baZi: BaZiModel = BaZiModel()
    var daYunDesc:String=""
    var xinZuo:String=""
    var animal:String=""
    var solarTime:String=""
    var kongWang:String =""
    var siLing:String=""
    var jiaoYun:String=""
    var mingGongVellaVexData:BaZiListOnSiZhuModel= BaZiListOnSiZhuModel()//命宫
    var shenGongVellaVexData:BaZiListOnSiZhuModel= BaZiListOnSiZhuModel()//身宫
    var taiYuanVellaVexData:BaZiListOnSiZhuModel= BaZiListOnSiZhuModel()//胎源
    var beforeJieQiName:String=""//节气前
    var beforeJieQiCountDay:String=""
    var afterJieQiName:String=""//节气后
    var afterJieQiCountDay:String=""
    var beforeJieRiName:String=""//节日前
    var beforeJieRiCountDay:String=""
    var afterJieRiName:String=""//节日后
    var afterJieRiCountDay:String=""
    /**
     * Largest zangGanCount across baZiListOnSiZhu; maxOf throws NoSuchElementException when the
     * list is empty.
     */
    fun maxCangGanValue(): Int {
        return baZiListOnSiZhu.maxOf { it.zangGanCount }
    }

    /**
     * Same scan for shenShaCount, with the same exception on an empty list.
     */
    fun maxShenShaValue(): Int {
        return baZiListOnSiZhu.maxOf { it.shenShaCount }
    }

    /**
     * Reparses solarTime from yyyy-MM-dd HH:mm into the 年月日 layout through
     * DateUtils.convertFormat.
     */
    fun getDateFormat():String{
        return DateUtils.convertFormat(solarTime,"yyyy-MM-dd HH:mm","yyyy年MM月dd日 HH:mm")
    }

    fun getYunDiZhuTianGan(): String {
        val stringBuilder = StringBuilder()
        // minus is the last index, so dashes go only between entries: stems A, B, C give A-B-C,
        // and an empty list gives an empty string.
        val minus = daYunYearMap.size - 1
        daYunYearMap.forEachIndexed { index, daYunYearMapModel ->
            stringBuilder.append(daYunYearMapModel.yunTianGan)
            if (index < minus) {
                stringBuilder.append("-")
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Mirrors getYunDiZhuTianGan but joins each entry's yunDiZhi with dashes.
     */
    fun getYunDiZhuDiZhi(): String {
        val stringBuilder = StringBuilder()
        val minus = daYunYearMap.size - 1
        daYunYearMap.forEachIndexed { index, daYunYearMapModel ->
            stringBuilder.append(daYunYearMapModel.yunDiZhi)
            if (index < minus) {
                stringBuilder.append("-")
            }
        }
        return stringBuilder.toString()
    }


}
