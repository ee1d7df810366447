/*
 * Offers a bottom-sheet wheel picker over the two entries of jGList, preselected to selectStr, and
 * reports the chosen entry through onSureCallback. initView wires the close and confirm clicks and
 * then loads the wheel; the confirm handler reads the wheel's current item only at click time,
 * after which the sheet is dismissed.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.content.Context
import android.widget.Checkable
import android.widget.ImageView
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.dalnotec.xcsrfh.sdewt.R
import app.core.common.common.interceptor.BaseBottomSheetDialog
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime

/**
 * 寄宫方式选择
 */
class JiGongWayDialog(private val mContext: Context, private val selectStr : String, private val onSureCallback: (index:Int, str:String) -> Unit) : BaseBottomSheetDialog(mContext) {

    companion object {
        /**
         * Shared list whose order defines the index passed to the callback, so reordering it
         * changes the numbers callers receive.
         */
        val jGList = arrayListOf("阳艮阴坤","坤宫")
    }

    override fun getContentViewId() = R.layout.dialog_jie_nei_fen_ye

    override fun initView() {
        // 400ms 内的重复点击忽略
        val ivClose = findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ivClose.getLastClickTime() > 400L || ivClose is Checkable) {
                ivClose.setLastClickTime(currentTimeMillis)
                dismiss()
            }
        }
        val tvOk = findViewById<QMUIAlphaTextView>(R.id.tvOk)
        tvOk.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvOk.getLastClickTime() > 400L || tvOk is Checkable) {
                tvOk.setLastClickTime(currentTimeMillis)
                // The index is one-based: "阳艮阴坤" gives 1 and "坤宫" gives 2; an item missing from
                // jGList would give -1 plus 1, that is 0.
                onSureCallback.invoke(jGList.indexOf(findViewById<OptionWheelLayout>(R.id.wheel).wheelView.getCurrentItem<String>()) + 1, findViewById<OptionWheelLayout>(R.id.wheel).wheelView.getCurrentItem<String>())
                dismiss()
            }
        }
        findViewById<OptionWheelLayout>(R.id.wheel).run {
            setData(jGList)
            setDefaultValue(selectStr)
        }
    }

}
