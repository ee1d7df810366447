package app.core.base.common.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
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

    /** Today as the number yyyyMMdd (the key of the day's chart count, a Long column). */
    @JvmStatic
    fun getToday(): Long = SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Calendar.getInstance().time).toLong()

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

    /** Now as [pattern]. */
    @JvmStatic
    @JvmOverloads
    fun getCurrentDate(pattern: String = "yyyy-MM-dd HH:mm"): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date())

    @JvmStatic
    fun parseCalendar(time: String): Calendar = parseCalendarWithPattern(time, "yyyy-MM-dd HH:mm")

    @JvmStatic
    fun parseCalendarWithPattern(time: String, pattern: String): Calendar =
        Calendar.getInstance().apply { this.time = SimpleDateFormat(pattern, Locale.CHINA).parse(time)!! }

    /** [time] written as [from] rewritten as [to]; a time that is no real date throws. */
    @JvmStatic
    fun convertFormat(time: String, from: String, to: String): String {
        val parser = SimpleDateFormat(from, Locale.CHINA).apply { isLenient = false }
        return SimpleDateFormat(to, Locale.CHINA).format(parser.parse(time)!!)
    }

    /** Whether a chart time (yyyy-MM-dd HH:mm) lies in 23:00–23:59, whose day pillar may be the day's or the next day's. */
    @JvmStatic
    fun requiresRatHour(time: String): Boolean =
        runCatching { parseCalendar(time).get(Calendar.HOUR_OF_DAY) == 23 }.getOrDefault(false)

    /** A week day numbered as Calendar.DAY_OF_WEEK (1 = Sunday … 7 = Saturday) as 星期日…星期六; any other number gives "". */
    @JvmStatic
    fun conventWeekDesc(week: Int): String = if (week in 1..7) "星期" + "日一二三四五六"[week - 1] else ""
}
