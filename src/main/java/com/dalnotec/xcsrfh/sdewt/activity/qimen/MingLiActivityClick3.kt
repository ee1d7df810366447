/*
 * Shows or hides the yx_list RecyclerView to match the yx status button. A tap that passes the
 * throttle check goes to MingLiActivity.requireLogin when no user is logged in. Otherwise the
 * button's selected flag is flipped, and the list is shown when the button is selected and gone
 * when it is not.
 */
package com.dalnotec.xcsrfh.sdewt.activity.qimen

import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import app.module.base.common.util.UserSessionManager
import app.bazi.module.module.common.util.ClickTimeUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.dalnotec.xcsrfh.sdewt.R

class MingLiActivityClick3(private val view: View, private val time: Long,private val activity:MingLiActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val curTime = System.currentTimeMillis()
        if (curTime - ClickTimeUtils.getLastClickTime(view) > time || view is Checkable) {  // 防止多次点击
            ClickTimeUtils.setLastClickTime(view, curTime)

            val tvView = view as QMUIAlphaTextView
            if (!UserSessionManager.getInstance().isLoggedIn) {
                MingLiActivity.requireLogin(activity)
            } else {
                // 切换选中状态，并按状态显示或隐藏列表
                activity.findViewById<QMUIAlphaTextView>(R.id.btn_yx_status).isSelected = ! activity.findViewById<QMUIAlphaTextView>(R.id.btn_yx_status).isSelected
                // The flag is read back after the flip, so the list follows the new state. An
                // unselected button becomes selected and the list becomes VISIBLE. GONE also
                // removes the list's layout space.
                if (activity.findViewById<QMUIAlphaTextView>(R.id.btn_yx_status).isSelected) {
                    activity.findViewById<RecyclerView>(R.id.yx_list).visibility = View.VISIBLE
                } else {
                    activity.findViewById<RecyclerView>(R.id.yx_list).visibility = View.GONE
                }
            }
        }

    }
}
