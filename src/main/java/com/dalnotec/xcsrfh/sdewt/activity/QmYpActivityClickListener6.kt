/*
 * Toggles the btn_cs_status button after a debounced tap and passes its new selected state to
 * mAdapter.setAllChecked. Sessions without isVip get the VIP dialog, and nothing else changes.
 */
package com.dalnotec.xcsrfh.sdewt.activity

import android.view.View
import android.widget.Checkable
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.dalnotec.xcsrfh.sdewt.R
import app.module.base.common.util.UserSessionManager
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime

class QmYpActivityClickListener6(private val targetView: View, private val intervalMillis: Long,           private val activity: QmYpActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore repeated clicks within the interval; checkable views always pass
        if (currentTimeMillis - getLastClickTime(targetView) > intervalMillis || targetView is Checkable) {
            setLastClickTime(targetView, currentTimeMillis)
            onSafeClick((targetView as QMUIAlphaTextView))
        }
    }

    fun onSafeClick(view: QMUIAlphaTextView) {
        if (!UserSessionManager.getInstance().isVip){
            activity.openVipDialog()
            return
        }
        // The button is looked up by id, not taken from the click, and its state is flipped: false
        // becomes true and true becomes false.
        activity.findViewById<QMUIAlphaTextView>( R.id.btn_cs_status).isSelected=!activity.findViewById<QMUIAlphaTextView>( R.id.btn_cs_status).isSelected
        activity.mAdapter.setAllChecked(activity.findViewById<QMUIAlphaTextView>( R.id.btn_cs_status).isSelected)
        // A full refresh follows, so all bound rows are redrawn after setAllChecked.
        activity.mAdapter.notifyDataSetChanged()
    }
}
