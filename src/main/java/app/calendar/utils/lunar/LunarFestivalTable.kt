package app.calendar.utils.lunar

import java.util.HashMap

/**
 * 农历（阴历）固定节日表。
 * 提供基于农历月份（1-12）和日期的节日索引。
 */
object LunarFestivalTable {

    // 存储农历节日，键为 Pair(month, day)，值为节日名称
    private val festivals = HashMap<Pair<Int, Int>, String>()

    /**
     * Keys carry no leap flag. A day is found only by the lunarMonth/lunarDay numbers the caller
     * passes in.
     */
    init {
        // 添加传统农历节日
        festivals[Pair(1, 1)] = "春节" // 农历正月初一，春节
        festivals[Pair(1, 15)] = "元宵节" // 农历正月十五，元宵节

        festivals[Pair(5, 5)] = "端午节" // 农历五月初五，端午节

        festivals[Pair(7, 7)] = "七夕" // 农历七月初七，七夕节
        festivals[Pair(7, 15)] = "中元节" // 农历七月十五，中元节

        festivals[Pair(8, 15)] = "中秋节" // 农历八月十五，中秋节

        festivals[Pair(9, 9)] = "重阳节" // 农历九月初九，重阳节
        festivals[Pair(10, 15)] = "下元节" // 农历十月十五，下元节

        festivals[Pair(12, 8)] = "腊八节" // 农历腊月初八，腊八节
        festivals[Pair(12, 23)] = "小年" // 农历腊月二十三，小年
        // Day 30 is also reached from day 29 of a 29-day 12th month through getFestivalForDate.
        festivals[Pair(12, 30)] = "除夕" // 农历腊月三十，除夕
    }

    /**
     * 根据农历月份和日期获取对应的节日名称。
     * @param lunarMonth 农历月份（1-12）
     * @param lunarDay 农历日期（1-30）
     * @return 节日名称（String），如果当天没有固定节日则返回 null
     */
    fun getFestival(lunarMonth: Int, lunarDay: Int): String? {
        // 通过 Pair 键在 festivals 中查找节日名称
        return festivals[Pair(lunarMonth, lunarDay)]
    }

    /**
     * 根据农历年、月、日获取农历节日。
     * 若腊月只有 29 天，则腊月二十九按三十处理，以匹配除夕。
     * @param lunarYear 农历年份
     * @param lunarMonth 农历月份
     * @param lunarDay 农历日期
     * @return 节日名称（String），如果当天没有固定节日则返回 null
     */
    fun getFestivalForDate(lunarYear: Int, lunarMonth: Int, lunarDay: Int): String? {
        // 腊月二十九且当月只有 29 天时，视为三十以对应除夕
        val normalizedDay = if (lunarMonth == 12 && lunarDay == 29 &&
            29 == CalendarTable.monthDays(lunarYear, lunarMonth)) {
            // The shifted day is used only for this lookup. In a 29-day 12th month, day 29 maps to
            // 30 and finds 除夕. In a 30-day month, day 29 stays 29 and finds nothing.
            lunarDay + 1
        } else lunarDay

        return getFestival(lunarMonth, normalizedDay)
    }
}
