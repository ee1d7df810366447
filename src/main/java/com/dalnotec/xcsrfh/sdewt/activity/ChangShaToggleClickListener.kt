/*
 * Flips the selected state of the btn_cs_status view for VIP users, passes the new state to the
 * activity's adapter through setShowCsStatus and redraws the list. Non-VIP users get the login
 * dialog instead, and clicks are debounced per targetView through ClickTimeUtils.
 */
package com.dalnotec.xcsrfh.sdewt.activity

import android.view.View
import android.widget.Checkable
import app.bazi.module.module.common.util.ClickTimeUtils
import app.module.base.common.util.UserSessionManager
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.dalnotec.xcsrfh.sdewt.R

class ChangShaToggleClickListener(
    private val targetView: View,
    private val intervalMillis: Long,
    private val activity: QimenNtklyytActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // With intervalMillis 500 and a last accepted click at 1000 ms, a click at 1400 ms (gap
        // 400) is dropped and one at 1600 ms (gap 600) is handled; a gap of exactly 500 is also
        // dropped.
        val currentTime = System.currentTimeMillis()
        // 距上次点击超过间隔，或者点击的是可选中控件
        if ((currentTime - ClickTimeUtils.getLastClickTime(targetView) > intervalMillis) || targetView is Checkable) {
            // 更新最后点击时间
            ClickTimeUtils.setLastClickTime(targetView, currentTime)
            val btnDunjia = targetView as QMUIAlphaTextView
            // 执行实际的点击操作
            if (!UserSessionManager.getInstance().isVip) {
                QimenNtklyytActivity.showLoginDialog(activity)
            } else {
                activity.findViewById<QMUIAlphaTextView>(R.id.btn_cs_status).isSelected = !activity.findViewById<QMUIAlphaTextView>(R.id.btn_cs_status).isSelected
                // The view is read again after the flip, so the adapter receives the new state,
                // and notifyDataSetChanged then rebinds every row.
                QimenNtklyytActivity.getAdapter(activity).setShowCsStatus(activity.findViewById<QMUIAlphaTextView>(R.id.btn_cs_status).isSelected)
                QimenNtklyytActivity.getAdapter(activity).notifyDataSetChanged()
            }
        }
    }
}
