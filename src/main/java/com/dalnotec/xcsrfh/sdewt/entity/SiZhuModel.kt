/*
 * Mutable record of year, month, day and hour values, their nongLi counterparts, and per-period
 * tianGan, diZhi and naYin strings; every field starts empty and is assigned after construction.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class SiZhuModel {

    var id = ""
    var year = ""
    var month = ""
    var day = ""
    var hour = ""

    //农历的
    var nongLiYear = ""
    var nongLiMonth = ""
    var nongLiDay = ""
    var nongLiHour = ""

    var tianGanYear = ""
    var tianGanMonth = ""
    var tianGanHour = ""
    var tianGanDay = ""

    var diZhiYear = ""
    var diZhiMonth = ""
    var diZhiDay = ""
    var diZhiHour = ""

    var naYinYear = ""
    var naYinMonth = ""
    var naYinDay = ""
    var naYinHour = ""
}
