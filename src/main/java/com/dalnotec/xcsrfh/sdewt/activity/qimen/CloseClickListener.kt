/*
 * Closes the given YanPanActivity when its tracked view is clicked, with a click throttle that
 * Checkable views skip.
 */
package com.dalnotec.xcsrfh.sdewt.activity.qimen

import android.view.View
import android.widget.Checkable
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime

class CloseClickListener : View.OnClickListener {
    private var targetView:View
    private var minInterval:Long
    private var activity:YanPanActivity

    constructor(view:View,minInterval:Long,activity:YanPanActivity):super(){
        this.targetView=view
        this.minInterval=minInterval
        this.activity=activity
    }
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // ignore repeated clicks within minInterval; checkable views always pass
        if (currentTime - getLastClickTime(targetView) > minInterval||targetView is Checkable) {
            // The time is saved before finish, so with minInterval 500 a second tap at 1300 ms
            // after one at 1000 ms is dropped.
            setLastClickTime(targetView, currentTime)
            activity.finish()
        }
    }
}
