/*
 * Shows an OtherDesDialog titled "门迫" with the text of R.string.des_men_po after a throttled click
 * on the tracked view. Logged-out users are sent to YanPanActivity.openVipPage instead, and no
 * dialog appears.
 */
package com.dalnotec.xcsrfh.sdewt.activity.qimen

import android.view.View
import android.widget.Checkable
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.dialog.OtherDesDialog
import app.module.base.common.util.UserSessionManager
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime

class MenPoClickListener : View.OnClickListener {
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
            // Stored against targetView rather than the v passed in, so the throttle depends on
            // the view given to the constructor.
            setLastClickTime(targetView, currentTime)
            if (!UserSessionManager.getInstance().isLoggedIn()) YanPanActivity.openVipPage(activity) else {
                    activity.let {
                        // A new dialog is built on every accepted click; only the throttle keeps
                        // quick repeated taps from stacking dialogs.
                        OtherDesDialog(YanPanActivity.getContext(it),"门迫",it.getString(R.string.des_men_po)).show()
                    }
            }
        }
    }
}
