/*
 * Holds one day's calendar data as mutable fields that default to empty strings or an empty list,
 * so a new model can be read before any field is set. Only week carries logic, and it is read
 * through getWeekDesc.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import app.core.base.common.utils.DateUtils
import java.util.ArrayList

class PerpetualCalendarModel {
    var id: Long = 0
    var year : String = ""
    var month : String = ""
    var day : String = ""
    var lunarCalendarTime: String = ""
    var lunarCalendarDay: String = ""
    /**
     * Defaults to -1. getWeekDesc passes week + 1 to DateUtils.conventWeekDesc, so the default
     * sends 0 and a week of 0 sends 1.
     */
    var week : Int = -1
    var yearOf: String = ""
    var fiveElements: String =  ""
    var pengzuTaboos: String = ""
    var eclipticUnderworld: String = ""
    var twelveValues: String = ""
    var yearPassedDay: String = ""
    var yearRemainDay: String = ""
    var suitable: String = ""
    var avoid: String = ""
    var thoroughfare: String = ""
    var fetalGodFormula: String = ""
    var moslemCalendar: String = ""
    var fiveElementsToday: String = ""
    var luckyGod: String = ""
    var demon: String = ""
    var moon: String = ""
    var sunMoonYellowScripture: String = ""
    var mengZhongjiYue: String = ""
    var nineStars: String = ""
    var lizao: String = ""
    var distanceChuXiDayCount: String = ""
    var siZhuList : ArrayList<String> = arrayListOf()

    fun getWeekDesc(): String {
        return DateUtils.conventWeekDesc(week + 1)
    }

}
