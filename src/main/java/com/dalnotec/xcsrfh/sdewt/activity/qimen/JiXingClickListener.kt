/*
 * Shows an OtherDesDialog titled "击刑" with the text of R.string.des_ji_xing when the tracked view
 * is clicked, throttled unless that view is Checkable. Logged-out users get
 * YanPanActivity.openVipPage instead of the dialog.
 */
package com.dalnotec.xcsrfh.sdewt.activity.qimen

import android.view.View
import android.widget.Checkable
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.dialog.OtherDesDialog
import app.module.base.common.util.UserSessionManager
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime

class JiXingClickListener : View.OnClickListener {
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
            // The time is recorded before the login check, so a logged-out tap also starts the
            // throttle window.
            setLastClickTime(targetView, currentTime)
            if (!UserSessionManager.getInstance().isLoggedIn()) YanPanActivity.openVipPage(activity) else {
                    activity.let {
                        // The dialog's context comes from YanPanActivity.getContext, while its
                        // text is read from the activity's resources.
                        OtherDesDialog(YanPanActivity.getContext(it),"击刑",it.getString(R.string.des_ji_xing)).show()
                    }
            }
        }
    }
}
