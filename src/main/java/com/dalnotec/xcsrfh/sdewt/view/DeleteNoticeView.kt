/*
 * Shows a centered confirmation popup. Cancel only dismisses it. Action dismisses it and then
 * calls the registered OnCallBack, if one was set, so a callback added with addOnCallBack must be
 * in place before the tap.
 */
package com.dalnotec.xcsrfh.sdewt.view

import android.content.Context
import android.widget.TextView
import app.bazi.module.module.common.util.singleClick
import com.lxj.xpopup.core.CenterPopupView
import com.dalnotec.xcsrfh.sdewt.R

class DeleteNoticeView(context: Context) : CenterPopupView(context) {

    var onCallBack:OnCallBack ? = null
    interface OnCallBack {
        fun action()
    }
    /**
     * Returns this popup so the call can be chained.
     */
    fun addOnCallBack(onCallBack: OnCallBack): DeleteNoticeView {
        this.onCallBack = onCallBack
        return this
    }
    override fun getImplLayoutId(): Int {
        return 2131493281
    }
    override fun onCreate() {
        val cancel = findViewById<TextView>(R.id.cancel)
        cancel.singleClick {
            dismiss()
        }
        val action = findViewById<TextView>(R.id.action)
        action.singleClick {
            dismiss()
            if (onCallBack != null) {
                onCallBack!!.action()
            }
        }
    }
}
