/*
 * Date helpers built on the Solar/Lunar calendar classes: one compares a formatted date string
 * with a LocalDate, and one returns the day stem and branch for a solar date.
 */
package com.app.base.common.util.calendar

import app.core.base.common.utils.DateUtils
import com.nlf.calendar.Solar
import org.threeten.bp.LocalDate
import java.util.Calendar

object LunarHelper {

    /**
     * 公历日期比较
     * @param date1 String
     * @param selectLocalDate2 LocalDate
     */
    fun compareDate(date1: String, selectLocalDate2: LocalDate, pattern: String = "yyyy-MM-dd HH:mm"): Int {
        // The parsing pattern defaults to "yyyy-MM-dd HH:mm".
        val calendar1 = DateUtils.parseCalendarWithPattern(date1, pattern)
        // Calendar.MONTH is zero-based, hence the +1; the time of day is dropped, so only the day
        // counts.
        val localDate1 = LocalDate.of(
            calendar1.get(Calendar.YEAR),
            calendar1.get(Calendar.MONTH) + 1,
            calendar1.get(Calendar.DAY_OF_MONTH)
        )
        // The result is negative, zero or positive as date1 falls before, on or after the given
        // day.
        return localDate1.compareTo(selectLocalDate2)
    }

    /**
     * 获取传入的公历时间的天干地支
     */
    fun getLunarDayNames(year: Int, month: Int, day: Int): Array<String> {
        // month is 1-based here, as passed to Solar.
        val lunarDate = Solar(year, month, day).lunar
        return arrayOf(lunarDate.dayGan, lunarDate.dayZhi)
    }
}
