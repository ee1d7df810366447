/*
 * Shows an OtherDesDialog titled 击刑 with the des_ji_xing string resource when a VIP user clicks,
 * and the activity's login dialog otherwise. Clicks on the same targetView closer together than
 * intervalMillis are ignored, except that Checkable views always pass.
 */
package com.dalnotec.xcsrfh.sdewt.activity

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import app.bazi.module.module.common.util.ClickTimeUtils
import app.module.base.common.util.UserSessionManager
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.dialog.OtherDesDialog

class JiXingClickListener(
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
            // targetView must be a TextView or a subclass of it, or this cast throws
            // ClassCastException.
            val btnDunjia = targetView as TextView
            // 执行实际的点击操作
            if (!UserSessionManager.getInstance().isVip) {
                QimenNtklyytActivity.showLoginDialog(activity)
            } else {
                OtherDesDialog(
                    QimenNtklyytActivity.getActivityContext(activity),
                    "击刑",
                    activity.getString(R.string.des_ji_xing)
                ).show()
            }
        }
    }
}
