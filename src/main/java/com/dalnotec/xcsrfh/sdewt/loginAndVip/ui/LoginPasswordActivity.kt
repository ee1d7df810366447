/*
 * Shows an account-and-password login screen whose clickable views all route through one handler,
 * loginPasswordBtnClick. That handler either opens other screens, toggles local view state
 * (password visibility, policy agreement) or starts a login. attemptLogin reads the account field,
 * the password field and the agreement icon's selected state. Only when all three checks pass does
 * it hand the credentials to loginWithPassword from the base class.
 */
package com.dalnotec.xcsrfh.sdewt.loginAndVip.ui

import android.content.Intent
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.activity.PrivacyActivity
import app.bazi.module.module.common.util.ClickThrottle

class LoginPasswordActivity : LoginBaseActivity() {
    override fun getTopBar(): QMUITopBarLayout
        = findViewById<View>(R.id.topBar) as QMUITopBarLayout
    override fun getLayoutId(): Int
        = 2131493202

    override fun init() {
        initView()
        findViewById<TextView>(R.id.tvWelcome).text = "欢迎登录" + getString(R.string.app_name)
        // The hint row is hidden only when neither the Huawei nor the WeChat button is visible. If
        // both are GONE it disappears; if either is VISIBLE it stays.
        if (findViewById<View>(R.id.login_huawei).visibility != View.VISIBLE && findViewById<View>(R.id.login_wechat).visibility != View.VISIBLE) {
            findViewById<View>(R.id.ivOtherTips).visibility = View.GONE
        }
    }

    /**
     * Identifies the tapped view by reference against each known view; the first match handles the
     * click and returns. When ClickThrottle reports a throttled click, the whole tap is ignored.
     */
    fun loginPasswordBtnClick(v: View) {
        if (ClickThrottle.isThrottled()) return
        if (v === findViewById<View>(R.id.login_huawei)) {
            onHuaweiLoginClick()
            return
        }
        if (v === findViewById<View>(R.id.login_wechat)) {
            onWechatLoginClick()
            return
        }
        // The button's selected state is the visibility flag: selected shows the password as plain
        // text, unselected masks it. The caret is then moved to the end of the text so it stays
        // there after the switch.
        if (v === findViewById<View>(R.id.login_password_op)) {
            (findViewById<View>(R.id.login_password_op) as QMUIAlphaImageButton).setSelected(!(findViewById<View>(R.id.login_password_op) as QMUIAlphaImageButton).isSelected())
            if ((findViewById<View>(R.id.login_password_op) as QMUIAlphaImageButton).isSelected()) {
                (findViewById<View>(R.id.login_password_op) as QMUIAlphaImageButton).setImageResource(2131624294)
                (findViewById<View>(R.id.login_password) as EditText).setTransformationMethod(HideReturnsTransformationMethod.getInstance())
            } else {
                (findViewById<View>(R.id.login_password_op) as QMUIAlphaImageButton).setImageResource(2131624293)
                (findViewById<View>(R.id.login_password) as EditText).setTransformationMethod(PasswordTransformationMethod.getInstance())
            }
            (findViewById<View>(R.id.login_password) as EditText).setSelection((findViewById<View>(R.id.login_password) as EditText).getText().length)
            return
        }
        // Registration is launched through the otherLogin launcher rather than started directly,
        // and the current isBuy value is carried along.
        if (v === findViewById<View>(R.id.login_turn_register)) {
            val intent = Intent(activityContext, RegisterActivity::class.java)
            intent.putExtra("isBuy", isBuy)
            otherLogin.launch(intent)
            return
        }
        if (v === findViewById<View>(R.id.login)) {
            attemptLogin()
            return
        }
        // The same PrivacyActivity serves both documents: 0 opens the privacy policy and 1 opens
        // the user agreement.
        if (v === findViewById<View>(R.id.login_privacy_policy)) {
            PrivacyActivity.Companion.start(activityContext, 0)
            return
        }
        if (v === findViewById<View>(R.id.login_user_agreement)) {
            PrivacyActivity.Companion.start(activityContext, 1)
            return
        }
        // The agree icon's selected state is the only record of consent, and attemptLogin reads it
        // later.
        if (v === findViewById<View>(R.id.login_policy)) {
            (findViewById<View>(R.id.login_policy_agree) as ImageView).setSelected(!(findViewById<View>(R.id.login_policy_agree) as ImageView).isSelected())
            if ((findViewById<View>(R.id.login_policy_agree) as ImageView).isSelected()) {
                (findViewById<View>(R.id.login_policy_agree) as ImageView).setImageResource(2131624279)
            } else {
                (findViewById<View>(R.id.login_policy_agree) as ImageView).setImageResource(2131624278)
            }
        }
    }

    /**
     * 尝试登录
     */
    fun attemptLogin() {
        // Checks run in order (account, password, agreement), and the first failure shows its
        // message on the top bar and stops. Only a length of zero fails, so an account of two
        // spaces passes.
        val telephone: String = (findViewById<View>(R.id.login_account) as EditText).text.toString()
        if (telephone.length == 0) {
            showTimedDialogStyle4(findViewById<View>(R.id.topBar) as QMUITopBarLayout?, "请输入账号")
            return
        }
        val password: String = (findViewById<View>(R.id.login_password) as EditText).text.toString()
        if (password.length == 0) {
            showTimedDialogStyle4(findViewById<View>(R.id.topBar) as QMUITopBarLayout?, "请输入密码")
            return
        }
        if (!(findViewById<View>(R.id.login_policy_agree) as ImageView).isSelected) {
            showTimedDialogStyle4(findViewById<View>(R.id.topBar) as QMUITopBarLayout?, "请阅读并同意隐私政策和用户协议")
            return
        }
        // The progress message is shown before the login request starts.
        showMessageDialog("正在登录")
        loginWithPassword(telephone, password, "1")
    }

    override fun onLoginSuccess() {

    }
}
