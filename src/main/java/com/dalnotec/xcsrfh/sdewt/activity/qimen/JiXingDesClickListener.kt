/*
 * Shows the 击刑 description dialog on a throttled tap, but only for VIP sessions, and sends other
 * users to login. Taps within intervalMillis of the last one stored for targetView are ignored
 * unless targetView is Checkable.
 */
package com.dalnotec.xcsrfh.sdewt.activity.qimen

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.dialog.OtherDesDialog
import app.bazi.module.module.common.util.ClickTimeUtils
import app.module.base.common.util.UserSessionManager

/**
 * 自定义监听器
 *
 */
class JiXingDesClickListener
    (private val targetView: View, private val intervalMillis: Long,
     private val activity: MingLiActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // 获取当前时间
        val currentTime = System.currentTimeMillis()
        // 获取上次点击时间
        val lastClickTime = ClickTimeUtils.getLastClickTime(targetView)

        if (currentTime - lastClickTime > intervalMillis || targetView is Checkable) {
            ClickTimeUtils.setLastClickTime(targetView, currentTime)
            val clickedView = targetView as TextView
            if (!UserSessionManager.getInstance().isVip()) {
                activity.goLogin()
            } else {
                // The title is the literal and the body is the des_ji_xing string resource. A new
                // dialog is built on each accepted tap.
                OtherDesDialog(activity.mContext, "击刑", activity.getString(R.string.des_ji_xing)).show()
            }
        }
    }

}
