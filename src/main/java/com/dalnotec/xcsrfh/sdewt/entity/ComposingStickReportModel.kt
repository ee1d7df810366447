/*
 * Describes one saved report and derives display text from its raw fields. reportValue maps the
 * numeric reportType to a label. lunarDateFormat and dateFormat join the stored parts, and
 * solarTimeText reformats solarTime through DateUtils. Colour and image lookups go to
 * TextColorPicker with whatever text the caller passes. Fields default to zero or empty strings,
 * so every getter can run before data is filled.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import app.core.base.common.utils.DateUtils
import app.core.base.common.utils.TextColorPicker

import java.io.Serializable
import java.util.Locale

class ComposingStickReportModel : Serializable {
    var id: Long = 0

    /**
     * 排盘报表编号
     */
    var vellaVexReportId: Long = 0
    var sex: Int = 0
    var year: String = ""
    var month: Int = 0
    var day: Int = 0

    // 公历时间
    var hour: Int = 0
    var minute: Int = 0
    var animal: String = ""
    var nongLiYear: String = ""
    var nongLiMonth: String = ""
    var nongLiDay: String = ""

    // 农历时间
    var nongLiHour: String = ""
    var tianGanYear: String = ""
    var tianGanMonth: String = ""
    var tianGanDay: String = ""

    // 天干时间
    var tianGanHour: String = ""
    var diZhiYear: String = ""
    var diZhiMonth: String = ""
    var diZhiDay: String = ""

    // 地支时间
    var diZhiHour: String = ""
    var address: String = ""
    var solarCalendar: String = ""
    var solarTime: String = ""
    var latitude: String = ""
    var longitude: String = ""
    var createTime: String = ""

    /**
     * 报表名称
     */
    var vellaVexReportName: String = ""

    /**
     * 报表类型：0总盘、1财运、2爱情、3亲情、4父母、5事业、6婚姻
     */
    var reportType: Int = 0

    /**
     * 报表状态
     */
    var reportStatus: Int = 0

    /**
     * 获取颜色资源
     */
    fun getColorInt(text: String): Int {
        return TextColorPicker.getColorRes(text)
    }

    /**
     * 获取阴历时间拼接字符串
     */
    val lunarDateFormat: String
        get() {
            // The three date parts are joined with no separator and two spaces come before the
            // hour; with all fields empty the result is just those two spaces.
            return "$nongLiYear$nongLiMonth$nongLiDay  $nongLiHour"
        }

    /**
     * 获取图片资源
     */
    fun getImgRes(text: String): Int {
        return TextColorPicker.getDrawableRes(text)
    }

    /**
     * 获取报表类型
     */
    val reportValue: String
        get() {
            // Codes outside 0 to 6, such as 7 or -1, match no branch and fall through to the empty
            // string below.
            when (reportType) {
                0 -> {
                    return "总盘"
                }

                1 -> {
                    return "财运"
                }

                2 -> {
                    return "爱情"
                }

                3 -> {
                    return "亲情"
                }

                4 -> {
                    return "父母"
                }

                5 -> {
                    return "事业"
                }

                6 -> {
                    return "婚姻"
                }
            }
            return ""
        }

    /**
     * 获取公历时间文本
     */
    val solarTimeText: String
        get() {
            // Reads solarTime in the yyyy-MM-dd HH:mm pattern and returns it in the 年月日 pattern;
            // what happens when solarTime does not match is decided inside DateUtils.
            return DateUtils.convertFormat(
                solarTime,
                "yyyy-MM-dd HH:mm",
                "yyyy年MM月dd日 HH:mm"
            )
        }
    val dateFormat: String
        get() {
            // year is used as stored, while the four ints are zero-padded to two digits: month 3,
            // day 7, hour 9 and minute 5 give "-03-07 09:05" after the year. The fixed locale
            // keeps the output independent of the device default.
            return "$year-${String.format(Locale.CHINA,"%02d-%02d %02d:%02d", month, day, hour, minute)}"
        }
}
