/*
 * Bottom sheet where the user types a name for a new group. The close button only dismisses the
 * sheet. The confirm button passes the entered text to onSure and then dismisses. Both buttons
 * accept a click only when more than 400 ms have passed since the last accepted click. Any view
 * that is Checkable always accepts the click.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.content.Context
import android.widget.Checkable
import android.widget.EditText

import com.lxj.xpopup.core.BottomPopupView
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.dalnotec.xcsrfh.sdewt.R

import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime
import app.core.base.common.utils.ToastHelper

class TypeAddDialog(mContext: Context, val onSure: (String) -> Unit) :
    BottomPopupView(mContext) {
    override fun onCreate() {
        super.onCreate()
        val btnClose = findViewById<QMUIAlphaImageButton>(R.id.icon_close)
        btnClose.setOnClickListener {
            // Ignore repeated clicks within 400 ms
            val currentTimeMillis = System.currentTimeMillis()
            // The time is recorded only when a click is accepted. Clicks at 1000 and 1300 leave
            // 1300 ignored, since 300 is not over 400. A click at 1450 is then measured against
            // 1000 and accepted.
            if (currentTimeMillis - btnClose.getLastClickTime() > 400L || btnClose is Checkable) {
                btnClose.setLastClickTime(currentTimeMillis)
                dismiss()
            }
        }
        val btnSure = findViewById<QMUIAlphaTextView>(R.id.btn_sure)
        btnSure.setOnClickListener {
            // Ignore repeated clicks within 400 ms
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - btnSure.getLastClickTime() > 400L || btnSure is Checkable) {
                btnSure.setLastClickTime(currentTimeMillis)
                val text = findViewById<EditText>(R.id.et).text.toString()
                // Only a truly empty string is rejected: the text is not trimmed, so spaces alone
                // pass through. On rejection a toast prompt is shown and the sheet stays open.
                if (text.isEmpty()) {
                    ToastHelper.showToast("请输入新建分组名称")
                } else {
                    // The field is read again here rather than reusing text, so the name passed on
                    // is the value at this point.
                    onSure.invoke(findViewById<EditText>(R.id.et).text.toString())
                    dismiss()
                }
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_type_add
    }
}
