/*
 * Debounces taps on a view and, for each accepted tap, asks TimeSettingFragment to show its first
 * time picker; the last accepted time is read and written per view through the common util
 * helpers.
 */
package com.mirezo.core.app.ui.fragment

import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime
import com.vellavex.app.main.user.mine.TimeSettingFragment

class FirstClickListener(private val targetView: View, private val interval: Long, private val fragment: TimeSettingFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        // Ignore repeated clicks within the interval; checkable views always pass
        if (currentClickTime - getLastClickTime(targetView) > interval || targetView is Checkable) {
            // Only accepted taps update the stored time: with interval 500 and a tap accepted at
            // 1000, a tap at 1400 is dropped and 1000 stays stored.
            setLastClickTime(targetView, currentClickTime)
            targetView as ConstraintLayout
            TimeSettingFragment.showFirstTimePicker(fragment)
        }
    }
}
