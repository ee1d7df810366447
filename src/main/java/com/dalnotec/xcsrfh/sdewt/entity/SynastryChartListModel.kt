/*
 * Describes one synastry chart list entry that pairs a left and a right person. Each side keeps
 * Gregorian parts, lunar (nongLi) parts, solar time and minute, all as strings. Two read-only
 * properties join each side's lunar parts into one display string.
 */
package com.dalnotec.xcsrfh.sdewt.entity

/**
 * 合盘列表对象模型
 */
class SynastryChartListModel {
    var id: Long = 0

    /* 左方性别 */
    var sexLeft = 0

    /* 右方性别 */
    var sexRight = 0

    var appid: String = ""

    /**
     * 用户ID
     */
    var userId: String = ""

    /**
     * 用户选择的左方 Id
     */
    var userCaseIdLeft: String = ""

    /**
     * 用户选择的右方 Id
     */
    var userCaseIdRight: String = ""

    /**
     * 用户选择的左方 name
     */
    var userCaseNameLeft: String = ""

    /**
     * 用户选择的右方 name
     */
    var userCaseNameRight: String = ""


    /**
     * Left person's Gregorian birth parts as strings, empty by default.
     */
    var yearLeft: String = ""
    var monthLeft: String = ""
    var dayLeft: String = ""
    var hourLeft: String = ""
    var nongLiYearLeft: String = ""
    var nongLiMonthLeft: String = ""
    var nongLiDayLeft: String = ""
    /**
     * In lunarDateLeftFormat, year, month and day join with no separator, then two spaces and this
     * hour; with all four lunar fields empty it returns just two spaces.
     */
    var nongLiHourLeft: String = ""


    var yearRight: String = ""
    var monthRight: String = ""
    var dayRight: String = ""
    var hourRight: String = ""
    var nongLiYearRight: String = ""
    var nongLiMonthRight: String = ""
    var nongLiDayRight: String = ""
    var nongLiHourRight: String = ""
    /**
     * Neither format getter reads solar time or minute.
     */
    var solarTimeLeft: String = ""
    var solarTimeRight: String = ""
    var minuteLeft: String = ""
    var minuteRight: String = ""

    /**
     * 创建日期
     */
    var createTime: String = ""

    /**
     * 农历日期（年月日与时辰以两个空格隔开）
     */
    val lunarDateLeftFormat: String
        get() = "$nongLiYearLeft$nongLiMonthLeft$nongLiDayLeft  $nongLiHourLeft"

    /**
     * 农历日期（年月日与时辰以两个空格隔开）
     */
    val lunarDateRightFormat: String
        get() = "$nongLiYearRight$nongLiMonthRight$nongLiDayRight  $nongLiHourRight"
}
