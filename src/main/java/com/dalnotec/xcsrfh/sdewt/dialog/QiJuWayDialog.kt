/*
 * A bottom sheet lets the user pick one of four fixed option strings from a wheel and returns the
 * chosen string through a callback. The caller's preselected string becomes the wheel's default
 * once the options are loaded. Confirming reads the wheel's current item, passes it to the
 * callback and closes the sheet; the close icon only dismisses.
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

class QiJuWayDialog(
    private val mContext: Context,
    private val selectStr: String,
    private val onSureCallback: (selectQiJuWay: String) -> Unit,
) : BaseBottomSheetDialog(mContext) {

    companion object {
        /**
         * Also the second entry of qiJuList, so a returned selection can be compared against this
         * value.
         */
        val ziXuanJu = "自选局"

        val qiJuList: ArrayList<String> = arrayListOf(
            "拆补", ziXuanJu, "置闰", "茅山"
        )
    }

    override fun getContentViewId(): Int {
        return R.layout.dialog_qi_ju_way
    }

    override fun initView() {
        val ivClose = findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Ignore repeated clicks within 400 ms; checkable views always pass
            if (currentTimeMillis - ivClose.getLastClickTime() > 400L || ivClose is Checkable) {
                ivClose.setLastClickTime(currentTimeMillis)
                dismiss()
            }
        }
        val tvOk = findViewById<QMUIAlphaTextView>(R.id.tvOk)
        tvOk.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Ignore repeated clicks within 400 ms; checkable views always pass
            if (currentTimeMillis - tvOk.getLastClickTime() > 400L || tvOk is Checkable) {
                tvOk.setLastClickTime(currentTimeMillis)
                // The cast to String holds because the wheel is filled only from qiJuList, whose
                // entries are all strings.
                val curSelect = findViewById<OptionWheelLayout>(R.id.wheel).wheelView.getCurrentItem<Any>() as String
                onSureCallback(curSelect)
                dismiss()
            }
        }
        findViewById<OptionWheelLayout>(R.id.wheel).setData(qiJuList)

        // Runs after setData, so the preselected string is looked up among the four loaded
        // options.
        findViewById<OptionWheelLayout>(R.id.wheel).setDefaultValue(selectStr)
    }
}
