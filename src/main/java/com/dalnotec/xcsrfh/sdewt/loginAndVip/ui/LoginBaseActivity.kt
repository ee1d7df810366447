/*
 * Drives sign-in for a login screen through three paths (Huawei account, WeChat OAuth and
 * username/password), each ending in a form POST whose ApiModel reply decides success. Huawei and
 * WeChat both turn the third-party identity into a call to register, passing the openid as both
 * username and password with loginType "4" or "2". When the server answers code 1 to a
 * registration, register switches to loginWithPassword. Either success path stores the returned
 * User in UserSessionManager, may open the VIP center, sets RESULT_OK and finishes. initView must
 * run before the click handlers, because it registers the activity-result launchers those handlers
 * use.
 */
package com.dalnotec.xcsrfh.sdewt.loginAndVip.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.app.base.common.ad.DeviceBrand
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime
import app.module.base.common.util.SignUtils
import app.module.base.common.util.SupportConfig
import app.module.base.common.util.UserSessionManager
import app.module.base.common.util.WxAuthHelper
import com.appconfig.core.review.ReviewMode
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.request.AccountAuthParamsHelper
import com.huawei.hms.support.account.result.AuthAccount
import com.huawei.hms.support.account.service.AccountAuthService
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.rxjava.rxlife.RxLife
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.dalnotec.xcsrfh.sdewt.App
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.base.BaseActivity
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.ApiModel
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.User
import com.dalnotec.xcsrfh.sdewt.loginAndVip.wechatpay.WechatLoginModel
import com.dalnotec.xcsrfh.sdewt.loginAndVip.wechatpay.WechatUserInfo
import rxhttp.wrapper.param.RxHttp

/**
 * 登录页基类，封装微信/华为登录、密码登录等通用逻辑。
 *
 *
 * 子类需实现：
 * - [getTopBar]：返回 TopBar（微信/华为/密码登录的提示都依赖它）
 * - [onLoginSuccess]：登录成功后的后续动作
 */
@SuppressLint("SetTextI18n")
abstract class LoginBaseActivity : BaseActivity() {
    /**
     * Receives the interactive Huawei sign-in screen's result; assigned in initView and launched
     * only after silent sign-in fails with an ApiException.
     */
    private lateinit var mHuaweiLogin: ActivityResultLauncher<Intent>
    /**
     * Read from the "isBuy" intent extra in initView and false when absent; when true, a
     * successful login by a non-VIP user also opens VipCenterActivity.
     */
    var isBuy: Boolean = false
        private set
    /**
     * Public so callers can start other login screens through it; a RESULT_OK from those screens
     * is passed on to this activity's caller.
     */
    lateinit var otherLogin: ActivityResultLauncher<Intent>

    /** 提供 TopBar，供各 Toast 调用使用。  */
    abstract fun getTopBar(): QMUITopBarLayout

    /** 登录成功后的处理。  */
    abstract fun onLoginSuccess()

    override fun isImmersiveMode(): Boolean {
        return true
    }

    /**
     * Registers both result launchers, and AndroidX only allows that before the activity reaches
     * STARTED, so this has to be called during creation.
     */
    fun initView() {
        val backButton = getTopBar().addLeftImageButton(R.mipmap.icon_topbar_back, R.id.qmui_topbar_item_left_back)
        // 400ms 内的重复点击忽略（可勾选控件除外）
        backButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // The last click time is stored per view and is updated only by accepted clicks: with
            // clicks at 1000, 1300 and 1500 ms, the 1300 click is ignored (300 ≤ 400) and the 1500
            // click finishes (500 > 400 measured from 1000).
            if (currentTimeMillis - getLastClickTime(backButton) > 400L || backButton is Checkable) {
                setLastClickTime(backButton, currentTimeMillis)
                finish()
            }
        }

        getTopBar().setBackgroundAlpha(0)
        // Falls back to the field's current value, so it stays false when the extra is missing.
        isBuy = getIntent().getBooleanExtra("isBuy", isBuy)
        // The Huawei button is visible only when DeviceBrand.isVivo() and ReviewMode.isEnabled()
        // are both true, and gone in every other case.
        findViewById<View>(R.id.iv_huawei_login).setVisibility(if (DeviceBrand.isVivo() && ReviewMode.isEnabled())
            View.VISIBLE
        else
            View.GONE)
        // A result with no data intent is dropped with no message to the user.
        mHuaweiLogin = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.getData() == null) {
                return@registerForActivityResult
            }
            // A successful parse takes the same loginWithHuaweiAccount path as a successful silent
            // sign-in; a failure shows the status code's message from SupportConfig.
            val authAccountTask = AccountAuthManager.parseAuthResultFromIntent(result.getData())
            if (authAccountTask.isSuccessful()) {
                // The sign-in is successful.
                loginWithHuaweiAccount(authAccountTask.getResult())
            } else {
                // The sign-in failed.
                val statusCode: Int = (authAccountTask.getException() as ApiException).statusCode
                showTimedDialogStyle4(getTopBar(), "华为账号登录失败" + "\n" + SupportConfig.getErrorMessage(statusCode))
            }
        }

        // 微信登录
        if ("YOUR_WECHAT_APP_ID".isEmpty()) {
            findViewById<View>(R.id.iv_wechat_login).setVisibility(View.GONE)
        } else {
            WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).registerApp("YOUR_WECHAT_APP_ID")
        }

        // 其它登录方式
        otherLogin = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.getResultCode() == RESULT_OK) {
                // Passes the other screen's success back to this activity's caller and closes, so
                // the caller sees a single RESULT_OK.
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Requires the policy-agreement view to be selected, then starts WeChat auth; only onSuccess
     * goes on with the returned code, while error and cancel just show a notice.
     */
    fun onWechatLoginClick() {
        if (!findViewById<ImageView>(R.id.login_policy_agree).isSelected()) {
            showTimedDialogStyle4(getTopBar(), "请阅读并同意隐私政策和用户协议")
            return
        }

        WxAuthHelper.init(this, "YOUR_WECHAT_APP_ID")
        WxAuthHelper.getInstance().requestLogin(object : WxAuthHelper.LoginCallback {
            override fun onSuccess(code: String) {
                requestWechatToken(code)
            }

            override fun onError() {
                showTimedDialogStyle4(getTopBar(), "登录失败")
            }

            override fun onCancel() {
                showTimedDialogStyle4(getTopBar(), "用户取消")
            }
        })
    }

    /**
     * Tries a silent sign-in first, so a Huawei account that is already authorized logs in without
     * any UI.
     */
    fun onHuaweiLoginClick() {
        if (!findViewById<ImageView>(R.id.login_policy_agree).isSelected()) {
            showTimedDialogStyle4(getTopBar(), "请阅读并同意隐私政策和用户协议")
            return
        }
        val authParams: AccountAuthParams
        val service: AccountAuthService
        val mAuthParam: AccountAuthParamsHelper = AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
        authParams = mAuthParam.createParams()
        // Uses the SDK's default auth parameters; the resulting service supplies both the silent
        // sign-in task and the interactive sign-in intent.
        service = AccountAuthManager.getService(this, authParams)

        // 静默登录
        val authAccountTask = service.silentSignIn()
        authAccountTask.addOnSuccessListener {
            loginWithHuaweiAccount(it)
        }

        // Only an ApiException falls back to the interactive screen, whose result arrives in the
        // mHuaweiLogin callback; any other failure just shows a message.
        authAccountTask.addOnFailureListener { e ->
            if (e is ApiException) {
                val intent: Intent = service.getSignInIntent()
                intent.putExtra("intent.extra.isfullscreen", true)
                mHuaweiLogin.launch(intent)
            } else {
                showTimedDialogStyle4(getTopBar(), "华为账号登录失败")
            }
        }
    }

    /**
     * The Huawei openId serves as both username and password, and register hashes it with MD5
     * before sending.
     */
    private fun loginWithHuaweiAccount(authAccount: AuthAccount) {
        showMessageDialog("正在登录")
        register(
            authAccount.getDisplayName(),
            authAccount.getOpenId(),
            authAccount.getOpenId(),
            "4")
    }

    /**
     * Exchanges the authorization code for an access token and openid, then chains to
     * getWechatUserInfo. The loading dialog opened here stays up until register finishes or an
     * error step dismisses it.
     */
    private fun requestWechatToken(code: String) {
        showMessageDialog("正在登录")
        val url: String = String.format(
            "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
            "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code)
        // RxLife.toMain delivers results on the main thread and ties the subscription to this
        // activity's lifecycle, so the callbacks can touch views safely.
        RxHttp.get(url)
            .asClass(WechatLoginModel::class.java)
            .to(RxLife.toMain(this))
            .subscribe({ wechatLoginModel ->
                val openId: String = wechatLoginModel.openid
                val token: String = wechatLoginModel.access_token
                getWechatUserInfo(openId, token)
            }) { throwable ->
                dismissLoadingDialog()
                showTimedDialogStyle4(getTopBar(), "登录失败，请重试")
            }
    }

    /**
     * Fetches the WeChat profile; a non-empty errcode in an otherwise successful response is
     * treated as a failure.
     */
    private fun getWechatUserInfo(openId: String, token: String) {
        val url: String = String.format(
            "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s&lang=zh_CN",
            token, openId)
        RxHttp.get(url)
            .asClass(WechatUserInfo::class.java)
            .to(RxLife.toMain(this))
            .subscribe({ userInfo ->
                if (userInfo.errcode != null && !userInfo.errcode.isEmpty()) {
                    dismissLoadingDialog()
                    showTimedDialogStyle4(getTopBar(), "登录失败，请重试")
                    return@subscribe
                }
                // WeChat logins register with loginType "2", using the openid as both username and
                // password.
                register(
                    userInfo.nickname,
                    userInfo.openid,
                    userInfo.openid,
                    "2")
            }) { throwable ->
                dismissLoadingDialog()
                showTimedDialogStyle4(getTopBar(), "登录失败，请重试")
            }
    }

    /**
     * Sends the MD5 hash of the password rather than the plain text, and stores that same hash on
     * the returned User. Only code 200 counts as success; any other code shows the server's msg,
     * or a generic network message when msg is empty.
     */
    fun loginWithPassword(name: String, password: String, loginType: String) {
        val pwdMd5: String = SignUtils.md5(password)
        val request = RxHttp.postForm("api/doLoginOnNew")
        request.add("appid", "YOUR_APP_ID")
        request.add("username", name)
        request.add("pwd", pwdMd5)
        request.add("loginType", loginType)
        request.add("appname", getString(R.string.app_name))
        request.add("packageName", App.getInstance().getPackageName())
        request.asClass(ApiModel::class.java)
            .to(RxLife.toMain(this))
            .subscribe({ data ->
                dismissLoadingDialog()
                if (data.code == 200) {
                    onLoginSuccess()
                    Toast.makeText(this@LoginBaseActivity, "登录成功", Toast.LENGTH_SHORT).show()
                    val userInfo: User = data.obj
                    userInfo.setPassword(pwdMd5)
                    UserSessionManager.getInstance().updateUser(userInfo)
                    // Runs after updateUser, so isVip() reflects the user the server just
                    // returned.
                    if (isBuy && !UserSessionManager.getInstance().isVip()) {
                        VipCenterActivity.start(mContext)
                    }
                    setResult(RESULT_OK)
                    this@LoginBaseActivity.finish()
                } else {
                    if (!TextUtils.isEmpty(data.msg)) {
                        showTimedDialogStyle4(getTopBar(), data.msg)
                    } else {
                        showTimedDialogStyle4(getTopBar(), "网络异常，请重试！")
                    }
                }
            }) { throwable ->
                dismissLoadingDialog()
                showTimedDialogStyle4(getTopBar(), "登录失败")
            }
    }

    /**
     * Also serves as the login entry for third-party accounts: code 200 completes the sign-in, and
     * code 1 hands the raw username and password to loginWithPassword.
     */
    fun register(nickName: String, username: String, password: String, loginType: String) {
        val pwdMd5: String = SignUtils.md5(password)
        val request = RxHttp.postForm("api/doRegisterOnNew")
        request.add("appid", "YOUR_APP_ID")
        request.add("username", username)
        request.add("pwd", pwdMd5)
        request.add("loginType", loginType)
        request.add("nickName", nickName)
        request.add("appname", getString(R.string.app_name))
        request.add("packageName", App.getInstance().getPackageName())
        request.asClass(ApiModel::class.java)
            .to(RxLife.toMain(this))
            .subscribe({ data ->
                if (data.code == 200) {
                    // onLoginSuccess and the toast come before the session update, the same order
                    // as in loginWithPassword.
                    dismissLoadingDialog()
                    onLoginSuccess()
                    Toast.makeText(this@LoginBaseActivity, "登录成功", Toast.LENGTH_SHORT).show()
                    val userInfo: User = data.obj
                    userInfo.setPassword(pwdMd5)
                    UserSessionManager.getInstance().updateUser(userInfo)
                    if (isBuy && !UserSessionManager.getInstance().isVip()) {
                        VipCenterActivity.start(mContext)
                    }
                    setResult(RESULT_OK)
                    this@LoginBaseActivity.finish()
                    return@subscribe
                } else if (data.code == 1) {
                    // 账号已存在，改为登录
                    loginWithPassword(username, password, loginType)
                    // The loading dialog is left open here on purpose, since loginWithPassword's
                    // callbacks dismiss it.
                    return@subscribe
                }

                // Reached for any code other than 200 or 1.
                dismissLoadingDialog()
                if (!TextUtils.isEmpty(data.msg)) {
                    showTimedDialogStyle4(getTopBar(), data.msg)
                } else {
                    showTimedDialogStyle4(getTopBar(), "网络异常，请重试！")
                }
            }) { throwable ->
                dismissLoadingDialog()
                showTimedDialogStyle4(getTopBar(), "网络异常，请重试！")
            }
    }
}
