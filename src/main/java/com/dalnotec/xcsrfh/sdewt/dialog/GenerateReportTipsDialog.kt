/*
 * Asks the user to confirm spending one case-analysis generation, in a dialog about 69% of the
 * screen wide that the user cannot cancel. Either button forwards to the TipListener and then
 * dismisses, so a listener never has to close the dialog itself. onCreate picks the message from
 * UserSessionManager's VIP flag, so the text reflects the status at the moment the dialog is
 * created.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.widget.TextView
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.dalnotec.xcsrfh.sdewt.R
import app.module.base.common.util.UserSessionManager

class GenerateReportTipsDialog(
    context: Context,
    private var mListener: TipListener?
) :
    Dialog(context, 2131886326) {
    interface TipListener {
        fun doLeftEvent(dialog: GenerateReportTipsDialog) {}
        /**
         * doRightEvent has no default body, so every listener must implement the confirm action.
         */
        fun doRightEvent(dialog: GenerateReportTipsDialog)
    }

    private fun initViewAndData() {
        findViewById<QMUIAlphaTextView>(R.id.tvLeftBtn)!!.setOnClickListener {
            mListener?.doLeftEvent(this)
            dismiss()
        }

        findViewById<QMUIAlphaTextView>(R.id.tvRightBtn)!!.setOnClickListener {
            mListener?.doRightEvent(this)
            dismiss()
        }
    }

    private fun setWidth() {
        val wm = window?.windowManager
        val d = wm?.defaultDisplay
        val lp = window?.attributes
        val size = Point()
        d?.getSize(size)
        // 1080 px × 0.69 = 745.2, truncated to 745 px.
        lp?.width = (size.x * 0.69).toInt()
        window?.attributes = lp
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(2131493001)

        setWidth()
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        initViewAndData()


        /*判断是否是会员*/
        if (UserSessionManager.getInstance().isVip()) {
            findViewById<TextView>(R.id.tvContent)!!.text = "尊敬的会员用户，确定消耗一次生成案例解析吗？"
        } else {
            findViewById<TextView>(R.id.tvContent)!!.text = "确定消耗一次生成案例解析吗？"
        }

    }

    companion object {
        fun showDialog(
            context: Context,
            listener: TipListener?
        ) {
            GenerateReportTipsDialog(context, listener).show()
        }

    }
}
