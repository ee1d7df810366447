/*
 * Serializable case record holding the birth time, lunar date, stem and branch pillars, location,
 * personal details and analysis notes. Its helper methods only read these fields to build display
 * strings, or pass a text key to TextColorPicker for colour and drawable resources.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import app.core.base.common.utils.DateUtils
import app.core.base.common.utils.TextColorPicker

import java.io.Serializable
import java.util.Locale

class ComposingStickCaseModel : Serializable {

    fun getDateFormat(): String {
        // Month, day, hour and minute are zero-padded to two digits, so 3, 7, 9 and 5 give "03-07
        // 09:05". The year string is then prepended with a hyphen, unpadded.
        val s1 = String.format(Locale.CHINA, "%02d-%02d %02d:%02d", month, day, hour, minute)
        return "${year}-${s1}"
    }

    fun getColorInt(text: String): Int = TextColorPicker.getColorRes(text)

    fun getImgRes(text: String): Int = TextColorPicker.getDrawableRes(text)

    /**
     * The year, month and day parts are joined with no separator; only the hour is set off, by two
     * spaces.
     */
    fun getLunarDateFormat(): String = "$nongLiYear$nongLiMonth$nongLiDay  $nongLiHour"

    /**
     * solarTime must follow the "yyyy-MM-dd HH:mm" pattern, because DateUtils parses it with that
     * pattern before writing it in the Chinese year, month and day form.
     */
    fun getSolarTimeText(): String =
        DateUtils.convertFormat(solarTime, "yyyy-MM-dd HH:mm", "yyyy年MM月dd日 HH:mm")

    var address: String = ""

    var animal: String = ""

    var caseName: String = ""
    var caseRemark: String = ""
    var caseSize: Int = 0
    var career: String = ""
    var createTime: String = ""
    var diZhiDay: String = ""
    var diZhiHour: String = ""
    var diZhiMonth: String = ""

    var diZhiYear: String = ""

    var nongLiYear: String = ""
    var nongLiMonth: String = ""
    var nongLiDay: String = ""
    var nongLiHour: String = ""


    var day = 0

    var hour = 0

    var id: Long = 0

    var isDst = 0


    var isSplitZiShi = 0

    var latitude: String = ""
    var longitude: String = ""

    var marriage: String = ""

    var minute = 0

    var month = 0

    var sex = 0

    var solarCalendar: String = ""

    var solarTime: String = ""

    var tianGanDay: String = ""

    var tianGanHour: String = ""

    var tianGanMonth: String = ""
    var tianGanYear: String = ""
    var wealth: String = ""
    var qualification: String = ""
    var otherInformation: String = ""
    var year: String = ""

    var groupId: Long = 0

    var noteShuaiwang: String = ""
    var noteGeju: String = ""
    var noteXi: String = ""
    var noteJi: String = ""
    var noteSummary: String = ""
}
