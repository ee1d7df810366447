/*
 * Click handler for the status button, with a repeat-click guard. Logged-out users get the VIP
 * dialog. Logged-in users flip the selected state of btn_yx_status, which shows or hides the
 * yx_list RecyclerView. Both views are looked up by id on each click rather than kept.
 */
package com.dalnotec.xcsrfh.sdewt.activity

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.dalnotec.xcsrfh.sdewt.R

import app.module.base.common.util.UserSessionManager
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime

class StatusToggleClickListener(
    private val view: View,
    private val interval: Long,
    private val activity: QmYpActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val lastTime = view.getLastClickTime()
        if (currentTime - lastTime > interval || view is android.widget.Checkable) {
            view.setLastClickTime(currentTime)
            val tv = view as QMUIAlphaTextView
            if (!UserSessionManager.getInstance().isLoggedIn()) {
                QmYpActivity.openVipDialog(activity)
            }else{
                // The toggle reads and writes the same button, so two accepted clicks bring it
                // back to its starting state.
                activity.findViewById<QMUIAlphaTextView>(R.id.btn_yx_status).isSelected =
                    !activity.findViewById<QMUIAlphaTextView>(R.id.btn_yx_status).isSelected
                // GONE rather than INVISIBLE, so the hidden list takes no layout space.
                if (activity.findViewById<QMUIAlphaTextView>(R.id.btn_yx_status).isSelected) {
                    activity.findViewById<RecyclerView>(R.id.yx_list).visibility = View.VISIBLE
                } else {
                    activity.findViewById<RecyclerView>(R.id.yx_list).visibility = View.GONE
                }
            }
        }
    }
}
