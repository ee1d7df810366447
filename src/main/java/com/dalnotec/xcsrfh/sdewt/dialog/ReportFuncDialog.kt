/*
 * Shows a bottom sheet of actions for one item, identified by `id` and `name`: report, rename or
 * delete. Each choice is forwarded to the `OnFuncListener` registered through `setOnFuncListener`.
 * Calls go through a null-safe reference, so a choice made before a listener is set is silently
 * dropped. Rename opens a separate input dialog, and delete first asks for confirmation.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dalnotec.xcsrfh.sdewt.R
import app.core.common.common.interceptor.BaseBottomSheetDialog
import app.bazi.module.module.common.util.singleClick

class ReportFuncDialog(private val mContext: Context, private var id: Long, private var name: String) : BaseBottomSheetDialog(mContext) {
    private var mListener: OnFuncListener? = null
    override fun getContentViewId(): Int {
        return R.layout.dialog_report_func
    }

    override fun initView() {

        findViewById<TextView>(R.id.tvReport).singleClick {
            mListener?.onReport(id, name)
            dismiss()
        }

        findViewById<TextView>(R.id.tvEditName).singleClick {
            // This sheet is dismissed right after the input dialog is shown, so the new name
            // reaches the listener later, from the input dialog's callback.
            InputDialog(context) {
                mListener?.onEditName(id, it); true
            }.show()
            dismiss()
        }

        findViewById<TextView>(R.id.tvDelete).singleClick {
            // Delete only goes through after the user confirms with the right-hand button;
            // dismissing the prompt leaves this sheet open and the listener uncalled.
            CommonTipsDialog.showDialog(mContext, content = "删除后不可恢复，是否确认删除?", rightText = "确认删除", rightTextColor = R.color.delete_text_color, listener = object : CommonTipsDialog.TipListener {
                override fun doRightEvent(dialog: CommonTipsDialog) {
                    mListener?.onDelete(id, name)
                    dismiss()
                }
            })
        }

        findViewById<ImageView>(R.id.ivClose).singleClick {
            dismiss()
        }
    }

    fun setOnFuncListener(listener: OnFuncListener) {
        this.mListener = listener
    }

    /**
     * Receives the chosen action together with the item's `id`; rename passes the entered text
     * instead of the original name.
     */
    interface OnFuncListener {
        fun onReport(id: Long, name: String)

        fun onEditName(id: Long, newName: String)

        fun onDelete(id: Long, name: String)
    }
}
