/*
 * Holds mutable display data for year, month, day and hour columns: a value, a color string
 * defaulting to "#000000", and five-value and paraphrase strings defaulting to empty.
 */
package com.dalnotec.xcsrfh.sdewt.entity

/**
 * All fields are public vars, so callers can overwrite any value after construction.
 */
class ComposingStickBasicModel(
    var dateValue: String,

    var yearValue: String,
    var monthValue: String,
    var dayValue: String,
    var hourValue: String,

    var yearColor: String = "#000000",
    var monthColor: String = "#000000",
    var dayColor: String = "#000000",
    var hourColor: String = "#000000",

    var yearFiveValue: String = "",
    var monthFiveValue: String = "",
    var dayFiveValue: String = "",
    var hourFiveValue: String = "",

    var diShiYearParaphrase: String = "",
    var diShiMonthParaphrase: String = "",
    var diShiDayParaphrase: String = "",
    var diShiHourParaphrase: String = ""
) {
    // Image resource id for a five-element character, or -1 if there is none
    fun getImgRes(text: String): Int {
        // Matches the whole string exactly, so "木 " or "木火" returns -1, which callers must check
        // before using the result as a resource.
        return when (text) {
            "木" -> 2131624248
            "金" -> 2131624093
            "水" -> 2131624247
            "火" -> 2131624088
            "土" -> 2131624058
            else -> -1
        }
    }
}
