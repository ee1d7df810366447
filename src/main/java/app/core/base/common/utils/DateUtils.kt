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
}
