/*
 * Click handler that closes the given activity, ignoring repeat clicks that arrive within interval
 * milliseconds of the last accepted click unless the view is Checkable.
 */
package com.dalnotec.xcsrfh.sdewt.activity

import android.view.View

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton

import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime

class FinishClickListener(
    private val view: View,
    private val interval: Long,
    private val activity: QmYpActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val lastTime = view.getLastClickTime()
        // The time check uses the listener's own view, not the clicked v. With interval 500, a
        // click 300 ms after the last accepted one is dropped.
        if (currentTime - lastTime > interval || view is android.widget.Checkable) {
            view.setLastClickTime(currentTime)
            val btn = view as QMUIAlphaImageButton
            activity.finish()
        }
    }
}
