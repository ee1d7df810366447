package common.calendar.core

import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar

/**
 * A solar date and time turned into its lunar date, whose gan-zhi pillars the Zi-hour choice shows.
 */
class LunarDateConverter(year: Int, month: Int, day: Int, hour: Int = 0, minute: Int = 0, second: Int = 0) {
    private val solar = Solar.fromYmdHms(year, month, day, hour, minute, second)

    fun getGanzhi(): Lunar = solar.lunar
}
