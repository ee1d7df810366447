/*
 * Mutable holder whose fields default to empty strings or fresh BaZiListOnSiZhuModel instances, so
 * a newly constructed instance has no null fields.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class DaYunDataModel {
    var year: String = ""
    var month: String = ""
    var day: String = ""
    var hour: String = ""
    var nongLiDay: String = ""
    var baZiMonth: String = ""
    var lunarCalendarTime: String = ""
    var tianGanYear: String = ""
    var tianGanMonth: String = ""
    var tianGanDay: String = ""
    var tianGanHour: String = ""
    var diZhiYear: String = ""
    var diZhiMonth: String = ""
    var diZhiDay: String = ""
    var diZhiHour: String = ""
    var baZiShenShaVo: BaZiListOnSiZhuModel = BaZiListOnSiZhuModel()
    /**
     * xiaoYunTG and xiaoYunDZ get their String type by inference from the empty-string defaults.
     */
    var xiaoYunTG = ""
    var xiaoYunDZ = ""
    var xiaoYunBaZiShenShaVo: BaZiListOnSiZhuModel = BaZiListOnSiZhuModel()
}
