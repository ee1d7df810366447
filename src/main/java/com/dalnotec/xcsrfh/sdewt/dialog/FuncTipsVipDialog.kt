/*
 * Shows a VIP prompt dialog that the user cannot cancel, sized to three quarters of the screen
 * width, with a message, an optional left button, a right button and a close icon. onCreate sets
 * the layout, the width and the cancel flags before initViewAndData wires the views, so every
 * lookup finds its view. The left button reports to the TipListener. The right button opens
 * VipPayActivity and closes the dialog without notifying the listener, and the companion
 * showDialog builds and shows an instance in one call.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.VipPayActivity
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime

class FuncTipsVipDialog(
    context: Context,
    private var vipTipContent: String = "开通会员查看功能",
    private val showLeftBtn: Boolean = true,
    private var mListener: TipListener?
) :
    Dialog(context, 2131886326) {
    /**
     * Both callbacks have empty default bodies, so implementers override only what they need; this
     * class never invokes doRightEvent.
     */
    interface TipListener {
        fun doLeftEvent(dialog: FuncTipsVipDialog) {}
        fun doRightEvent(dialog: FuncTipsVipDialog) {}
    }

    private fun initViewAndData() {
        findViewById<TextView>(R.id.tvContent)!!.text = vipTipContent

        if (showLeftBtn){
            findViewById<TextView>(R.id.tvLeftBtn)!!.visibility = View.VISIBLE
        }else{
            findViewById<TextView>(R.id.tvLeftBtn)!!.visibility = View.GONE
        }

        // Clicks within 400 ms of the previous one are ignored (unless the view is Checkable)
        val tvLeftBtn = findViewById<TextView>(R.id.tvLeftBtn)!!
        // The stored time moves only on an accepted tap: after a tap accepted at 1000 ms, a tap at
        // 1300 is dropped and one at 1401 passes, since 1401 - 1000 = 401 > 400. The dialog stays
        // open afterwards unless the listener dismisses it.
        tvLeftBtn.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvLeftBtn.getLastClickTime() > 400 || tvLeftBtn is Checkable) {
                tvLeftBtn.setLastClickTime(currentTimeMillis)
                mListener?.doLeftEvent(this)
            }
        }

        val tvRightBtn = findViewById<TextView>(R.id.tvRightBtn)!!
        tvRightBtn.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvRightBtn.getLastClickTime() > 400 || tvRightBtn is Checkable) {
                tvRightBtn.setLastClickTime(currentTimeMillis)
                VipPayActivity.start(context)
                dismiss()
            }
        }

        findViewById<ImageView>(R.id.ivCommonClose)!!.setOnClickListener { dismiss() }
    }

    private fun setWidth() {
        val wm = window?.windowManager
        val d = wm?.defaultDisplay
        val lp = window?.attributes
        val size = Point()
        d?.getSize(size)
        // A display 1080 px wide gives a dialog 810 px wide.
        lp?.width = (size.x * 0.75).toInt()
        window?.attributes = lp
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(2131493000)

        setWidth()
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        initViewAndData()
    }

    companion object {
        fun showDialog(
            context: Context,
            vipTipContent: String,
            showLeftBtn: Boolean = true,
            listener: TipListener?
        ) {
            FuncTipsVipDialog(context,  vipTipContent,showLeftBtn,listener).show()
        }

    }
}
