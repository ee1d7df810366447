/*
 * Lets WebView JavaScript show a loading dialog and set a flag on H5PayActivity. Dialog work is
 * posted to the UI thread because bridge calls arrive on another thread. The shared field lets
 * hideLoadingDialog dismiss the dialog that showH5Loading opened.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import android.content.Context
import android.webkit.JavascriptInterface
import com.dalnotec.xcsrfh.sdewt.dialog.ProgressLoadingDialog
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.H5PayActivity
import org.jetbrains.anko.runOnUiThread

/**
 * WebView与H5交互类
 */
class WebAppInterface(val context: Context) {

    private var progressLoadingDialog: ProgressLoadingDialog? = null

    private fun showLoadingDialog(tipMessage: String = "加载中", isCancelable: Boolean = false) {
        context.runOnUiThread {
            // Each call dismisses any previous dialog before replacing the field.
            progressLoadingDialog?.dismiss()
            progressLoadingDialog = ProgressLoadingDialog(context, tipMessage, isCancelable)
            progressLoadingDialog?.show()
        }
    }

    fun hideLoadingDialog() {
        // Dismisses the dialog but keeps the reference, so a later show dismisses it once more
        // before replacing it.
        context.runOnUiThread { progressLoadingDialog?.dismiss() }
    }

    @JavascriptInterface
    fun showH5Loading() {
        showLoadingDialog()
        // Set on the calling thread, so the flag may change before the posted dialog appears.
        H5PayActivity.launchingExternal = true
    }
}
