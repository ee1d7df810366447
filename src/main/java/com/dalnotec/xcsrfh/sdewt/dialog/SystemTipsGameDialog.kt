/*
 * Shows a tip dialog that can't be cancelled and has a "don't show again" toggle (tvCancelTips),
 * backed by a boolean preference stored under the caller's key mPageSpType. onCreate reads the
 * stored flag, sets the toggle's selected state to its inverse, and then wires the buttons. OK
 * reports the inverse of the toggle to the listener. Cancel writes true back and reports true. So
 * the stored value means the tips are visible, and a selected toggle means the opposite.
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

class SystemTipsGameDialog(
    context: Context,
    private var mPageSpType: String,
    private var listener: TipListener?
) : Dialog(context, R.style.Dialog) {

    /**
     * Created in onCreate before the click handlers are installed; reading it before the dialog is
     * created throws because it is lateinit.
     */
    private lateinit var sharedPreferencesUtils: PrefsHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_tips)
        setCanceledOnTouchOutside(false)
        // Back presses and outside touches can't close the dialog, so the user leaves it through
        // the OK or cancel button.
        setCancelable(false)
        sharedPreferencesUtils = PrefsHelper(context, "sp_name_constant")
        // A missing key defaults to true, so a page seen for the first time shows the toggle
        // unselected; a stored false gives selected = true.
        val visible = sharedPreferencesUtils.getBoolean(mPageSpType,true)
        findViewById<TextView>(R.id.tvCancelTips).isSelected = !visible
        initViewAndData()
    }

    // Each click handler ignores repeated clicks within 400 ms (checkable views always pass)
    private fun initViewAndData() {
        val tvOk = findViewById<QMUIAlphaTextView>(R.id.tvOk)
        tvOk.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvOk.getLastClickTime() > 400L || tvOk is Checkable) {
                tvOk.setLastClickTime(currentTimeMillis)
                dismiss()
                // The dialog is dismissed first, then the listener gets !selected, which matches
                // the stored visibility; a null listener means no callback.
                listener?.doRightEvent(this,findViewById<TextView>(R.id.tvCancelTips).isSelected.not())
            }
        }
        val tvCancel = findViewById<QMUIAlphaTextView>(R.id.tvCancel)
        tvCancel.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvCancel.getLastClickTime() > 400L || tvCancel is Checkable) {
                tvCancel.setLastClickTime(currentTimeMillis)
                dismiss()
                // Resets the page's flag to true whatever the toggle shows, so the next display
                // starts unselected.
                sharedPreferencesUtils.putBoolean(mPageSpType,true)
                listener?.doLeftEvent(this,true)
            }
        }
        val tvCancelTips = findViewById<TextView>(R.id.tvCancelTips)
        tvCancelTips.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvCancelTips.getLastClickTime() > 400L || tvCancelTips is Checkable) {
                tvCancelTips.setLastClickTime(currentTimeMillis)
                findViewById<TextView>(R.id.tvCancelTips).isSelected = findViewById<TextView>(R.id.tvCancelTips).isSelected.not()
                // Stores the inverse of the new selection: going from unselected to selected
                // stores false.
                sharedPreferencesUtils.putBoolean(mPageSpType,findViewById<TextView>(R.id.tvCancelTips).isSelected.not())
            }
        }
    }

    interface TipListener {
        /**
         * Both callbacks have empty default bodies, so an implementer overrides only the ones it
         * needs.
         */
        fun doRightEvent (dialog: SystemTipsGameDialog, right: Boolean) {}
        fun doLeftEvent (dialog: SystemTipsGameDialog, left: Boolean) {}
    }
}
