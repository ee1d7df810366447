package app.core.base.common.utils

import com.dalnotec.xcsrfh.sdewt.R

/**
 * Colours of the five elements in the almanac tables: a stem or branch (a 干支 pair by its stem) and
 * a 纳音 by its element, the last character (海中金 → 金); earth is hl_wuxing_tu.
 */
object AlmanacHelper {
    @JvmStatic
    fun getGanZhiStringColor(text: String): Int = elementColor(TextColorPicker.toElement(text.take(1)))

    @JvmStatic
    fun getNaYinColor(naYin: String): Int = elementColor(naYin.takeLast(1))

    private fun elementColor(element: String): Int = when (element) {
        "木" -> R.color.color_wood
        "火" -> R.color.color_fire
        "金" -> R.color.color_gold
        "水" -> R.color.color_water
        else -> R.color.hl_wuxing_tu
    }
}
