/*
 * Serializable holder for one birth chart: Gregorian date and time, lunar date strings, and
 * per-pillar (year, month, day, hour) text for stems, branches, elements and related readings,
 * mostly defaulting to empty strings. The five element tallies are numeric strings that the two
 * helpers scale by 1000 to integers, so each can be compared with the largest. The format helpers
 * only join fields into display strings.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import android.text.TextUtils

import java.io.Serializable
import java.util.Locale

class BaZiModel : Serializable {

    var id = ""
    var year = ""
    var month = 0
    var day = 0
    var hour = 0
    var minute = 0
    //阴历
    var nongLiYear = ""
    var nongLiMonth = ""
    var nongLiDay = ""
    var nongLiHour = ""

    //天干 - 年月日时
    var tianGanYear = ""
    var tianGanYearRemark = ""
    var tianGanMonth = ""
    var tianGanMonthRemark = ""
    var tianGanDay = ""
    var tianGanDayRemark = ""
    var tianGanHour = ""
    var tianGanHourRemark = ""

    //八字- 年月日时
    var baZiYear = ""
    var baZiMonth = ""
    var baZiDay = ""
    var baZiHour = ""

    //五行-年月日时
    var fiveElementsYear = ""
    var fiveElementsMonth = ""
    var fiveElementsDay = ""
    var fiveElementsHour = ""

    //地支 -年月日时
    var diZhiYear = ""
    var diZhiYearRemark = ""
    var diZhiMonth = ""
    var diZhiMonthRemark = ""
    var diZhiDay = ""
    var diZhiDayRemark = ""
    var diZhiHour = ""
    var diZhiHourRemark = ""

    //地支藏干
    var zangGanYear = ""
    var zangGanMonth = ""
    var zangGanDay = ""
    var zangGanHour = ""

    //纳音-年月日时
    var naYinYear = ""
    var naYinMonth = ""
    var naYinDay = ""
    var naYinHour = ""

    //旬空-年月日时
    var xunKongYear = ""
    var xunKongMonth = ""
    var xunKongDay = ""
    var xunKongHour = ""

    //旬-年月日时
    var xunYear = ""
    var xunMonth = ""
    var xunDay = ""
    var xunHour = ""

    //地势
    var diShiYear = ""
    var diShiMonth = ""
    var diShiDay = ""
    var diShiHour = ""

    //胎元 / 胎息
    var taiYuan = ""
    var taiXi = ""
    //命宫
    var mingGong = ""
    //身宫
    var shenGong = ""

    //喜用神
    var xiYongSheng = ""

    //五行统计
    var fiveElementsJing = "0"
    var fiveElementsMu = "0"
    var fiveElementsShui = "0"
    var fiveElementsHuo = "0"
    var fiveElementsTu = "0"

    var tonLei = ""
    var yiLei = ""
    var birthdayJiSheng = ""

    //大运
    var daYun = ""
    var tgLiuYi = ""
    var dzLiuYi = ""

    fun getProgressByWuXing(wuXingValue: String): Int {
        // An empty string counts as zero; for example "0.25" becomes 250 after scaling and
        // truncation.
        val value = if (TextUtils.isEmpty(wuXingValue)) "0" else wuXingValue
        return (value.toDouble() * 1000).toInt()
    }

    /**
     * Uses the same ×1000 scale as above, for example tallies 0.2 and 0.5 give 500.
     */
    fun getMaxValueByWuXing(): Int {
        val maxValue = listOf(
            fiveElementsJing.toDouble(),
            fiveElementsMu.toDouble(),
            fiveElementsShui.toDouble(),
            fiveElementsHuo.toDouble(),
            fiveElementsTu.toDouble()
        ).max()
        return (maxValue * 1000).toInt()
    }

    fun getDateFormat(): String {
        // Month 0 is the default, so it is treated as no date set.
        if (month == 0) {
            return "***"
        }
        // For example year "1990", 3, 7, 9, 5 gives "1990年03月07日 09:05"; year is inserted
        // unpadded.
        return "${year}年${String.format(Locale.CHINA, "%02d月%02d日 %02d:%02d", month, day, hour, minute)}"
    }

    //阴历
    fun getLunarDateFormat(): String {
        return "${nongLiYear}${nongLiMonth}${nongLiDay} ${nongLiHour}"
    }

    fun getSiZhuTianGan(): String {
        // Empty fields leave adjacent hyphens, so an unset chart gives "---".
        return "$tianGanYear-$tianGanMonth-$tianGanDay-$tianGanHour"
    }

    fun getSiZhuDiZhi(): String {
        return "$diZhiYear-$diZhiMonth-$diZhiDay-$diZhiHour"
    }


}
