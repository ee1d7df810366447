/*
 * Shows a loading dialog with a tip text, stretched to the full screen width, that the user can
 * dismiss only when isCancelable is true.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.dalnotec.xcsrfh.sdewt.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class ProgressLoadingDialog(var mContext: Context, private var tipsContent:String = "请稍后...",private var isCancelable:Boolean? = false) : Dialog(mContext, R.style.loadingDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.progress_loading_dialog)

        window?.attributes?.let {
            it.width = QMUIDisplayHelper.getScreenWidth(mContext)
        }
        // isCancelable is nullable, so comparing it with true treats null like false and keeps the
        // dialog modal.
        setCanceledOnTouchOutside(isCancelable == true)
        setCancelable(isCancelable == true)
        findViewById<TextView>(R.id.tvTipsContent).text = tipsContent
    }


}
