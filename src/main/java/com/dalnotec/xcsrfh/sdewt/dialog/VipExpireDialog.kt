package com.dalnotec.xcsrfh.sdewt.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dalnotec.xcsrfh.sdewt.R

/**
 * 会员状态弹窗：会员失效（去开通）或开通成功（刷新结果）。The button closes the dialog, then
 * calls back with the button and the dialog.
 */
class VipExpireDialog(
    context: Context,
    private val bgRes: Int,
    private val content: String,
    private val btnText: String,
    private val onBtnClick: (View, VipExpireDialog) -> Unit
) : Dialog(context, R.style.BaseDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_vip_expire)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        findViewById<View>(R.id.vipStatusBg).setBackgroundResource(bgRes)
        findViewById<TextView>(R.id.tvVipStatus).text = content
        val btn = findViewById<TextView>(R.id.tvVipStatusBtn)
        btn.text = btnText
        btn.setOnClickListener {
            dismiss()
            onBtnClick(it, this)
        }
    }
}
