/*
 * Holds one birth chart as mutable fields: Gregorian date numbers, lunar date text, the stem and
 * branch of each of the four pillars with their remarks, per-pillar derived values, and summary
 * strings. Every field starts at zero or an empty string, so a caller fills them before reading
 * the two derived views. lunarDateFormat joins the lunar parts into one string.
 * getSiZhuLiuTongList turns the stem, branch and remark fields of each pillar into a
 * SiZhuLiuTongModel.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import com.dalnotec.xcsrfh.sdewt.util.data.SiZhuLiuTongRelationsUtils

class GeJuBaZiModel {
    var id = 0
    var year = 0
    var month = 0
    var day = 0
    var hour = 0
    var sex = 0
    var nongLiYear = ""
    var nongLiMonth = ""
    var nongLiDay = ""
    var nongLiHour = ""
    var tianGanYear = ""
    var tianGanYearRemark = ""
    var tianGanMonth = ""
    var tianGanMonthRemark = ""
    var tianGanDay = ""
    var tianGanDayRemark = ""
    var tianGanHour = ""
    var tianGanHourRemark = ""
    var baZiYear = ""
    var baZiMonth = ""
    var baZiDay = ""
    var baZiHour = ""
    var fiveElementsYear = ""
    var fiveElementsMonth = ""
    var fiveElementsDay = ""
    var fiveElementsHour = ""
    var diZhiYear = ""
    var diZhiYearRemark = ""
    var diZhiMonth = ""
    var diZhiMonthRemark = ""
    var diZhiDay = ""
    var diZhiDayRemark = ""
    var diZhiHour = ""
    var diZhiHourRemark = ""
    var zangGanYear = ""
    var zangGanMonth = ""
    var zangGanDay = ""
    var zangGanHour = ""
    var naYinYear = ""
    var naYinMonth = ""
    var naYinDay = ""
    var naYinHour = ""
    var xunKongYear = ""
    var xunKongMonth = ""
    var xunKongDay = ""
    var xunKongHour = ""
    var xunYear = ""
    var xunMonth = ""
    var xunDay = ""
    var xunHour = ""
    var diShiYear = ""
    var diShiMonth = ""
    var diShiDay = ""
    var diShiHour = ""
    var taiYuan = ""
    var taiXi = ""
    var mingGong = ""
    var shenGong = ""
    var xiYongSheng = ""
    var fiveElementsJing = ""
    var fiveElementsMu = ""
    var fiveElementsShui = ""
    var fiveElementsHuo = ""
    var fiveElementsTu = ""
    var tonLei = ""
    var yiLei = ""
    var birthdayJiSheng = ""
    var daYun = ""
    var daYunWoman = ""
    var tgLiuYi = ""
    var dzLiuYi = ""

    /**
     * No-argument constructor; every field keeps its default until set.
     */
    constructor()


    /**
     * Recomputed on each read, with no separator between year, month and day and one space before
     * the hour, so parts "A", "B", "C" and "D" give "ABC D".
     */
    val lunarDateFormat: String
        get() = this.nongLiYear + this.nongLiMonth + this.nongLiDay + " " + this.nongLiHour

    /**
     * Builds a new list on each call with exactly four entries, in the order year, month, day,
     * hour. Each entry pairs that pillar's stem and branch with the stem remark, the first line of
     * the branch remark, and the label from getHeadFootLabel.
     */
    fun getSiZhuLiuTongList(): MutableList<SiZhuLiuTongModel> {
        val list: MutableList<SiZhuLiuTongModel> = ArrayList()
        // Kotlin's split always returns at least one element, so an empty remark gives [""] and
        // the relation becomes "". A remark "x\ny" gives "x".
        val yearRelations: List<String> = this.diZhiYearRemark.split("\n")
        var model: SiZhuLiuTongModel = SiZhuLiuTongModel(
            this.tianGanYear,
            this.diZhiYear,
            this.tianGanYearRemark,
            if (yearRelations.isNotEmpty()) yearRelations[0] else "",
            SiZhuLiuTongRelationsUtils.getHeadFootLabel(
                this.tianGanYear,
                this.diZhiYear
            )
        )
        list.add(model)
        val monthRelations: List<String> = this.diZhiMonthRemark.split("\n")
        // Reassigning model creates a new object, so the year entry already added to the list is
        // left unchanged.
        model = SiZhuLiuTongModel(
            this.tianGanMonth,
            this.diZhiMonth,
            this.tianGanMonthRemark,
            if (monthRelations.isNotEmpty()) monthRelations[0] else "",
            SiZhuLiuTongRelationsUtils.getHeadFootLabel(this.tianGanMonth, this.diZhiMonth)
        )
        list.add(model)
        val dayRelations: List<String> = this.diZhiDayRemark.split("\n")
        model = SiZhuLiuTongModel(
            this.tianGanDay,
            this.diZhiDay,
            this.tianGanDayRemark,
            if (dayRelations.isNotEmpty()) dayRelations[0] else "",
            SiZhuLiuTongRelationsUtils.getHeadFootLabel(this.tianGanDay, this.diZhiDay)
        )
        list.add(model)
        val hourRelations: List<String> = this.diZhiHourRemark.split("\n")
        model = SiZhuLiuTongModel(
            this.tianGanHour,
            this.diZhiHour,
            this.tianGanHourRemark,
            if (hourRelations.isNotEmpty()) hourRelations[0] else "",
            SiZhuLiuTongRelationsUtils.getHeadFootLabel(this.tianGanHour, this.diZhiHour)
        )
        list.add(model)
        return list
    }
}
