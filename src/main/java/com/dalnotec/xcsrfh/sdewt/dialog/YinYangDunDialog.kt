package com.dalnotec.xcsrfh.sdewt.dialog

import android.content.Context
import android.widget.ImageView
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.dalnotec.xcsrfh.sdewt.R
import app.core.common.common.interceptor.BaseBottomSheetDialog
import app.bazi.module.module.common.util.singleClick

/**
 * 自选局：阳遁或阴遁一至九局，确定时回调所选位置与名称
 */
class YinYangDunDialog(
    mContext: Context,
    private val position: Int,
    private val selectStr: String,
    private val onSureCallback: (position: Int, ziXuanJu: String) -> Unit
) : BaseBottomSheetDialog(mContext) {

    companion object {
        val yangDunList: List<String> = listOf("阳遁", "阴遁").flatMap { dun ->
            "一二三四五六七八九".map { "$dun${it}局" }
        }
    }

    override fun getContentViewId() = R.layout.dialog_yin_yang_dun

    override fun initView() {
        val wheel = findViewById<OptionWheelLayout>(R.id.wheel)
        wheel.setData(yangDunList)
        wheel.wheelView.setDefaultPosition(position)
        wheel.setDefaultValue(selectStr)
        findViewById<ImageView>(R.id.ivClose).singleClick { dismiss() }
        findViewById<QMUIAlphaTextView>(R.id.tvOk).singleClick {
            onSureCallback(wheel.wheelView.currentPosition, wheel.wheelView.getCurrentItem<String>())
            dismiss()
        }
    }
}
