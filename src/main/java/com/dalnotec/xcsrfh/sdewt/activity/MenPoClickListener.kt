/*
 * Opens an OtherDesDialog titled 门迫 with the des_men_po string for VIP users and the login dialog
 * for everyone else, after a per-view debounce kept in ClickTimeUtils. setLastClickTime runs
 * before the VIP check, so a non-VIP click still starts a new interval.
 */
package com.dalnotec.xcsrfh.sdewt.activity

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import app.bazi.module.module.common.util.ClickTimeUtils
import app.module.base.common.util.UserSessionManager
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.dialog.OtherDesDialog

class MenPoClickListener(
    private val targetView: View,
    private val intervalMillis: Long,
    private val activity: QimenNtklyytActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // 距上次点击超过间隔，或者点击的是可选中控件
        if ((currentTime - ClickTimeUtils.getLastClickTime(targetView) > intervalMillis) || targetView is Checkable) {
            // 更新最后点击时间
            ClickTimeUtils.setLastClickTime(targetView, currentTime)
            val btnDunjia = targetView as TextView
            // 执行实际的点击操作
            if (!UserSessionManager.getInstance().isVip) {
                QimenNtklyytActivity.showLoginDialog(activity)
            } else {
                // A new dialog is built on every accepted click, and this listener keeps no
                // reference to it for closing or reuse.
                OtherDesDialog(
                    QimenNtklyytActivity.getActivityContext(activity),
                    "门迫",
                    activity.getString(R.string.des_men_po)
                ).show()
            }
        }
    }
}
