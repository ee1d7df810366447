/*
 * Bottom sheet for one synastry record, identified by id, with a delete entry and a close icon. A
 * debounced tap on delete opens a CommonTipsDialog confirmation. Only that dialog's right-button
 * event calls OnFuncListener.onDelete and then closes this sheet. Because id is a var, the value
 * used is the one held when the user confirms.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.content.Context
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import com.dalnotec.xcsrfh.sdewt.R

import app.core.common.common.interceptor.BaseBottomSheetDialog
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime

/**
 * 合盘功能选择弹窗
 */
class SynastryChartFuncDialog(val mContext: Context, var id: Long) : BaseBottomSheetDialog(
    mContext
) {

    var mListener: OnFuncListener? = null
    override fun getContentViewId(): Int = R.layout.dialog_func_synastry_chart

    override fun initView() {
        val deleteView = findViewById<TextView>(R.id.tvDelete)
        deleteView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore repeated clicks within 400 ms
            if (currentTimeMillis - getLastClickTime(deleteView) > 400L || deleteView is Checkable) {
                setLastClickTime(deleteView, currentTimeMillis)
                // Nothing here handles the confirmation's other button, so declining reports
                // nothing and this sheet stays open.
                CommonTipsDialog.showDialog(mContext,
                    content = "删除后不可恢复，是否确认删除?",
                    rightText = "确认删除",
                    rightTextColor = 2131100008,
                    listener = object : CommonTipsDialog.TipListener {
                        override fun doRightEvent(dialog: CommonTipsDialog) {
                            // If no listener is set, the sheet still dismisses but nothing is
                            // notified.
                            mListener?.onDelete(id)
                            this@SynastryChartFuncDialog.dismiss()
                        }
                    },
                    rightBtnBgColor = 2131231126)
            }
        }
        val closeView = findViewById<ImageView>(R.id.ivClose)
        closeView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore repeated clicks within 400 ms
            if (currentTimeMillis - getLastClickTime(closeView) > 400L || closeView is Checkable) {
                setLastClickTime(closeView, currentTimeMillis)
                dismiss()
            }
        }
    }

    /**
     * mListener is also public, so assigning it directly has the same effect.
     */
    fun setOnFuncListener(listener: OnFuncListener) {
        mListener = listener
    }

    interface OnFuncListener {
        fun onDelete(synastryId: Long)
    }
}
