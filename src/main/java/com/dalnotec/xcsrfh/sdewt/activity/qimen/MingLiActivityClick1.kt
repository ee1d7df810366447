/*
 * Shows the 门迫 description when its label is tapped. A tap that passes the throttle check goes to
 * MingLiActivity.requireLogin if no user is logged in. Otherwise an OtherDesDialog opens with the
 * title 门迫 and the des_men_po string.
 */
package com.dalnotec.xcsrfh.sdewt.activity.qimen

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import app.module.base.common.util.UserSessionManager
import app.bazi.module.module.common.util.ClickTimeUtils
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.dialog.OtherDesDialog

// 门迫
class MingLiActivityClick1(private val view: View, private val time: Long,private val activity:MingLiActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val curTime = System.currentTimeMillis()
        // The timestamp is keyed on the constructor's view, not on v. With time = 500, a tap 300
        // ms after the last stored one is ignored, because 300 > 500 is false. Checkable views
        // always pass.
        if (curTime - ClickTimeUtils.getLastClickTime(view) > time || view is Checkable) {  // 防止多次点击
            ClickTimeUtils.setLastClickTime(view, curTime)

            val tvView = view as TextView
            if (!UserSessionManager.getInstance().isLoggedIn) {
                MingLiActivity.requireLogin(activity)
            } else {
                //给用户提示
                OtherDesDialog(
                    MingLiActivity.getDialogContext(activity),
                    "门迫",
                    activity.getString(R.string.des_men_po))
                   .show()
            }
        }

    }
}
