/*
 * Centered dialog that asks the user to confirm deleting the given TypeModel. Cancel only
 * dismisses the dialog. Confirm hands the item to onDelete and then dismisses. Each button records
 * its own last accepted click time, so the two buttons are debounced separately.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.content.Context
import android.widget.Checkable

import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.TypeModel

import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime

class TypeDeleteDialog(mContext: Context, val item: TypeModel, val onDelete: (TypeModel) -> Unit) :
    CenterPopupView(mContext) {
    override fun onCreate() {
        super.onCreate()
        val btnCancel = findViewById<QMUIAlphaTextView>(R.id.btn_cancel)
        btnCancel.setOnClickListener {
            // Ignore repeated clicks within 400 ms
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - btnCancel.getLastClickTime() > 400L || btnCancel is Checkable) {
                btnCancel.setLastClickTime(currentTimeMillis)
                dismiss()
            }
        }
        val btnConfirm = findViewById<QMUIAlphaTextView>(R.id.btn_confirm)
        btnConfirm.setOnClickListener {
            // Ignore repeated clicks within 400 ms
            val currentTimeMillis = System.currentTimeMillis()
            // The check passes once more than 400 ms have passed since this button's last accepted
            // click, or always if the view is Checkable.
            if (currentTimeMillis - btnConfirm.getLastClickTime() > 400L || btnConfirm is Checkable) {
                btnConfirm.setLastClickTime(currentTimeMillis)
                // onDelete runs before dismiss(), so the dialog is still showing while the
                // callback runs.
                onDelete.invoke(item)
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_type_delete
    }
}
