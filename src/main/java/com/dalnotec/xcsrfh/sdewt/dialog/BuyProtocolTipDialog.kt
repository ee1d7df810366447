/*
 * Shows a dialog that cannot be cancelled, with a consent line that holds a tappable, underlined
 * agreement link and a confirm button that calls back into a caller-supplied TipListener. The
 * companion showDialog builds and shows it. onCreate then sets the layout, sizes the window,
 * blocks the back key and outside touches, and wires the buttons. On confirm, the listener runs
 * before dismiss, so doBuy is called while the dialog is still on screen.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.activity.PrivacyActivity
import com.blankj.utilcode.util.SpanUtils

class BuyProtocolTipDialog(context: Context, private var mListener: TipListener?) : Dialog(context, 2131886326) {

    companion object {
        fun showDialog(context: Context, listener: TipListener?) {
            BuyProtocolTipDialog(context, listener).show()
        }
    }

    interface TipListener {
        fun doBuy()
    }


    private fun initEvent() {
        setProtocolStyle()
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvOpenVip).setOnClickListener {
            mListener?.doBuy()
            dismiss()
        }
    }

    /**
     * SpanUtils applies setters to the most recently appended text, so the color and click
     * handling cover only the bracketed agreement part and not the leading phrase.
     */
    private fun setProtocolStyle() {
        val span = SpanUtils().apply {
            append("我已阅读并同意")
            append("《购买协议》")
            setForegroundColor(ContextCompat.getColor(context, 2131099912))
            setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // opens the purchase agreement page
                    PrivacyActivity.start(context, 2)
                }

                // Without this override the link would be painted with the default link color, so
                // it repeats the foreground color and keeps the underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(context, 2131099912)
                    ds.isUnderlineText = true
                }
            })
        }
        findViewById<TextView>(R.id.tvContent).apply {
            text = span.create()
            // The ClickableSpan only receives taps once LinkMovementMethod is set, and the
            // transparent highlight hides the pressed-state background behind the link.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }


    private fun setWidth() {
        val windowManager = window?.windowManager
        val defaultDisplay = windowManager?.defaultDisplay
        val lp = window?.attributes
        val point = Point()
        defaultDisplay?.getSize(point)
        // dialog takes three quarters of the screen width
        lp?.width = (point.x * 0.75).toInt()
        window?.attributes = lp

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492981)
        setWidth()
        // With both flags off, only tvCancel and tvOpenVip can close the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initEvent()
    }
}
