/*
 * Opens a description dialog from a debounced tap, for VIP sessions only. onClick filters out
 * repeats and passes targetView, cast to TextView, to onSafeClick.
 */
package com.dalnotec.xcsrfh.sdewt.activity

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.dialog.OtherDesDialog
import app.module.base.common.util.UserSessionManager
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime

class QmYpActivityClickListener3(private val targetView: View, private val intervalMillis: Long,           private val activity: QmYpActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore repeated clicks within the interval; checkable views always pass
        if (currentTimeMillis - getLastClickTime(targetView) > intervalMillis || targetView is Checkable) {
            setLastClickTime(targetView, currentTimeMillis)
            onSafeClick((targetView as TextView))
        }
    }

    fun onSafeClick(view: TextView) {
        // Without isVip, the VIP dialog opens and no description dialog is created.
        if (!UserSessionManager.getInstance().isVip){
            activity.openVipDialog()
            return
        }
        // The dialog is built with the activity's mContext, a fixed title and the text of
        // R.string.des_ji_xing; a new dialog is created on every accepted tap.
        OtherDesDialog(activity.mContext,"击刑",activity.getString(R.string.des_ji_xing)).show()
    }
}
