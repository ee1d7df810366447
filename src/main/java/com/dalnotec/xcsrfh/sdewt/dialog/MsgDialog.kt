/*
 * Builds a confirmation dialog that the user cannot dismiss from outside it, using a fixed layout.
 * It fills in the title and message and wires up the positive button, and the negative button when
 * asked. Each button dismisses the dialog before reporting its code to event.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.dalnotec.xcsrfh.sdewt.R
import app.bazi.module.module.common.util.singleClick

/**
 * Simple message dialog; [event] receives 0 for the negative button and 1 for the positive one.
 */
class MsgDialog(
    context: Context,
    msg: String,
    title: String = "提示",
    negative: String = "取消",
    positive: String = "确定",
    showNegative: Boolean = true,
    @DrawableRes positiveBackgroundRes: Int = 2131230858,
    event:(Int)->Unit = { println(it) }
) : Dialog(context, 2131886326) {
    init {
        setContentView(2131493009)
        // Back presses and outside taps are both disabled, so the user can close the dialog only
        // through one of its buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvMsg).text = msg
        if (showNegative) {
            findViewById<QMUIAlphaTextView>(R.id.tvNegative).text = negative
            findViewById<QMUIAlphaTextView>(R.id.tvNegative).singleClick {
                dismiss()
                event(0)
            }
        } else {
            // A hidden negative button never gets a click handler, so in that mode event can only
            // receive 1.
            findViewById<QMUIAlphaTextView>(R.id.tvNegative).visibility = View.GONE
        }

        // Only the positive button's background can be changed, through positiveBackgroundRes.
        findViewById<QMUIAlphaTextView>(R.id.tvPositive)
            .setBackgroundResource(positiveBackgroundRes)
        findViewById<QMUIAlphaTextView>(R.id.tvPositive).text = positive
        findViewById<QMUIAlphaTextView>(R.id.tvPositive).singleClick {
            dismiss()
            event(1)
        }
    }
}
