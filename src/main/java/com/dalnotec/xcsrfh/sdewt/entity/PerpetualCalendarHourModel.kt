/*
 * Holds one hour's calendar fields as plain strings and turns them into a styled multi-line text.
 * jiStatus picks an icon resource. getDesc lays out the fields in a fixed order with coloured
 * labels.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import android.content.Context
import android.text.SpannableStringBuilder

import androidx.core.content.ContextCompat

import com.dalnotec.xcsrfh.sdewt.R
import com.blankj.utilcode.util.SpanUtils

class PerpetualCalendarHourModel {
    var id: Long = 0
    var year = ""
    var month = ""
    var day = ""
    var hourTitle = ""
    var hourSizhu = ""
    var hourFiveElements = ""
    var hourFive = ""
    var hourThoroughfare = ""
    var hourShafang = ""
    var hourChong = ""
    var hourYuanshen = ""
    var hourXingshen = ""
    var hourPengzuTaboos = ""
    var hourSuitable = ""
    var hourAvoid = ""
    var jiStatus = 1

    /**
     * Only 1 gives the yi image; 0, negatives and any other value give the ji image.
     */
    val jiStatusImageRes
        get() = when (jiStatus) {
            1 -> R.mipmap.yi
            else -> R.mipmap.ji
        }

    /**
     * Puts hourSizhu, hourFiveElements and hourFive each on its own line, then three lines of
     * label and value pairs. setForegroundColor styles only the segment appended just before it,
     * so labels get the colour and values stay plain. Each call resolves the colour from the given
     * context.
     */
    fun getDesc(context: Context): SpannableStringBuilder {
        val spanUtils = SpanUtils()
        spanUtils.append(hourSizhu)
        spanUtils.appendLine()
        spanUtils.append(hourFiveElements)
        spanUtils.appendLine()
        spanUtils.append(hourFive)
        spanUtils.appendLine()
        spanUtils.append("冲:").setForegroundColor(ContextCompat.getColor(context, R.color.color_599EEB))
        spanUtils.append(hourThoroughfare)
        spanUtils.append("   ")
            .append("煞方:").setForegroundColor(ContextCompat.getColor(context, R.color.color_599EEB))
        spanUtils.append(hourShafang)
        spanUtils.append("   ")
            .append("时冲:").setForegroundColor(ContextCompat.getColor(context, R.color.color_599EEB))
        spanUtils.append(hourChong)
        // Each pair on a line is followed by three spaces, so the line ends in spaces before its
        // break.
        spanUtils.append("   ")
        spanUtils.appendLine()
        spanUtils.append("原神:").setForegroundColor(ContextCompat.getColor(context, R.color.color_599EEB))
        spanUtils.append(hourYuanshen)
        spanUtils.append("   ")
            .append("星神:").setForegroundColor(ContextCompat.getColor(context, R.color.color_599EEB))
        spanUtils.append(hourXingshen)
        spanUtils.append("   ")
        spanUtils.appendLine()
        // The last line gets no trailing line break.
        spanUtils.append("彭祖百忌:")
            .setForegroundColor(ContextCompat.getColor(context, R.color.color_599EEB))
        spanUtils.append(hourPengzuTaboos)
        return spanUtils.create()
    }
}
