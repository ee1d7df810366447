/*
 * Date helpers for a month or week calendar view, built on the threetenbp LocalDate API: month
 * comparisons, week and month distances, and the lists of dates that a week row or a month grid
 * shows. Every function is stateless and stands alone. The week-based ones share one convention:
 * an Int argument equal to 301 makes Monday the first day of the week, and any other value makes
 * it Sunday.
 */
package app.calendar.utils

import org.threeten.bp.temporal.TemporalAdjusters.previousOrSame
import org.threeten.bp.temporal.TemporalAdjusters.firstDayOfMonth
import org.threeten.bp.temporal.TemporalAdjusters.lastDayOfMonth
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

/**
 * 日期工具类：用于判断日期状态和计算日历时间跨度
 */
object DateUtils {

    /**
     * 判断 date1 的月份是否为 date2 下个月的月份
     * @param date1: 目标日期
     * @param date2: 基准日期
     * @return 如果date1是date2的下个月，则返回true
     */
    fun isNextMonth(date1: LocalDate, date2: LocalDate): Boolean {
        return date1.monthValue == date2.plusMonths(1L).monthValue
    }

    /**
     * 判断指定日期是否为今天
     */
    fun isToday(date: LocalDate?): Boolean {
        return LocalDate.now().isEqual(date)
    }

    /**
     * 判断两个日期是否在同一个月内
     */
    fun isSameMonth(date1: LocalDate, date2: LocalDate): Boolean {
        return date1.year == date2.year && date1.monthValue == date2.monthValue
    }

    /**
     * 获取指定日期所在周的7天日期列表
     * @param localDate: 所在周中的任意一天
     * @param firstDayOfWeek: 为 301 时以周一为每周起始日，否则以周日为起始日
     */
    fun getWeekDays(localDate: LocalDate, firstDayOfWeek: Int): List<LocalDate> {
        // 确定当前周的起始日（周一或周日）
        val startDate: LocalDate = localDate.with(
            previousOrSame(
                if (firstDayOfWeek == 301) DayOfWeek.MONDAY else DayOfWeek.SUNDAY
            )
        )

        // The list holds seven consecutive days from the aligned start, so it ends six days after
        // startDate.
        val weekDays = mutableListOf<LocalDate>()
        for (i in 0 until 7) {
            weekDays.add(startDate.plusDays(i.toLong()))
        }
        return weekDays
    }

    /**
     * 计算两个日期所在月份之间相差的月数
     */
    fun monthsBetween(startDate: LocalDate, endDate: LocalDate): Int {
        // 若开始日期晚于结束日期，则递归计算反向差值并取反
        if (startDate.isAfter(endDate)) {
            // Swapping the arguments and negating gives a negative result when startDate is later,
            // e.g. March to January gives -2.
            return -monthsBetween(endDate, startDate)
        }
        // 强制重置为每个月的1日进行差值计算
        val firstDayStart = LocalDate.of(startDate.year, startDate.month, 1)
        // Moving both dates to day 1 counts the calendar months crossed rather than whole elapsed
        // months. Jan 31 to Feb 1 gives 1 here, while MONTHS.between on the raw dates would give
        // 0.
        val firstDayEnd = LocalDate.of(endDate.year, endDate.month, 1)

        // 计算整月单位的时间跨度
        return ChronoUnit.MONTHS.between(firstDayStart, firstDayEnd).toInt()
    }

    /**
     * 计算两个日期所在周之间相差的周数
     */
    fun weeksBetween(date1: LocalDate, date2: LocalDate, startDayOfWeek: Int): Int {
        // 确定周起始日
        val startDay: DayOfWeek = if (startDayOfWeek == 301) DayOfWeek.MONDAY else DayOfWeek.SUNDAY

        // 将两个日期都转换为所在周的起始日
        val firstOfWeek1 = date1.with(previousOrSame(startDay))
        // Both aligned dates fall on the same weekday, so the day count is a multiple of 7 and the
        // division below is exact. The result is negative when date2 lies in an earlier week.
        val firstOfWeek2 = date2.with(previousOrSame(startDay))

        // 计算起始日之间的天数，并除以7得到周数
        val days = ChronoUnit.DAYS.between(firstOfWeek1, firstOfWeek2)
        return (days / 7).toInt()
    }

    /**
     * 判断 date1 的月份是否为 date2 上个月的月份
     */
    fun isPreviousMonth(date1: LocalDate, date2: LocalDate): Boolean {
        return date1.monthValue == date2.plusMonths(-1L).monthValue
    }

    /**
     * 获取日历面板显示的日期网格（5 周 35 天或 6 周 42 天）
     */
    fun getCalendarDays(anchorDate: LocalDate, startDayOfWeek: Int, isFixedSixWeeks: Boolean): List<LocalDate> {
        val firstDay: DayOfWeek = if (startDayOfWeek == 301) DayOfWeek.MONDAY else DayOfWeek.SUNDAY
        val monthStart: LocalDate = anchorDate.with(firstDayOfMonth())
        val monthEnd: LocalDate = anchorDate.with(lastDayOfMonth())

        // 计算网格起始日：即本月 1 号所在周的第一天
        val dateOffset = monthStart.getDayOfWeek().getValue() - firstDay.getValue()
        // Adding 7 when the configured first weekday comes after the weekday of the 1st keeps the
        // offset in 0..6. For example, a 1st on Wednesday (3) with a Sunday start (7) gives 3 - 7
        // + 7 = 3, so the grid begins the Sunday before; with a Monday start it gives 2.
        val adjustedOffset = (if (firstDay.getValue() <= monthStart.getDayOfWeek().getValue()) 0 else 7) + dateOffset
        var viewDate: LocalDate = monthStart.minusDays(adjustedOffset.toLong())

        // The first 35 days are always added. Afterwards viewDate points at the day after the last
        // cell, so a sixth week continues without a gap.
        val displayDates = mutableListOf<LocalDate>()

        // 填充前 5 周（35天）
        while (displayDates.size < 35) {
            displayDates.add(viewDate)
            viewDate = viewDate.plusDays(1)
        }

        // 检查第 6 周是否需要显示：
        // 如果开启了固定 6 周，或者 5 周的跨度内尚未覆盖月底，则补足至 42 天
        if (isFixedSixWeeks || displayDates[displayDates.size - 1].isBefore(monthEnd)) {
            // The sixth week is added only when the 35th cell is strictly before the last day of
            // the month; if that cell is monthEnd itself, five weeks are kept. Example: a 31-day
            // month whose 1st is a Saturday, with a Monday start, begins 5 days early, so the 35th
            // cell is the 30th and 42 cells are returned.
            while (displayDates.size < 42) {
                displayDates.add(viewDate)
                viewDate = viewDate.plusDays(1)
            }
        }
        return displayDates
    }
}
