/*
 * Shows one document in a WebView, picked by the integer "type" extra that `init` reads. Types 0
 * and 3 ask the server for a page URL and load a bundled asset if that fails; every other type
 * loads an asset or the user agreement directly. When a page finishes loading, the page-finished
 * listener may call `injectAppInfo`, which pushes device and app details into the page through
 * JavaScript functions that the page must define. The back key and `onBackPressed` step back
 * through WebView history before leaving the activity.
 */
package com.dalnotec.xcsrfh.sdewt.activity

import org.jetbrains.anko.internals.AnkoInternals
import android.content.Context
import android.os.Build
import android.view.KeyEvent
import android.view.View
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.base.BaseActivity
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.ChannelIdConfig
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.PolicyInfoModel
import com.blankj.utilcode.util.SpanUtils
import com.rxjava.rxlife.RxLife
import app.module.base.common.util.ApiPaths
import kotlinx.android.synthetic.main.main_privacy.*
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SimpleParser
import io.reactivex.rxjava3.functions.Consumer

class PrivacyActivity : BaseActivity() {
    @JvmField
    var loadFailed = false
    @JvmField
    var type = 0
    override fun getLayoutId() = R.layout.main_privacy

    override fun init() {
        topBar.addLeftBackImageButton().setOnClickListener { onBackPressed() }
        type = intent.getIntExtra("type", 0)
        webView.settings.defaultTextEncodingName = "UTF-8"
        // For any type other than 0 the details are injected on every page finish, so type 3 gets
        // them on both its server page and its fallback asset.
        webView.setOnPageFinishedListener {
            // The privacy policy page only gets app details when the local fallback was loaded
            if (type == 0) {
                if (loadFailed) {
                    injectAppInfo()
                }
            } else {
                injectAppInfo()
            }
        }
        // The key is consumed only when the WebView has history to go back to; otherwise returning
        // false lets the back key reach normal handling.
        webView.setOnKeyListener { v: View, keyCode: Int, event: KeyEvent ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                //捕获返回键
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (webView.canGoBack()) {
                        webView.goBack() //返回上一页面
                        return@setOnKeyListener true
                    }
                }
            }
            false
        }
        // Type 1 and any value not listed here, for example 9, fall through to the user agreement
        // asset.
        when (type) {
            2 -> {
                topBar.setTitle("购买须知")
                webView.loadUrl("file:///android_asset/vip.html")
            }
            3 -> {
                topBar.setTitle("第三方信息共享清单")
                requestPolicyInfo()
            }
            4 -> {
                topBar.setTitle("用户资料信息")
                webView.loadUrl("file:///android_asset/policy_user_info.html")
            }
            5 -> {
                topBar.setTitle("用户身份信息")
                webView.loadUrl("file:///android_asset/policy_user_id_card_info.html")
            }
            6 -> {
                topBar.setTitle("用户服务内容信息")
                webView.loadUrl("file:///android_asset/policy_user_service_info.html")
            }
            7 -> {
                topBar.setTitle("设备信息")
                webView.loadUrl("file:///android_asset/policy_user_device_info.html")
            }
            0 -> {
                topBar.setTitle("隐私政策")
                requestPolicyInfo()
            }
            else -> {
                topBar.setTitle("用户协议")
                webView.loadUrl("file:///android_asset/user_agreement.html")
            }
        }
    }

    override fun onBackPressed() {
        //点击返回时判断是否有上一级网页
        if (webView.canGoBack()) {
            //有上一级就返回
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    fun injectAppInfo() {
        // Each value is joined into a single-quoted JavaScript string literal, and the empty
        // callbacks throw the results away.
        webView.evaluateJavascript("setOSVersion('" + Build.VERSION.RELEASE + "')") { }
        webView.evaluateJavascript("setAppVersion('1.8.1')") { }
        webView.evaluateJavascript("setPhoneModel('" + Build.MODEL + "')") { }
        webView.evaluateJavascript("setPhoneBrand('" + Build.BRAND + "')") { }
        webView.evaluateJavascript("setSDKVersion('" + Build.VERSION.SDK_INT + "')") { }
        webView.evaluateJavascript("setCompany('" + getString(R.string.qv_company) + "')") { }
        webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')") { }
        webView.evaluateJavascript("setVipContent('" + buildVipContent() + "')") { }
        // `setQQ` is called only when the channel_id string resource equals this literal.
        if ("xiaomi" == getString(R.string.channel_id)) {
            webView.evaluateJavascript("setQQ('或者添加QQ：123456789与我们取得联系。')") { }
        }
    }

    /**
     * `SpanUtils` builds a styled span, but `toString` drops any styling, so only the plain text
     * is returned.
     */
    fun buildVipContent(): String {
        val builder = SpanUtils()
        builder.append("奇门遁甲、阴盘奇门、阳盘命理、命理奇门")
        return builder.create().toString()
    }

    /**
     * Fallback assets: type 3 gets the SDK list, and every other type, which here is only 0, gets
     * the privacy policy.
     */
    fun loadPolicyPage() {
        if (type == 3) {
            webView.loadUrl("file:///android_asset/policy_sdk_list.html")
        } else {
            webView.loadUrl("file:///android_asset/privacy_policy.html")
        }
    }

    fun requestPolicyInfo() {
        showMessageDialog("加载中...")
        // The endpoint depends on type, and the loading dialog shown just above is dismissed on
        // both the success and error paths.
        val request = RxHttp.postForm(if (type == 3) "api/getPrivateSdkInfo" else "api/getPolicyInfo")
        val umengId = "com.dalnotec.xcsrfh.sdewt"
        request.add("umengid", umengId)
        request.add("channelId", ChannelIdConfig.getValue())
        // `RxLife.toMain` delivers the callbacks on the main thread and ties the subscription to
        // this activity's lifecycle.
        request.asParser(object : SimpleParser<PolicyInfoModel>() {})
            .to(RxLife.toMain(this))
            .subscribe(Consumer<PolicyInfoModel> { model ->
                dismissLoadingDialog()
                println("onNext: $model" )
                if (model.code == 200) {
                    // On code 200 the server's `pageUrl` is appended to `ApiPaths.baseUrl`.
                    // `loadFailed` stays false, so a type 0 page gets no injected details.
                    webView.loadUrl(ApiPaths.baseUrl + model.obj.pageUrl)
                } else {
                    // The flag is set before the fallback load starts, so the listener already
                    // sees true when the asset finishes.
                    loadFailed = true
                    loadPolicyPage()
                }
            }, Consumer<Throwable> { throwable ->
                dismissLoadingDialog()
                loadFailed = true
                throwable.printStackTrace()
                println("onError: " + Unit)
                loadPolicyPage()
            })
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, type: Int) {
            // A null context returns silently; otherwise `type` travels as the "type" extra that
            // `init` reads.
            context ?: return
            AnkoInternals.internalStartActivity(context,
                PrivacyActivity::class.java,
                arrayOf("type" to type))
        }
    }
}
