/*
 * Mutable holder for one record: numeric year, month, day, hour and sex, plus string groups
 * (nongLi, tianGan, baZi, diZhi, xunKong) with one field each for year, month, day and hour. Every
 * property starts at 0 or an empty string.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class QimenBaziModel {

    var id: Long = 0

    var year: Int = 0

    var month: Int = 0

    var day: Int = 0

    var hour: Int = 0

    var sex: Int = 0

    var nongLiYear: String = ""

    var nongLiMonth: String = ""

    var nongLiDay: String = ""

    var nongLiHour: String = ""

    var tianGanYear: String = ""

    var tianGanMonth: String = ""

    var tianGanDay: String = ""

    var tianGanHour: String = ""

    var baZiYear: String = ""

    var baZiMonth: String = ""

    var baZiDay: String = ""

    var baZiHour: String = ""

    var diZhiYear: String = ""

    var diZhiMonth: String = ""

    var diZhiDay: String = ""

    var diZhiHour: String = ""

    var xunKongYear: String = ""

    var xunKongMonth: String = ""

    var xunKongDay: String = ""

    var xunKongHour: String = ""

    /**
     * Unlike the groups above, xunHour and naYinYear are single strings with no matching fields
     * for the other columns.
     */
    var xunHour: String = ""

    var naYinYear: String = ""
}
