/*
 * Offers two payment choices in a dialog pinned to the bottom of the screen at full width. Tapping
 * either choice dismisses the dialog and then passes the callback a fixed string, "wxpay" or
 * "alipay", so the caller decides what happens next. All setup runs in init, so the dialog is
 * wired as soon as it is constructed.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Checkable
import com.dalnotec.xcsrfh.sdewt.R
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime

class PayWayDialog(context: Context, event: (String) -> Unit) : Dialog(context, 2131886326) {

    init {
        setContentView(R.layout.dialog_pay_way)
        val tvWxPay = findViewById<View>(R.id.tvWxPay)
        tvWxPay.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Ignore repeated clicks within 400 ms; checkable views always pass
            if (currentTimeMillis - tvWxPay.getLastClickTime() > 400L || tvWxPay is Checkable) {
                tvWxPay.setLastClickTime(currentTimeMillis)
                dismiss()
                // dismiss is called before the callback, so the dialog is asked to close even if
                // the callback throws.
                event.invoke("wxpay")
            }
        }
        val tvAliPay = findViewById<View>(R.id.tvAliPay)
        tvAliPay.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvAliPay.getLastClickTime() > 400L || tvAliPay is Checkable) {
                tvAliPay.setLastClickTime(currentTimeMillis)
                dismiss()
                event.invoke("alipay")
            }
        }


        val window = window
        // window can be null for a dialog, so the gravity, animation style and full-width layout
        // are applied only when it exists.
        window?.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.CustomDialogBottomTransparentStyle)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        }
    }
}
