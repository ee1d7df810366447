/*
 * Throttled handler that opens MingLiFragment's date-time dialog. It accepts a click only when
 * more than interval milliseconds have passed since target's last accepted click, or when target
 * is Checkable.
 */
package com.dalnotec.xcsrfh.sdewt.fragment.qimen

import android.view.View
import android.widget.TextView

import app.bazi.module.module.common.util.lastClickTime

class DateClickListener(
    private val target: View,
    private val interval: Long,
    private val fragment: MingLiFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()

        if (now - target.lastClickTime > interval || target is android.widget.Checkable) {
            target.lastClickTime = now
            (target as TextView).run {
                fragment.showDateTimeDialog()
            }

        }
    }
}
