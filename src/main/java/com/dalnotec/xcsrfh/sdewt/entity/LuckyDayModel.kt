/*
 * Holds one day's almanac details as mutable strings, such as the lunar date, suitable and avoid
 * entries, deities and the four pillars. It also holds an integer weekday from which weekDesc is
 * derived. Every string starts empty, so no field is null.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import app.core.base.common.utils.DateUtils
import java.io.Serializable

class LuckyDayModel : Serializable {
    var id: String = ""//id
    var year: String = ""//年
    var month: String = ""//月
    var day: String = ""//日
    var hour: String = ""//时辰
    var lunarCalendarTime: String = ""//农历月份
    var lunarCalendarDay: String = ""//农历天
    /**
     * Defaults to -1, which reaches conventWeekDesc as 0 through weekDesc.
     */
    var week: Int = -1//星期
    var yearOf: String = ""
    var fiveElements: String = ""
    var pengzuTaboos: String = ""
    var eclipticUnderworld: String = ""
    var twelveValues: String = ""
    var yearPassedDay: String = ""
    var yearRemainDay: String = ""
    var suitable: String = ""//宜
    var avoid: String = ""//忌
    var thoroughfare: String = ""//通行
    var fetalGodFormula: String = ""//胎神
    var moslemCalendar: String = ""//回历
    var fiveElementsToday: String = ""//今日五行
    var luckyGod: String = ""//吉神
    var demon: String = ""//凶煞
    var moon: String = ""//月相
    var sunMoonYellowScripture: String = ""//日月黄道
    var mengZhongjiYue: String = ""//孟仲季月
    var nineStars: String = ""//九星
    var lizao: String = ""//立灶
    var distanceChuXiDayCount: String = ""//距离除夕的天数
    var siZhuList: String = ""//四柱集合
    /**
     * Recomputed on each read, so it follows later changes to week; for example, week 2 passes 3.
     */
    val weekDesc: String
        get() = DateUtils.conventWeekDesc(week + 1)
}
