/*
 * Shows a modal tip dialog with a title, a message and two buttons whose text, text colour and
 * background come from the caller; all but the message and listener have defaults. The constructor
 * only stores these values. onCreate inflates the layout, sizes the window, blocks cancelling and
 * then binds the stored values to the views. Either button first calls the matching TipListener
 * method, if a listener is set, and then dismisses the dialog. showDialog in the companion builds
 * and shows a dialog in one call.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.dalnotec.xcsrfh.sdewt.R
import kotlinx.android.synthetic.main.dialog_common_tips.*

/**
 * - @Description:app内通用的提示弹窗
 *
 */
class CommonTipsDialog : Dialog {
    private var title: String
    private var content: String
    private var leftText: String
    @ColorRes
    private var leftTextColor: Int
    @DrawableRes private var leftBtnBgColor: Int
    private var rightText: String
    @ColorRes private var rightTextColor: Int
    @DrawableRes private var rightBtnBgColor: Int
    private var mListener: TipListener? = null

    constructor(context: Context, title: String = "提示", content: String, leftText: String = "取消", @ColorRes leftTextColor: Int = R.color.text_black_54, @DrawableRes leftBtnBgColor: Int = R.drawable.customer_purple_left_btn, rightText: String = "确认", @ColorRes rightTextColor: Int = R.color.text_black_54, @DrawableRes rightBtnBgColor: Int = R.drawable.customer_purple_right_btn, listener: TipListener?) : super(context, R.style.MyDialog) {
        this.title = title
        this.content = content
        this.leftText = leftText
        this.leftTextColor = leftTextColor
        this.leftBtnBgColor = leftBtnBgColor
        this.rightText = rightText
        this.rightTextColor = rightTextColor
        this.rightBtnBgColor = rightBtnBgColor
        this.mListener = listener
    }

    // This uses the synthetic view references, so it must run after setContentView. Text colours
    // go through ContextCompat.getColor, so the colour fields must hold colour resource IDs, while
    // the background fields go to setBackgroundResource.
    private fun initViewAndData() {
        tvTitle.text = title
        tvContent.text = content
        tvLeftBtn.text = leftText
        tvLeftBtn.setTextColor(ContextCompat.getColor(context,leftTextColor))
        tvLeftBtn.setBackgroundResource(leftBtnBgColor)
        tvRightBtn.text = rightText
        tvRightBtn.setTextColor(ContextCompat.getColor(context,rightTextColor))
        tvRightBtn.setBackgroundResource(rightBtnBgColor)
        tvLeftBtn.setOnClickListener {
            if (mListener != null) {
                mListener!!.doLeftEvent(this@CommonTipsDialog)
            }
            dismiss()
        }
        tvRightBtn.setOnClickListener {
            if (mListener != null) {
                mListener!!.doRightEvent(this@CommonTipsDialog)
            }
            dismiss()
        }
    }


    // Sets the window width to three quarters of the display width, so a display 1080 pixels wide
    // gives 810. If there is no window, nothing changes.
    private fun setWidth() {
        val d = if (window != null) window!!.windowManager else null
        val display = d?.defaultDisplay
        val p: WindowManager.LayoutParams? = if (window != null) window!!.attributes else null
        val point = Point()
        display?.getSize(point)
        p?.width =  (point.x * 0.75).toInt()
        window?.attributes = p
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common_tips)
        setWidth()
        // Neither an outside touch nor the back key closes the dialog, so only the two buttons
        // dismiss it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initViewAndData()
    }

    // doLeftEvent has an empty default body, so implementers only have to supply doRightEvent.
    interface TipListener {
        fun doLeftEvent(dialog: CommonTipsDialog) {
            //空实现
        }

        fun doRightEvent(dialog: CommonTipsDialog)
    }

    companion object {
        /**
         * Here the listener comes before rightBtnBgColor, unlike in the constructor, so callers
         * should pass arguments by name.
         */
        fun showDialog(context: Context, title: String = "提示", content: String, leftText: String = "取消", @ColorRes leftTextColor: Int = R.color.text_black_54,
                       @DrawableRes leftBtnBgColor: Int = R.drawable.customer_purple_left_btn, rightText: String = "确认", @ColorRes rightTextColor: Int = R.color.text_black_54,
                       listener: TipListener?, @DrawableRes rightBtnBgColor: Int = R.drawable.customer_purple_right_btn) {
            CommonTipsDialog(context, title, content, leftText,leftTextColor,leftBtnBgColor, rightText,rightTextColor,rightBtnBgColor, listener).show()
        }
    }

}
