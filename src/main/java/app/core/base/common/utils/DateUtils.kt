package app.core.base.common.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Date texts of the charts, records and the VIP term, on java.util.Calendar in the device's zone.
 */
object DateUtils {
    /** The day [days] days from today, as yyyy-MM-dd (the VIP term's end). */
    @JvmStatic
    fun formatValidUntil(days: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, days)
        return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.time)
    }

    /** Today as yyyy-MM-dd (the key of the day's chart count). */
    @JvmStatic
    fun getToday(): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Calendar.getInstance().time)

    /** A chart time (yyyy-MM-dd HH:mm) [hours] later; by default the next 时辰, a negative count goes back. */
    @JvmStatic
    @JvmOverloads
    fun addHours(time: String, hours: Int = 2): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        val calendar = Calendar.getInstance()
        calendar.time = format.parse(time)!!
        calendar.add(Calendar.HOUR_OF_DAY, hours)
        return format.format(calendar.time)
    }

    /** Whether a time lies between [min] and [max], all as yyyy-MM-dd HH:mm. */
    @JvmStatic
    fun isInRange(time: String, min: String, max: String): Boolean = time in min..max
}
