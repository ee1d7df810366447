/*
 * Flips the selected state of the btn_dipan_bashen view for VIP users, copies it into the
 * adapter's showDiPanBaShen flag and refreshes the whole list, while non-VIP users are sent to the
 * login dialog. Repeat clicks within intervalMillis are ignored unless targetView is Checkable,
 * which always passes.
 */
package com.dalnotec.xcsrfh.sdewt.activity

import android.view.View
import android.widget.Checkable
import app.bazi.module.module.common.util.ClickTimeUtils
import app.module.base.common.util.UserSessionManager
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.dalnotec.xcsrfh.sdewt.R

class DiPanBaShenClickListener(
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
            // A targetView that is not a QMUIAlphaTextView makes this cast throw before the VIP
            // check is reached.
            val btnDunjia = targetView as QMUIAlphaTextView
            // 执行实际的点击操作

            if (!UserSessionManager.getInstance().isVip) {
                QimenNtklyytActivity.showLoginDialog(activity)
            } else {
                activity.findViewById<QMUIAlphaTextView>(R.id.btn_dipan_bashen).isSelected = !activity.findViewById<QMUIAlphaTextView>(R.id.btn_dipan_bashen).isSelected
                // The view's selected flag is the source of the state, and the adapter flag is
                // overwritten from it on every accepted click.
                QimenNtklyytActivity.getAdapter(activity).showDiPanBaShen = activity.findViewById<QMUIAlphaTextView>(R.id.btn_dipan_bashen).isSelected
                QimenNtklyytActivity.getAdapter(activity).notifyDataSetChanged()
            }
        }
    }
}
