/*
 * Debounces taps on a view and, for each accepted tap, asks TimeSettingFragment to show its second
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

class SecondClickListener(private val targetView: View, private val interval: Long, private val fragment: TimeSettingFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        // Ignore repeated clicks within the interval; checkable views always pass
        if (currentClickTime - getLastClickTime(targetView) > interval || targetView is Checkable) {
            setLastClickTime(targetView, currentClickTime)
            // The cast throws ClassCastException before the picker opens if targetView is not a
            // ConstraintLayout.
            targetView as ConstraintLayout
            TimeSettingFragment.showSecondTimePicker(fragment)
        }
    }
}
