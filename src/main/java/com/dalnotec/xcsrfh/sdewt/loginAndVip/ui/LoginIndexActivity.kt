/*
 * Runs the one-tap phone-number login screen: init starts a number prefetch and copies each
 * prefetch result from the manager's live data into prefetchState, which decides what a tap on the
 * mobile button does. When the prefetch has succeeded, startQuickLogin asks the SDK for a token,
 * and onGetTokenSuccess hands the token and access code to requestOneClickCheck. That method posts
 * a signed form to the check service and, on code 200, calls register with the returned phone.
 * Error paths show a timed message, close any loading dialog they opened and call resetLoginState
 * to prefetch again. The policy checkbox must be selected before the one-tap path runs.
 */
package com.dalnotec.xcsrfh.sdewt.loginAndVip.ui

import android.content.Context
import android.content.Intent
import android.view.View

import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.sdk.base.module.manager.SDKManager
import com.dalnotec.xcsrfh.sdewt.App
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.activity.PrivacyActivity
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.MobileLoginCheckModel

import com.rxjava.rxlife.RxLife
import app.module.base.common.util.OneKeyLoginManager
import app.module.base.common.util.DigestUtils
import app.bazi.module.module.common.util.ClickThrottle

import java.util.HashMap
import java.util.UUID

import kotlinx.android.synthetic.main.act_login_index.*

import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.RxHttpFormParam

import org.jetbrains.anko.startActivity

/**
 * 手机一键登录
 */
class LoginIndexActivity : LoginBaseActivity() {

    //预取号状态： 0-正在获取  1-获取成功  2-获取失败
    private var prefetchState = 0

    override fun getLayoutId(): Int {
        return R.layout.act_login_index
    }

    override fun init() {
        initView()
        tvWelcome.text = "欢迎登录${getString(R.string.app_name)}"
        // Null results are ignored; any other result moves the state to 1 or 2, so it stays 0 only
        // until a result arrives.
        OneKeyLoginManager.getInstance().liveData.observe(this) {
            if (it == null) {
                return@observe
            }
            prefetchState = if (it.isPrefetchResult) {
                1
            } else {
                2
            }
        }

        //预取号
        OneKeyLoginManager.getInstance().prefetch()

        // Shows the number already cached in phoneInfo; start opens this screen only when that
        // mobile is non-empty.
        tvMobile.text = OneKeyLoginManager.getInstance().phoneInfo.mobile
    }

    /**
     * 触发一键登录
     */
    private fun onOneClickLogin() {
        // The agreement state is kept only in this image view's isSelected flag, which the
        // login_policy branch of loginIndexBtnClick toggles.
        if (!login_policy_agree.isSelected) {
            showTimedDialogStyle4(topBar, "请阅读并同意隐私政策和用户协议")
            return
        }
        // State 1 requests a token; state 2 shows the SDK's message, or a default when it is
        // empty, and prefetches again; state 0 asks the user to wait. Any other value does
        // nothing.
        when (prefetchState) {
            1 -> {
                //预取号成功后启动授权页面
                showMessageDialog("正在登录")
                startQuickLogin()
            }
            2 -> {
                var msg = OneKeyLoginManager.getInstance().phoneInfo.msg
                if (msg.isEmpty()) {
                    msg = "获取本机号码失败\n请检查移动数据是否开启"
                }
                showTimedDialogStyle4(topBar, msg)
                //预取号失败，重新预取号
                resetLoginState()
            }
            0 -> {
                //正在获取本机号码
                showTimedDialogStyle4(topBar, "正在获取本机号码, 请稍后")
            }
        }
    }

    /**
     * 重置状态
     */
    private fun resetLoginState() {
        // Setting 0 first sends taps made during the new prefetch to the wait branch. The SDK
        // connection is released and the cached result is cleared before prefetch is called again.
        prefetchState = 0
        SDKManager.releaseConnect(App.getInstance())
        OneKeyLoginManager.getInstance().clearCache()
        OneKeyLoginManager.getInstance().prefetch()
    }

    override fun getTopBar(): QMUITopBarLayout {
        return topBar
    }

    /**
     * Clears the manager's cached prefetch result once login succeeds.
     */
    override fun onLoginSuccess() {
        OneKeyLoginManager.getInstance().clearCache()
    }

    /**
     * 按钮点击
     */
    fun loginIndexBtnClick(v: View) {
        // Repeated taps inside the throttle window are dropped before any branch runs.
        if (ClickThrottle.isThrottled()) {
            return
        }
        when (v) {
            login_huawei -> {
                onHuaweiLoginClick()
            }
            login_wechat -> {
                onWechatLoginClick()
            }
            login_mobile -> {
                onOneClickLogin()
            }
            login_password -> {
                // Password login is launched through otherLogin, and isBuy is passed along.
                val intent = Intent(activityContext, LoginPasswordActivity::class.java)
                intent.putExtra("isBuy", isBuy)
                otherLogin.launch(intent)
            }
            login_privacy_policy -> {
                //隐私政策
                PrivacyActivity.start(activityContext, 0)
            }
            login_user_agreement -> {
                //用户协议
                PrivacyActivity.start(activityContext, 1)
            }
            login_policy -> {
                //选择勾选协议
                login_policy_agree.isSelected = !login_policy_agree.isSelected
                // The icon is switched to match the new selection state.
                if (login_policy_agree.isSelected) {
                    login_policy_agree.setImageResource(R.mipmap.login_agree_select)
                } else {
                    login_policy_agree.setImageResource(R.mipmap.login_agree_normal)
                }
            }
        }
    }

    /**
     * 一键登录
     */
    private fun startQuickLogin() {
        // Only the success callback leads on to the server check. The loading dialog shown by
        // onOneClickLogin stays open until requestOneClickCheck finishes or the token request
        // fails or is cancelled.
        OneKeyLoginManager.getInstance().requestToken(object : QuickLoginTokenListener {
            /**
             * 获取token成功回调
             *
             */
            override fun onGetTokenSuccess(YDToken: String, accessCode: String) {
                println("MobileLogin: onGetTokenSuccess")
                // The auth page is closed and the SDK connection is released before the check. The
                // token goes in as token and the access code as accessToken.
                OneKeyLoginManager.getInstance().closeAuthPage()
                SDKManager.releaseConnect(App.getInstance())
                requestOneClickCheck(YDToken, accessCode)
            }

            /**
             * 获取token失败回调
             *
             */
            override fun onGetTokenError(YDToken: String, msg: String) {
                println("MobileLogin: onGetTokenError: $msg")
                dismissLoadingDialog()
                OneKeyLoginManager.getInstance().closeAuthPage()
                showTimedDialogStyle4(topBar, if (msg.isEmpty()) "登陆失败" else msg)
                resetLoginState()
            }

            /**
             * 点击取消按钮的回调
             *
             */
            override fun onCancelGetToken() {
                // Cancel does not reset the state, so prefetchState stays 1 and the next tap
                // requests a token again.
                dismissLoadingDialog()
                showTimedDialogStyle4(topBar, "取消本机号码一键登录")
            }
        })
    }

    /**
     * 运营商校验
     *
     * @param accessToken 一键登录SDK返回的accessCode
     * @param token       一键登录SDK返回的token
     */
    private fun requestOneClickCheck(token: String, accessToken: String) {
        // The signature is computed from this map before it is added, so it covers every field
        // except itself. The timestamp and a 32-character nonce, a UUID with its dashes removed,
        // make each request's fields differ.
        val params = HashMap<String, String>()
        params["token"] = token
        params["accessToken"] = accessToken
        params["secretId"] = "YOUR_SECRET_ID"
        params["businessId"] = "YOUR_BUSINESS_ID"
        params["version"] = "v1"
        params["timestamp"] = System.currentTimeMillis().toString()
        val nonce: String = UUID.randomUUID().toString()
        params["nonce"] = nonce.replace("-", "")
        val request: RxHttpFormParam = RxHttp.postForm("https://ye.dun.163.com/v1/oneclick/check")
        request.addAll(params)
        request.add(
            "signature",
            DigestUtils.signParams("YOUR_SECRET_KEY", params)
        )
        // RxLife.toMain delivers the result on the main thread and ties the subscription to this
        // activity's lifecycle.
        request.asClass(MobileLoginCheckModel::class.java).to(RxLife.toMain(this))
            .subscribe({
                if (it.code == 200) {    //成功
                    val phone = it.data.phone
                    // The verified phone is passed as each of the first three register arguments,
                    // with type "5".
                    register(phone, phone, phone, "5")
                } else {
                    // A non-200 code and a network error both close the dialog and prefetch again;
                    // they differ only in the message shown.
                    dismissLoadingDialog()
                    resetLoginState()
                    println("${it.code}, ${it.msg}")
                    showTimedDialogStyle4(topBar, "登录失败，请重试")
                }
            }) {
                dismissLoadingDialog()
                resetLoginState()
                showTimedDialogStyle4(topBar, "网络异常，请重试！")
            }
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, isBuy: Boolean) {
            // Picks the screen before opening it: a null phoneInfo or an empty mobile opens
            // password login instead. A null context opens nothing.
            if (OneKeyLoginManager.getInstance().phoneInfo == null
                || OneKeyLoginManager.getInstance().phoneInfo.mobile.isEmpty()
            ) {
                //密码登录
                context?.apply {
                    startActivity<LoginPasswordActivity>("isBuy" to isBuy)
                }
            } else {
                //手机一键登录
                context?.apply {
                    startActivity<LoginIndexActivity>("isBuy" to isBuy)
                }
            }
        }
    }
}
