/*
 * Toggles the btn_td_status button after a debounced tap and shows or hides every view in
 * statusViews to match its new selected state. Sessions without isVip get the VIP dialog, and
 * nothing else changes.
 */
package com.dalnotec.xcsrfh.sdewt.activity

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.dalnotec.xcsrfh.sdewt.R
import app.module.base.common.util.UserSessionManager
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime

class QmYpActivityClickListener4(private val targetView: View, private val intervalMillis: Long,           private val activity: QmYpActivity,           private val statusViews: ArrayList<TextView>) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore repeated clicks within the interval; checkable views always pass
        if (currentTimeMillis - getLastClickTime(targetView) > intervalMillis || targetView is Checkable) {
            setLastClickTime(targetView, currentTimeMillis)
            // targetView must be a QMUIAlphaTextView or the cast throws.
            onSafeClick((targetView as QMUIAlphaTextView))

        }
    }

    fun onSafeClick(view: QMUIAlphaTextView) {
        if (!UserSessionManager.getInstance().isVip){
            activity.openVipDialog()
            return
        }
        // The button is found by id rather than taken from the click, so the toggle applies to
        // btn_td_status whichever view carries this listener.
        activity.findViewById<QMUIAlphaTextView>( R.id.btn_td_status).isSelected=!activity.findViewById<QMUIAlphaTextView>( R.id.btn_td_status).isSelected
        // Selected means VISIBLE and unselected means GONE; if statusViews is empty, only the
        // button state changes.
        if (activity.findViewById<QMUIAlphaTextView>( R.id.btn_td_status).isSelected){
            for (statusView in statusViews) {
                statusView.visibility=View.VISIBLE
            }
        }else{
            for (statusView in statusViews) {
                statusView.visibility=View.GONE
            }
        }
    }
}
