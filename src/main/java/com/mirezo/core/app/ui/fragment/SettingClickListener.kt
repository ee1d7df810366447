/*
 * Debounces taps on a view and, for each accepted tap, opens MySettingJkgfddActivity with the
 * context and setting index that TimeSettingFragment exposes for the given fragment.
 */
package com.mirezo.core.app.ui.fragment

import android.view.View
import android.widget.Checkable
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.dalnotec.xcsrfh.sdewt.activity.MySettingJkgfddActivity
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime
import com.vellavex.app.main.user.mine.TimeSettingFragment

class SettingClickListener(private val targetView: View, private val interval: Long, private val fragment: TimeSettingFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        // Ignore repeated clicks within the interval; checkable views always pass
        if (currentClickTime - getLastClickTime(targetView) > interval || targetView is Checkable) {
            // The time is recorded before the cast and the launch, so a tap that fails there still
            // blocks further taps for interval milliseconds.
            setLastClickTime(targetView, currentClickTime)
            targetView as QMUIAlphaTextView
            MySettingJkgfddActivity.start(TimeSettingFragment.contextOf(fragment), TimeSettingFragment.getSettingIndex(fragment))
        }
    }
}
