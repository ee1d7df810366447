/*
 * Row model that pairs a title and value with a description and a rating status, which maps to a
 * flag drawable.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import android.text.TextUtils
import com.dalnotec.xcsrfh.sdewt.R

class ChineseAlmanacFiveListModel(
        var title: String,
        var value: String,
        var valueDesc: String,
        var jiStatus: String // 凶，平，吉
) {
    /**
     * Worked out on every read: 凶 gives the bad flag, 平 the blank flag, and any other text, even
     * empty, the good flag.
     */
    val jiStatusImageRes: Int
        get() = if (TextUtils.equals(jiStatus, "凶")) {
            R.drawable.chinese_almanac_bad_status_flag
        } else if (TextUtils.equals(jiStatus, "平")) {
            R.drawable.chinese_almanac_blank_flag
        } else {
            R.drawable.chinese_almanac_good_status_flag
        }
}
