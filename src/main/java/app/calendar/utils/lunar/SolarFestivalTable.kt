package app.calendar.utils.lunar

import java.util.HashMap

/**
 * 公历（阳历）固定节日表。
 * 提供基于公历月份（1-12）和日期的节日索引。
 */
object SolarFestivalTable {

    // 存储公历节日，键为 Pair(month, day)，值为节日名称
    private val festivals = HashMap<Pair<Int, Int>, String>()

    /**
     * This is the only place entries are added. Keys are (month 1-12, day), and lookups need an
     * exact match, so any unlisted day returns null.
     */
    init {
        // 添加公历节日
        festivals[Pair(1, 1)] = "元旦"
        festivals[Pair(2, 14)] = "情人节"
        festivals[Pair(3, 8)] = "妇女节"
        festivals[Pair(3, 12)] = "植树节"
        festivals[Pair(3, 15)] = "消费者"
        festivals[Pair(4, 1)] = "愚人节"
        festivals[Pair(5, 1)] = "劳动节"
        festivals[Pair(5, 4)] = "青年节"
        festivals[Pair(6, 1)] = "儿童节"
        festivals[Pair(7, 1)] = "建党节"
        festivals[Pair(8, 1)] = "建军节"
        festivals[Pair(9, 10)] = "教师节"
        festivals[Pair(10, 1)] = "国庆节"
    }

    /**
     * 根据公历月份（1-12）和日期（1-31）获取对应的公历节日名称。
     * @param monthValue 公历月份（1-12）
     * @param dayOfMonth 月中的日期（1-31）
     * @return 节日名称（String），如果当天没有固定节日则返回 null
     */
    fun getFestival(monthValue: Int, dayOfMonth: Int): String? {
        // 通过 Pair 键在 festivals 中查找公历节日名称
        return festivals[Pair(monthValue, dayOfMonth)]
    }
}
