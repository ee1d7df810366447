/*
 * Throttled handler that resets MingLiFragment's birth input to now. It stores the current time as
 * the selected date, sets calendarType to 0, restores the date title, shows the time in Chinese
 * form, clears solarTime and empties the birth address.
 */
package com.dalnotec.xcsrfh.sdewt.fragment.qimen

import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.TimeUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.dalnotec.xcsrfh.sdewt.R

import app.bazi.module.module.common.util.lastClickTime

import java.util.Date

class ResetClickListener(
    private val target: View,
    private val interval: Long,
    private val fragment: MingLiFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()

        if (now - target.lastClickTime > interval || target is android.widget.Checkable) {
            target.lastClickTime = now
            (target as QMUIAlphaTextView).run {
                // The value passed to setSelectedDate uses the dash pattern, while the label below
                // uses the year/month/day pattern from a separate Date().
                TimeUtils.date2String(Date(), "yyyy-MM-dd HH:mm").also {
                    fragment.setSelectedDate(it)
                    fragment.calendarType = 0
                    // requireView throws IllegalStateException if the fragment has no view when
                    // clicked.
                    fragment.requireView().findViewById<TextView>(R.id.tvSelectDateTitle).text = "出生日期："
                    fragment.requireView().findViewById<TextView>(R.id.tvSelectDate).text =
                        TimeUtils.date2String(Date(), "yyyy年MM月dd日 HH:mm")
                    fragment.solarTime = ""
                    fragment.requireView().findViewById<TextView>(R.id.tvBirthAddress).text = null
                }
            }

        }
    }


}
