/*
 * Shows an H5 payment page in a WebView and hands the payment step off to the WeChat or Alipay
 * app. The launch intent carries the page address and a pay type. init loads that page, and the
 * WebViewClient routes each navigation by pay type: app links open externally and web links load
 * in place. Starting an external app sets awaitingPayReturn, so a later resume shows a result
 * dialog whose buttons set RESULT_OK and finish. FuncSwitchUtils switch data supplies the Referer
 * for WeChat page loads, and its values are requested again when empty and on destroy.
 */
package com.dalnotec.xcsrfh.sdewt.loginAndVip.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Checkable
import app.bazi.module.module.common.util.lastClickTime
import app.bazi.module.module.common.util.setSingleClickListener
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.base.BaseActivity
import com.dalnotec.xcsrfh.sdewt.entity.WebAppInterface
import com.dalnotec.xcsrfh.sdewt.util.FuncSwitchUtils

@SuppressLint("all")
class H5PayActivity : BaseActivity() {

    private lateinit var webAppInterface: WebAppInterface

    ///H5地址
    private var orderUrl: String = ""

    /**
     * Defaults to "wxpay"; any other value from the intent sends URL routing down the Alipay
     * branch.
     */
    private var payType: String = "wxpay"

    /**
     * Written in onPause and compared in onResume to ignore very short pauses.
     */
    private var lastPauseTime: Long = 0
    /**
     * Set only after an external payment app was started, and cleared when the result dialog is
     * shown.
     */
    private var awaitingPayReturn = false

    companion object {
        /**
         * Reset to false every time createIntent builds an intent.
         */
        var launchingExternal = false

        fun createIntent(
            context: Context?,
            orderUrl: String,
            payType: String,
        ): Intent {
            launchingExternal = false
            return Intent(context, H5PayActivity::class.java).apply {
                putExtra("PayType", payType)
                putExtra("OrderUrl", orderUrl)
            }
        }
    }

    /**
     * If no app handles the link, startActivity throws; the exception is caught and a dialog asks
     * the user to install Alipay. Unlike launchWeixin, this also sets RESULT_OK as soon as the app
     * starts.
     */
    private fun launchAlipay(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            mContext.startActivity(intent)
            awaitingPayReturn = true
            setResult(RESULT_OK)
        } catch (e: Exception) {
            e.printStackTrace()

            showTimedDialogStyle3(findViewById<QMUITopBarLayout>(R.id.topBar), "请先安装支付宝，再发起支付")
        }
    }

    private fun launchWeixin(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }
            mContext.startActivity(intent)
            awaitingPayReturn = true
        } catch (e: Exception) {
            e.printStackTrace()

            showTimedDialogStyle3(findViewById<QMUITopBarLayout>(R.id.topBar), "请先安装微信，再发起支付")
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_h5_pay

    override fun init() {

        val orderUrlTemp = intent.getStringExtra("OrderUrl")
        // Without a page address there is nothing to load, so the activity closes before any views
        // are set up.
        if (orderUrlTemp.isNullOrEmpty()) {
            finish()
            return
        }
        payType = intent.getStringExtra("PayType") ?: payType


        findViewById<QMUITopBarLayout>(R.id.topBar).apply {
            setTitle("确认订单")
        }

        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().apply {
            setOnClickListener {
                // Ignore clicks within 400 ms of the previous one; Checkable views are never throttled
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 400L || this is Checkable) {
                    lastClickTime = currentTimeMillis
                    finish()
                }
            }
        }

        // If the switch data has no orderUrl yet, a refresh is requested so that a later WeChat
        // navigation can read it.
        orderUrl = (FuncSwitchUtils.switchSetData?.orderUrl ?: "")
        if (TextUtils.isEmpty(orderUrl)) {
            FuncSwitchUtils.getSwitchValue()
        }

        findViewById<WebView>(R.id.webView).apply() {
            settings.javaScriptEnabled = true
            webAppInterface = WebAppInterface(this@H5PayActivity.mContext)
            addJavascriptInterface(webAppInterface, "AndroidJs")
            settings.defaultTextEncodingName = "UTF-8"
            settings.javaScriptCanOpenWindowsAutomatically = true
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    if (newProgress == 100) {
                        //页面加载完成
                        dismissLoadingDialog()
                    }
                }
            }
            webViewClient = object : WebViewClient() {
                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    // Any SSL error cancels the load instead of proceeding.
                    handler?.cancel()
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest
                ): Boolean {
                    val url = request.url.toString()
                    if (payType == "wxpay") {
                        if (url.startsWith("weixin://")) {
                            launchWeixin(url)
                        } else {
                            orderUrl = (FuncSwitchUtils.switchSetData?.orderUrl ?: "")
                            if (orderUrl.isEmpty()) {
                                orderUrl = "https://www.pay-referer.example/"
                            }
                            val extraHeaders = mapOf("Referer" to orderUrl)
                            findViewById<WebView>(R.id.webView).loadUrl(url, extraHeaders)
                        }
                    } else {
                        // In the Alipay branch, links starting with "alipays:" or "alipay" open
                        // the app, http(s) links load without extra headers, and any other scheme
                        // is dropped.
                        if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                            launchAlipay(url)
                        } else if (url.startsWith("http") || url.startsWith("https")) {
                            findViewById<WebView>(R.id.webView).loadUrl(url)
                        }
                    }
                    // Returning true in every case means the WebView never follows a link on its
                    // own; only the loadUrl calls above load pages.
                    return true
                }
            }
        }

        // The loading dialog stays up until onProgressChanged reports 100.
        showEmptyMessageDialog()


        var msg = "orderUrl=${orderUrlTemp}"
        println(msg)
        findViewById<WebView>(R.id.webView).loadUrl(orderUrlTemp)

    }

    override fun onDestroy() {
        // Requests the switch values again as the page closes.
        FuncSwitchUtils.getSwitchValue()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        println("onPause")
        lastPauseTime = System.currentTimeMillis()
        // Hides the page's loading dialog when the user leaves, typically for the payment app.
        webAppInterface.hideLoadingDialog()
    }

    override fun onResume() {
        super.onResume()
        println("onResume")
        // A resume that follows a pause within 600 ms returns early. For example, a pause at
        // 10,000 ms and a resume at 10,450 ms gives 450 ms, so the dialog waits for a later
        // resume.
        if (System.currentTimeMillis() - lastPauseTime < 600) {
            return
        }
        if (awaitingPayReturn) {
            awaitingPayReturn = false
            showPayResultDialog()
        }
    }

    private fun showPayResultDialog() {
        webAppInterface.hideLoadingDialog()

        // The dialog cannot be cancelled, so the user must pick a button; both buttons dismiss it,
        // set RESULT_OK and finish.
        val dialog = Dialog(mContext, R.style.PayResultDialogTheme)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(R.layout.dialog_pay_result)
        val onClick = View.OnClickListener {
            dialog.dismiss()
            setResult(RESULT_OK)
            finish()
        }
        dialog.findViewById<View>(R.id.btnRecharged).setSingleClickListener(onClick)
        dialog.findViewById<View>(R.id.btnNotRecharged).setSingleClickListener(onClick)
        dialog.show()
    }
}
