/*
 * A click listener with debouncing that sets the fragment's birth date to the current time. It
 * then resets the date-related form fields to match.
 */
package com.dalnotec.xcsrfh.sdewt.fragment.qimen

import android.view.View
import android.widget.Checkable
import android.widget.TextView

import com.blankj.utilcode.util.TimeUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.dalnotec.xcsrfh.sdewt.R

import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime

import java.util.Date

/** 点击选择当前日期 */
class CurrentDateClickListener(
    private val targetView: View,
    private val intervalMillis: Long,
    private val fragment: YanPanFragment
) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View) {
        val currentTime = java.lang.System.currentTimeMillis()

        // The check is strictly greater, so with intervalMillis 1000 a second click exactly 1000
        // ms later is dropped; a Checkable view skips the check.
        if (currentTime - targetView.getLastClickTime() > intervalMillis || targetView is Checkable) {
            targetView.setLastClickTime(currentTime)
            val openAccurateVersion = targetView as QMUIAlphaTextView

            // birthDate keeps the yyyy-MM-dd HH:mm form, while tvSelectDate gets the labelled form
            // with 年, 月, 日; seconds are dropped from both.
            val dateStr = TimeUtils.date2String(Date(), "yyyy-MM-dd HH:mm")
            fragment.birthDate = dateStr
            // calendarType goes back to 0 and the title to 出生日期：, whatever was selected before.
            fragment.calendarType = 0
            fragment.requireView().findViewById<TextView>(R.id.tvSelectDateTitle).text = "出生日期："
            fragment.requireView().findViewById<TextView>(R.id.tvSelectDate).text = TimeUtils.date2String(Date(), "yyyy年MM月dd日 HH:mm")
            // solarTime and the birth-address text are reset with the date, so neither keeps a
            // value chosen before this click.
            fragment.solarTime = ""
            fragment.requireView().findViewById<TextView>(R.id.tvBirthAddress).text = null

        }
    }
}
