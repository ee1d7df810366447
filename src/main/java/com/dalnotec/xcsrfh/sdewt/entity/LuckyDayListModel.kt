/*
 * Holds one day's almanac record: the Gregorian date fields, then lunar and calendar descriptors
 * stored as strings, with the four pillars left untyped. Only getWeekDesc computes anything,
 * turning the stored week index into a description through DateUtils.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import app.core.base.common.utils.DateUtils

class LuckyDayListModel {
    var id:String=""
    var year:String=""
    var month:String=""
    var day:String=""
    var lunarCalendarTime:String=""
    var lunarCalendarDay:String=""
    /**
     * 星期
     */
    var week=-1
    /**
     * 生肖
     */
    var yearOf=""
    /**
     * 五行
     */
    var fiveElements=""
    /**
     * 彭祖百忌
     */
    var pengzuTaboos=""
    /**
     * 建除十二值星神
     */
    var eclipticUnderworld=""
    /**
     * 十二值星
     */
    var twelveValues=""
    /**
     * 年经过日
     */
    var yearPassedDay=""
    /**
     * 余年天数
     */
    var yearRemainDay=""
    /**
     * 宜
     */
    var suitable=""
    /**
     * 忌
     */
    var avoid=""
    /**
     * 通星方位
     */
    var thoroughfare=""
    /**
     * 胎神方位
     */
    var fetalGodFormula=""
    /**
     * 回历日
     */
    var moslemCalendar=""
    /**
     * 当日五行
     */
    var fiveElementsToday=""
    /**
     * 吉神
     */
    var luckyGod=""
    /**
     * 凶煞
     */
    var demon=""
    /**
     * 月相
     */
    var moon=""
    /**
     * 太阳太阴黄历宜忌星宿
     */
    var sunMoonYellowScripture=""
    /**
     * 孟中季月
     */
    var mengZhongjiYue=""
    /**
     * 九星
     */
    var nineStars=""
    /**
     * 理杖十二动星
     */
    var lizao=""
    /**
     * 距离除夕还有多少天
     */
    var distanceChuXiDayCount=""

    /**
     * 四柱
     */
    var siZhuList:Any?=null


    /**
     * Week defaults to -1, so a record whose week was never set passes 0 to
     * DateUtils.conventWeekDesc.
     */
    fun getWeekDesc():String
    {
        // The +1 shifts the stored week index before conversion, e.g. a stored 0 is passed as 1.
        return DateUtils.conventWeekDesc(week+1)
    }
}
