/*
 * Converts a Gregorian LocalDate once, in the constructor, into a lunar year, month, day and
 * leap-month flag by walking the year and month lengths from CalendarTable, then formats those
 * fields as text. The results are read-only properties. The text getters and festival lookups
 * derive everything from them, with GanzhiNames, the festival tables and FestivalLookup supplying
 * names. A date inside a leap month stores lunarMonth as the leap month's slot, one above its
 * number, and getMonthText undoes that shift.
 */
package app.calendar.utils.lunar

import org.threeten.bp.LocalDate

/**
 * 农历日期信息。
 * 提供农历日期、干支纪年、生肖属相及节日的文字化输出。
 */
class LunarDate(date: LocalDate) {

    // 定义中文历数词汇列表
    private val unitNumerals = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")
    /**
     * formatMonthText indexes both month lists by month minus one, so the month passed to it must
     * lie in 1..12.
     */
    private val monthNumerals = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二")
    private val lunarMonthNames = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")

    // 生肖列表，以 1900 年为鼠年起算
    private val zodiacAnimals = arrayOf(
        "鼠", "牛", "虎", "兔", "龙", "蛇",
        "马", "羊", "猴", "鸡", "狗", "猪",
    )

    /**
     * These are the Gregorian fields of the input, used by the solar and date-based festival
     * lookups.
     */
    val year = date.year
    val month = date.monthValue
    val day = date.dayOfMonth

    // 所属农历年
    val lunarYear: Int

    // 该日期在农历年中的月份及是否为闰月
    val isLeapMonth: Boolean
    val lunarMonth: Int

    // 农历日
    val lunarDay: Int

    init {
        // 计算该日期距农历基准日的天数
        var tempYearDays = (date.toEpochDay() - CalendarTable.baseEpochDay()).toInt()

        // 推算所属农历年，并得到该年内剩余的天数
        var currentYear = 1900
        while (currentYear <= CalendarTable.maxYear()) {
            val yearDays = CalendarTable.yearDays(currentYear)
            if (tempYearDays < yearDays) break
            tempYearDays -= yearDays
            currentYear++
        }
        lunarYear = currentYear

        // 判断此年闰月为第几月
        val leapMonth: Int = CalendarTable.leapMonth(lunarYear)

        // passedLeapMonth turns true once the leap month's slot has been counted, so every later
        // slot reads month number monthCount - 1.
        var passedLeapMonth = false // 是否已到达闰月
        var monthCount = 1

        // 计算月份
        while (monthCount < 13) {
            // Example: with leapMonth 4, slots 1-4 are months 1-4, slot 5 is the leap month sized
            // by leapDays, and slot 6 reads month 5.
            val dMonth: Int
            // 闰月处理：闰月排在第 leapMonth + 1 位，其后的月份序号需减一
            if (leapMonth > 0 && monthCount == leapMonth + 1) {
                dMonth = CalendarTable.leapDays(lunarYear)
                passedLeapMonth = true
            } else {
                dMonth = CalendarTable.monthDays(lunarYear, if (passedLeapMonth) monthCount - 1 else monthCount)
            }
            if (tempYearDays < dMonth) break
            tempYearDays -= dMonth
            monthCount++
        }

        // A date inside the leap month keeps lunarMonth = leapMonth + 1 (5 when the leap month is
        // 4). Dates after the leap month drop back to their real month number.
        isLeapMonth = leapMonth > 0 && monthCount == leapMonth + 1
        lunarMonth = if (passedLeapMonth && !isLeapMonth) monthCount - 1 else monthCount
        // The remaining offset is zero-based, hence the +1.
        lunarDay = tempYearDays + 1 // 计算农历日
    }

    /**
     * 获取所属农历年的干支纪年文本（如“甲子”）。
     */
    val yearGanzhi: String get() = GanzhiNames.getYearName(lunarYear)

    /**
     * 获取农历传统节日名称。
     */
    fun getLunarFestival(): String? = if (isLeapMonth) null else LunarFestivalTable.getFestivalForDate(lunarYear, lunarMonth, lunarDay)

    /**
     * 获取公历固定节日名称。
     */
    fun getSolarFestival(): String? = SolarFestivalTable.getFestival(month, day)

    /**
     * 根据公历年、月、日查询对应的信息。
     */
    fun getFestivalOnDate(): String? = FestivalLookup.getFestival(year, month, day)

    /**
     * 获取生肖属相（根据农历年份对应）。
     */
    fun getZodiac(): String? {
        return getZodiacAnimal(lunarYear)
    }

    /**
     * 获取农历日期的汉字文本形式（如“初一”、“初十”、“廿八”等）。
     */
    val lunarDayText: String get() {
        val dayNames = arrayOf("初", "十", "廿", "卅")
        // Example: day 21 gives index 0 and dayNames[2], producing 廿一. Days 10, 20 and 30 take
        // special branches because the generic path would produce forms such as 十十 for day 10.
        val ganzhiIndex = if (lunarDay % 10 == 0) 9 else lunarDay % 10 - 1
        return when {
            lunarDay > 30 -> ""
            lunarDay == 10 -> "初十"
            lunarDay == 20 -> "二十"
            lunarDay == 30 -> "三十"
            else -> "${dayNames[lunarDay / 10]}${unitNumerals[ganzhiIndex]}"
        }
    }

    /**
     * 获取农历月份名称（含闰月，使用农历月名）。
     */
    fun getLunarMonthText(): String {
        return getMonthText(true)
    }

    /**
     * 组合格式化日期字符串。
     * 格式：干支 + 生肖 + “年 ” + 农历月 + 农历日
     */
    override fun toString(): String {
        // The result is the ganzhi name, the zodiac, 年, a space, the lunar month name and the day
        // text.
        return String.format(
            "%s%s年 %s%s",
            yearGanzhi,
            getZodiac(),
            getLunarMonthText(),
            lunarDayText
        )
    }

    /**
     * 获取当前农历月份名称（含闰月）。
     * @param formatLunar 为 true 时使用农历月名（正、腊等），否则使用数字月名
     */
    fun getMonthText(formatLunar: Boolean): String {
        // For a leap month the stored slot number is reduced by one, so leap month 4 is formatted
        // as 闰 plus the name of month 4.
        return formatMonthText(isLeapMonth, if (isLeapMonth) lunarMonth - 1 else lunarMonth, formatLunar)
    }

    /**
     * 将月份格式化为文本，闰月加“闰”前缀。
     */
    fun formatMonthText(isLeap: Boolean, month: Int, formatLunar: Boolean): String {
        val leapPrefix = if (isLeap) "闰" else ""
        val names = if (formatLunar) lunarMonthNames else monthNumerals
        return leapPrefix + names[month - 1] + '月'
    }

    /**
     * 获取龙/马/猪等生肖属相。
     * @param year 年份
     * @return 生肖属相名称，年份早于 1900 时返回 null
     */
    fun getZodiacAnimal(year: Int): String? {
        // Years before 1900 return null. From 1900 onward the list repeats every 12 years, so 1912
        // maps to index 0.
        if (year < 1900) return null
        return zodiacAnimals[(year - 1900) % zodiacAnimals.size]
    }
}
