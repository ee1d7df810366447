/*
 * Notice dialog with a single confirm button that can't be closed by the back key or an outside
 * touch. onCreate inflates the layout before initViewAndData, because findViewById needs the
 * content view in place. A debounced tap on tvSure dismisses the dialog and then calls
 * TipListener.doRightEvent.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Checkable
import android.widget.TextView
import com.dalnotec.xcsrfh.sdewt.R

import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime

/**
 * 系统通知弹窗
 */
class SystemTipsDialog(context: Context) : Dialog(
    context,
    R.style.BaseDialogStyle
) {

    var listener: TipListener? = null

    private fun initViewAndData() {
        val sureView = findViewById<TextView>(R.id.tvSure)
        sureView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore repeated clicks within 400 ms
            if (currentTimeMillis - getLastClickTime(sureView) > 400L || sureView is Checkable) {
                setLastClickTime(sureView, currentTimeMillis)
                // Dismissing first means the listener sees the dialog already closed and can
                // safely open another one.
                this@SystemTipsDialog.dismiss()
                listener?.doRightEvent(this@SystemTipsDialog)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_system_tips)
        // With both cancel paths disabled, the only ways out are tvSure or code that calls
        // dismiss.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initViewAndData()
    }

    fun setTipsListener(listener: TipListener) {
        this.listener = listener
    }

    interface TipListener {
        fun doRightEvent(dialog: SystemTipsDialog)
    }
}
