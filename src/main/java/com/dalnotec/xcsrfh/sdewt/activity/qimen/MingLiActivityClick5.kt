/*
 * Expands or collapses the activity's list adapter to match the cs status button. After the
 * throttle check, a logged-out user is sent to MingLiActivity.requireLogin. Otherwise the button's
 * selected flag is flipped and the new value is passed to the adapter.
 */
package com.dalnotec.xcsrfh.sdewt.activity.qimen

import android.view.View
import android.widget.Checkable
import app.module.base.common.util.UserSessionManager
import app.bazi.module.module.common.util.ClickTimeUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.dalnotec.xcsrfh.sdewt.R

class MingLiActivityClick5(private val view: View, private val time: Long,private val activity:MingLiActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val curTime = System.currentTimeMillis()
        if (curTime - ClickTimeUtils.getLastClickTime(view) > time || view is Checkable) {  // 防止多次点击
            ClickTimeUtils.setLastClickTime(view, curTime)

            val tvView = view as QMUIAlphaTextView
            if (!UserSessionManager.getInstance().isLoggedIn) {
                MingLiActivity.requireLogin(activity)
            } else {
                // 切换选中状态，并同步到列表适配器
                activity.findViewById<QMUIAlphaTextView>(R.id.btn_cs_status).isSelected = ! activity.findViewById<QMUIAlphaTextView>(R.id.btn_cs_status).isSelected
                MingLiActivity.getAdapter(activity).setExpanded(activity.findViewById<QMUIAlphaTextView>(R.id.btn_cs_status).isSelected)
                // notifyDataSetChanged follows setExpanded so the rows rebind with the new flag.
                // The selected flag of btn_cs_status is the only state these two calls read.
                MingLiActivity.getAdapter(activity).notifyDataSetChanged()
            }
        }

    }
}
