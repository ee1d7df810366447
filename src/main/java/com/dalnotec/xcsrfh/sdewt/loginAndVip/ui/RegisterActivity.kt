/*
 * Runs the account registration screen: init sets the title and hides the other-login hint when
 * neither third-party button is visible. Every click goes through registerBtnClick, which finds
 * the clicked control by comparing it against views looked up by id. The selected flags of the
 * password toggles and the agreement image hold the screen's state; validateAndRegister reads the
 * agreement flag before handing the input to the inherited register call.
 */
package com.dalnotec.xcsrfh.sdewt.loginAndVip.ui

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.activity.PrivacyActivity
import app.bazi.module.module.common.util.ClickThrottle

class RegisterActivity : LoginBaseActivity() {

    override fun getLayoutId(): Int {
        return 2131493203
    }

    override fun getTopBar(): QMUITopBarLayout {
        return findViewById(R.id.topBar)
    }

    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("账号注册")

        // The hint check below runs after initView, so it reads whatever visibility the
        // third-party buttons have once that call returns.
        initView()

        //没有可见的第三方登录方式时隐藏提示
        if (findViewById<QMUIAlphaTextView>(R.id.login_huawei).visibility != View.VISIBLE &&
            findViewById<QMUIAlphaTextView>(R.id.login_wechat).visibility != View.VISIBLE
        ) {
            findViewById<ImageView>(R.id.ivOtherTips).visibility = View.GONE
        }
    }

    /**
     * Click handler shared by many controls. The throttle check comes first, so a rapid repeat
     * click is dropped before any branch runs. Only the first branch whose view matches v runs,
     * and a view matching none of them does nothing.
     */
    fun registerBtnClick(v: View) {
        if (ClickThrottle.isThrottled()) {
            return
        }

        if (v == findViewById<QMUIAlphaTextView>(R.id.login_huawei)) {
            onHuaweiLoginClick()
        } else if (v == findViewById<QMUIAlphaTextView>(R.id.login_wechat)) {
            onWechatLoginClick()
        } else if (v == findViewById<QMUIAlphaImageButton>(R.id.passwordOp)) {
            // The button's selected flag records whether the password is shown. It is flipped
            // first and the branch reads the new value: selected swaps in
            // HideReturnsTransformationMethod (plain text), unselected swaps in
            // PasswordTransformationMethod (masked).
            findViewById<QMUIAlphaImageButton>(R.id.passwordOp).setSelected(
                !findViewById<QMUIAlphaImageButton>(R.id.passwordOp).isSelected
            )
            if (findViewById<QMUIAlphaImageButton>(R.id.passwordOp).isSelected) {
                findViewById<QMUIAlphaImageButton>(R.id.passwordOp)
                    .setImageResource(2131624294)
                findViewById<EditText>(R.id.et_password)
                    .setTransformationMethod(HideReturnsTransformationMethod.getInstance())
            } else {
                findViewById<QMUIAlphaImageButton>(R.id.passwordOp)
                    .setImageResource(2131624293)
                findViewById<EditText>(R.id.et_password)
                    .setTransformationMethod(PasswordTransformationMethod.getInstance())
            }
            // Moves the caret to the end of the text after the transformation method is swapped.
            findViewById<EditText>(R.id.et_password).setSelection(
                findViewById<EditText>(
                    R.id.et_password
                ).length()
            )
        } else if (v == findViewById<QMUIAlphaImageButton>(R.id.password1Op)) {
            // Same toggle for the confirmation field, with its own flag, so each field shows or
            // hides independently.
            findViewById<QMUIAlphaImageButton>(R.id.password1Op).setSelected(
                !findViewById<QMUIAlphaImageButton>(R.id.password1Op).isSelected
            )
            if (findViewById<QMUIAlphaImageButton>(R.id.password1Op).isSelected) {
                findViewById<QMUIAlphaImageButton>(R.id.password1Op)
                    .setImageResource(2131624294)
                findViewById<EditText>(R.id.et_password1)
                    .setTransformationMethod(HideReturnsTransformationMethod.getInstance())
            } else {
                findViewById<QMUIAlphaImageButton>(R.id.password1Op)
                    .setImageResource(2131624293)
                findViewById<EditText>(R.id.et_password1)
                    .setTransformationMethod(PasswordTransformationMethod.getInstance())
            }
            findViewById<EditText>(R.id.et_password1).setSelection(
                findViewById<EditText>(
                    R.id.et_password1
                ).length()
            )
        } else if (v == findViewById<QMUIAlphaTextView>(R.id.register)) {
            validateAndRegister()
        } else if (v == findViewById<TextView>(R.id.login_privacy_policy)) {
            // The second argument selects the page: 0 from the privacy policy link, 1 from the
            // user agreement link.
            PrivacyActivity.start(activityContext, 0)
        } else if (v == findViewById<TextView>(R.id.login_user_agreement)) {
            PrivacyActivity.start(activityContext, 1)
        } else if (v == findViewById<LinearLayout>(R.id.login_policy)) {
            // The image's selected flag is the only record of agreement, and validateAndRegister
            // refuses to register while it is unset.
            findViewById<ImageView>(R.id.login_policy_agree).setSelected(
                !findViewById<ImageView>(R.id.login_policy_agree).isSelected
            )
            if (findViewById<ImageView>(R.id.login_policy_agree).isSelected) {
                findViewById<ImageView>(R.id.login_policy_agree).setImageResource(2131624279)
            } else {
                findViewById<ImageView>(R.id.login_policy_agree).setImageResource(2131624278)
            }
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows a timed dialog on the top bar and
     * returns. Example: account "abc" has length 3, which is below 6, so it stops at the
     * account-length message and the passwords are never read. Lengths count raw characters with
     * no trimming, so spaces count too.
     */
    fun validateAndRegister() {
        val account: String = findViewById<EditText>(R.id.et_account).getText().toString()
        if (account.isEmpty()) {
            showTimedDialogStyle4(findViewById<QMUITopBarLayout>(R.id.topBar), "请输入账号")
            return
        } else if (account.length < 6) {
            showTimedDialogStyle4(findViewById<QMUITopBarLayout>(R.id.topBar), "账号的长度不能少于6个字符")
            return
        }
        val password: String = findViewById<EditText>(R.id.et_password).getText().toString()
        if (password.isEmpty()) {
            showTimedDialogStyle4(findViewById<QMUITopBarLayout>(R.id.topBar), "请输入密码")
            return
        }
        if (password.length < 6) {
            showTimedDialogStyle4(findViewById<QMUITopBarLayout>(R.id.topBar), "密码的长度不能少于6个字符")
            return
        }
        val password1: String = findViewById<EditText>(R.id.et_password1).getText().toString()
        // Exact, case-sensitive comparison. The confirmation needs no length check of its own,
        // because it can only match a password that already passed one.
        if (password != password1) {
            showTimedDialogStyle4(findViewById<QMUITopBarLayout>(R.id.topBar), "密码不一致")
            return
        }
        if (!findViewById<ImageView>(R.id.login_policy_agree).isSelected()) {
            showTimedDialogStyle4(findViewById<QMUITopBarLayout>(R.id.topBar), "请阅读并勾选用户协议")
            return
        }
        // The account text is passed as both of the first two arguments, with the literal "1" as
        // the last.
        register(account, account, password, "1")
    }

    override fun onLoginSuccess() {

    }

    /**
     * Always returns true.
     */
    override fun isImmersiveMode(): Boolean {
        return true
    }
}
