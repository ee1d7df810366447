/*
 * Shows a web page whose address comes from a dictionary request, with the page chosen by the
 * "type" intent extra. init reads the extras, sets up the back button, the web settings and the
 * bar title, installs a client that keeps links in the view, and then calls loadDictCode. The
 * dialog opened by loadDictCode is closed when a page finishes loading or when the request fails.
 * Back presses step through the web history before leaving.
 */
package com.dalnotec.xcsrfh.sdewt.activity

import android.graphics.Color
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Checkable
import android.widget.Toast

import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.ad.AdActivity
import com.dalnotec.xcsrfh.sdewt.entity.DictCodeBean
import com.dalnotec.xcsrfh.sdewt.view.ProgressWebView

import com.rxjava.rxlife.RxLife

import rxhttp.wrapper.param.RxHttp

import app.bazi.module.module.common.util.lastClickTime

class WebActivity:AdActivity() {
    private var title= ""
    private var type=0
    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }
    fun loadDictCode(){
showEmptyMessageDialog()
        RxHttp.postForm("api/sysDictionary/apiGetDictCode")
            .add("type", if (type == 1) "yi_jing_64" else if (type == 0) "constellation_28" else  "ba_zi_pai_pan_bao")
            .asClass(DictCodeBean::class.java).to(RxLife.toMain(this)).subscribe({
                // The returned dictCode is loaded as a URL only when the code is 200 and the value
                // is non-empty. In that case the dialog stays open until onPageFinished.
                if (it.code==200 && it.`object`.dictCode.isNotEmpty()) {
                    findViewById<ProgressWebView>(R.id.webView).loadUrl(it.`object`.dictCode)
                }else{
                    dismissLoadingDialog()
                    Toast.makeText(this, "未获取到数据，${it.msg}", Toast.LENGTH_SHORT).apply { show() }
                }
            },{dismissLoadingDialog()
                Toast.makeText(this, "未获取到数据，请退出重试", Toast.LENGTH_SHORT).apply { show() }
            })
    }
    override fun init() {
        // A missing extra defaults to 0, the twenty-eight mansions page.
        type=intent.getIntExtra("type",0)
        title=intent.getStringExtra("title")?:""
        val backButton = findViewById<QMUITopBarLayout>(R.id.topBar).addLeftImageButton(R.drawable.ic_arrow_back_black_24dp, R.id.topbar_left_change_button)
        backButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore repeated clicks within 400 ms
            if (currentTimeMillis - backButton.lastClickTime > 400L || backButton is Checkable) {
                backButton.lastClickTime = currentTimeMillis
                finish()
            }
        }
        findViewById<ProgressWebView>(R.id.webView).settings.apply {
           javaScriptEnabled=true
           useWideViewPort=true
           loadWithOverviewMode=true
           loadsImagesAutomatically=true
            defaultTextEncodingName="utf-8"
            // LOAD_NO_CACHE makes every load fetch from the network.
            cacheMode = WebSettings.LOAD_NO_CACHE

        }
        when (type) {
            0 -> {
                findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("二十八星宿").setTextColor(Color.WHITE)
            }
            1 -> {
                findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("易经六十四卦").setTextColor(Color.WHITE)
            }
            else -> {
                // The title extra is used only for types other than 0 and 1. A missing extra gives
                // an empty title.
                findViewById<QMUITopBarLayout>(R.id.topBar).setTitle(title)
            }
        }
        findViewById<ProgressWebView>(R.id.webView).webViewClient=object : WebViewClient(){
            override fun onPageFinished(view: WebView, url: String) {
                dismissLoadingDialog()
            }
            // Loading the URL here and returning true keeps every link inside this WebView.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
        }
        loadDictCode()
    }

    override fun onPause() {
        super.onPause()
        findViewById<ProgressWebView>(R.id.webView).onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<ProgressWebView>(R.id.webView).onResume()
    }
    /**
     * Back first walks the page history. Only when there is no history does it fall through to the
     * activity's back handling.
     */
    override fun onBack() {
        if (findViewById<ProgressWebView>(R.id.webView).canGoBack()) {
            findViewById<ProgressWebView>(R.id.webView).goBack()
        } else {
            super.onBack()
        }
    }
}
