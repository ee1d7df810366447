/*
 * Click handler with a repeat-click guard. Logged-out users get the VIP dialog. Logged-in users
 * get an OtherDesDialog titled "门迫" with the des_men_po text.
 */
package com.dalnotec.xcsrfh.sdewt.activity

import android.view.View
import android.widget.TextView

import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.dialog.OtherDesDialog

import app.module.base.common.util.UserSessionManager
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime

class LoginGuardClickListener(
    private val view: View,
    private val interval: Long,
    private val activity: QmYpActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val lastTime = view.getLastClickTime()
        // Checkable views skip the interval check. The stored time belongs to the listener's view,
        // whichever view v was clicked.
        if (currentTime - lastTime > interval || view is android.widget.Checkable) {
            view.setLastClickTime(currentTime)
            val tv = view as TextView
            // Login state is read on every click, so the same listener changes behaviour once the
            // user logs in.
            if (!UserSessionManager.getInstance().isLoggedIn()) {
                QmYpActivity.openVipDialog(activity)
            }else {
                OtherDesDialog(
                    QmYpActivity.getContext2(activity),
                    "门迫",
                    activity.getString(R.string.des_men_po)
                ).show()
            }
        }
    }
}
