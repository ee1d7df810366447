/*
 * Shows a save tip that can't be cancelled and has a "don't show again" toggle, persisted under
 * the fixed key key_cs_save_cancel_tips. Unlike SystemTipsGameDialog, the stored boolean equals
 * the toggle's selected state directly, and it defaults to false. The listener is attached through
 * setTipsListener and stays null otherwise. With no listener, the OK and cancel buttons still
 * dismiss, and cancel still updates the preference.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Checkable
import android.widget.TextView

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.dalnotec.xcsrfh.sdewt.R

import app.core.base.common.utils.PrefsHelper
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime

class SystemTipsSaveDialog(context: Context) : Dialog(context, R.style.Dialog) {

    /**
     * Assigned in onCreate before initViewAndData runs, so every click handler sees it
     * initialised.
     */
    private lateinit var sharedPreferencesUtils: PrefsHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_tips_save)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        sharedPreferencesUtils = PrefsHelper(context, "sp_name_constant")
        // An absent key reads as false, which leaves the toggle unselected on first display.
        val visible = sharedPreferencesUtils.getBoolean("key_cs_save_cancel_tips",false)
        findViewById<TextView>(R.id.tvCancelTips).isSelected = visible

        initViewAndData()
    }

    /**
     * The click lambdas read the field when a click happens, so whichever listener was set last
     * receives the callbacks, even if it was set after show().
     */
    fun setTipsListener(listener: TipListener) {
        this.listener = listener
    }

    // Each click handler ignores repeated clicks within 400 ms (checkable views always pass)
    private fun initViewAndData() {
        val tvOk = findViewById<QMUIAlphaTextView>(R.id.tvOk)
        tvOk.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvOk.getLastClickTime() > 400L || tvOk is Checkable) {
                tvOk.setLastClickTime(currentTimeMillis)
                dismiss()
                // Reports the toggle's selection as it is, without writing it; the toggle's own
                // handler has already persisted each change.
                listener?.doRightEvent(this,findViewById<TextView>(R.id.tvCancelTips).isSelected)
            }
        }
        val tvCancel = findViewById<QMUIAlphaTextView>(R.id.tvCancel)
        tvCancel.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvCancel.getLastClickTime() > 400L || tvCancel is Checkable) {
                tvCancel.setLastClickTime(currentTimeMillis)
                dismiss()
                // Clears the flag to false whatever the toggle shows, then reports false to the
                // listener.
                sharedPreferencesUtils.putBoolean("key_cs_save_cancel_tips",false)
                listener?.doLeftEvent(this,false)
            }
        }
        val tvCancelTips = findViewById<TextView>(R.id.tvCancelTips)
        tvCancelTips.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvCancelTips.getLastClickTime() > 400L || tvCancelTips is Checkable) {
                tvCancelTips.setLastClickTime(currentTimeMillis)
                findViewById<TextView>(R.id.tvCancelTips).isSelected  = findViewById<TextView>(R.id.tvCancelTips).isSelected.not()
                // Stores the new selection directly: tapping an unselected toggle stores true.
                sharedPreferencesUtils.putBoolean("key_cs_save_cancel_tips",findViewById<TextView>(R.id.tvCancelTips).isSelected)
            }
        }
    }

    /**
     * Stays null until setTipsListener is called, and the ?. calls skip the callbacks while it is
     * null.
     */
    private var listener: TipListener? = null

    interface TipListener {
        fun doRightEvent (dialog: SystemTipsSaveDialog, right: Boolean) {}
        /**
         * This method has no default body, so every implementer must define doLeftEvent, while
         * doRightEvent is optional.
         */
        fun doLeftEvent (dialog: SystemTipsSaveDialog, left: Boolean)
    }
}
