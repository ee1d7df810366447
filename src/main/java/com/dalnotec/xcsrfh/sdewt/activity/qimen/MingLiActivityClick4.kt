/*
 * Shows the 入墓 description when its label is tapped. A tap that passes the throttle check goes to
 * MingLiActivity.requireLogin if no user is logged in. Otherwise an OtherDesDialog opens with the
 * title 入墓 and the des_ru_mu string.
 */
package com.dalnotec.xcsrfh.sdewt.activity.qimen

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import app.module.base.common.util.UserSessionManager
import app.bazi.module.module.common.util.ClickTimeUtils
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.dialog.OtherDesDialog

// 入墓
class MingLiActivityClick4(private val view: View, private val time: Long,private val activity:MingLiActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val curTime = System.currentTimeMillis()
        // A Checkable view skips the time check, so every tap on it is handled. Other views need
        // more than time ms since the last tap stored for this view.
        if (curTime - ClickTimeUtils.getLastClickTime(view) > time || view is Checkable) {  // 防止多次点击
            ClickTimeUtils.setLastClickTime(view, curTime)

            val tvView = view as TextView
            if (!UserSessionManager.getInstance().isLoggedIn) {
                MingLiActivity.requireLogin(activity)
            } else {
                //给用户提示
                OtherDesDialog(
                    MingLiActivity.getDialogContext(activity),
                    "入墓",
                    activity.getString(R.string.des_ru_mu))
                    .show()
            }
        }

    }
}
