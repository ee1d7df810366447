/*
 * One table cell with two text values, each with a color resource that defaults to text_color_mid;
 * value1 defaults to "/".
 */
package com.dalnotec.xcsrfh.sdewt.entity

import androidx.annotation.ColorRes
import com.dalnotec.xcsrfh.sdewt.R

class MultiChartTableChildModel1(
        var value1: String = "/", @ColorRes val value1Color: Int = R.color.text_color_mid,
        var value2: String = "", @ColorRes val value2Color: Int = R.color.text_color_mid,
        var isCellTitle: Boolean = false
)
