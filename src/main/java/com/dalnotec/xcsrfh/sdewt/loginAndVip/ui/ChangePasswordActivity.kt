/*
 * A password change screen for the signed-in user, with three password fields (current, new and
 * confirmation), each paired with a toggle that shows or masks its text. Taps reach
 * changePasswordBtnClick, which picks the tapped control by reference. The change control runs
 * checkAndChangePassword, which checks the fields in order and then calls changePassword.
 * changePassword shows a waiting dialog and posts both passwords as MD5 hashes. On success it
 * stores the new hash on the session user and closes the screen; in every other case it dismisses
 * the dialog and shows a message.
 */
package com.dalnotec.xcsrfh.sdewt.loginAndVip.ui

import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Checkable
import android.widget.Toast

import app.bazi.module.module.common.util.ClickThrottle
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime
import app.module.base.common.util.SignUtils
import app.module.base.common.util.UserSessionManager
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.base.BaseActivity
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.ApiModel

import com.rxjava.rxlife.RxLife

import kotlinx.android.synthetic.main.activity_change_password.*

import rxhttp.wrapper.param.RxHttp

import io.reactivex.rxjava3.functions.Consumer

class ChangePasswordActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_change_password
    }

    override fun init() {
        val backButton = topBar.addLeftImageButton(R.drawable.icon_back, R.id.topbar_left_button)
        backButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Ignore repeated clicks within 400 ms, except on checkable views
            if (currentTimeMillis - getLastClickTime(backButton) > 400L || backButton is Checkable) {
                // Saving the time of an accepted click makes the next click wait out the 400 ms
                // window, so a click at 1000 ms followed by one at 1300 ms (300 ms apart) is
                // ignored.
                setLastClickTime(backButton, currentTimeMillis)
                finish()
            }
        }
        topBar.setBackgroundAlpha(0)
    }


    fun changePasswordBtnClick(v: View) {
        // Returns before any toggle or request when ClickThrottle reports a recent click, so a
        // double tap cannot flip a field twice or send the request twice.
        if (ClickThrottle.isThrottled()) {
            return
        }
        // Each toggle's selected state serves as its "text visible" flag, so each tap flips it and
        // then applies the matching icon and transformation.
        if (v === login_password_op) {
            login_password_op.setSelected(!login_password_op.isSelected())
            if (login_password_op.isSelected()) {
                login_password_op.setImageResource(R.drawable.pass_visuable)
                // HideReturnsTransformationMethod shows the characters as typed, and
                // PasswordTransformationMethod masks them.
                login_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
            } else {
                login_password_op.setImageResource(R.drawable.pass_gone)
                login_password.setTransformationMethod(PasswordTransformationMethod.getInstance())
            }
            // Puts the cursor back at the end of the text after the display mode changes, so
            // typing continues after the last character.
            login_password.setSelection(login_password.getText().length)
        } else if (v === login_password_op1) {
            login_password_op1.setSelected(!login_password_op1.isSelected())
            if (login_password_op1.isSelected()) {
                login_password_op1.setImageResource(R.drawable.pass_visuable)
                login_password1.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
            } else {
                login_password_op1.setImageResource(R.drawable.pass_gone)
                login_password1.setTransformationMethod(PasswordTransformationMethod.getInstance())
            }
            login_password1.setSelection(login_password1.getText().length)
        } else if (v === login_password_op2) {
            login_password_op2.setSelected(!login_password_op2.isSelected())
            if (login_password_op2.isSelected()) {
                login_password_op2.setImageResource(R.drawable.pass_visuable)
                login_password2.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
            } else {
                login_password_op2.setImageResource(R.drawable.pass_gone)
                login_password2.setTransformationMethod(PasswordTransformationMethod.getInstance())
            }
            login_password2.setSelection(login_password2.getText().length)
        } else if (v === change) {
            checkAndChangePassword()
        }
    }

    /**
     * The checks stop at the first failure and show its message, so only one problem is reported
     * per tap.
     */
    fun checkAndChangePassword() {
        val oldpassword = login_password.getText().toString()

        if (oldpassword.length == 0) {
            showTimedDialogStyle4(topBar, "请输入当前密码")
            return
        }
        val password = login_password1.getText().toString()

        if (password.length == 0) {
            showTimedDialogStyle4(topBar, "请输入新密码")
            return
        }
        // The minimum is counted in string length, so "12345" (5) is rejected and "123456" (6)
        // passes.
        if (password.length < 6) {
            showTimedDialogStyle4(topBar, "新密码的长度不能少于6个字符")
            return
        }
        val repPassword = login_password2.getText().toString()

        // This is an exact comparison, so a difference in case or a trailing space fails it. An
        // empty confirmation also fails here, because the new password cannot be empty at this
        // point.
        if (repPassword != password) {
            showTimedDialogStyle4(topBar, "密码不一致")
            return
        }
        changePassword(oldpassword, password)
    }

    /**
     * repPassword receives the new password from checkAndChangePassword.
     */
    fun changePassword(oldpass: String, repPassword: String) {
        showMessageDialog("请稍后...")
        // The new password is hashed once, and that value is both sent as newPsw and stored on the
        // user after success.
        val md5 = SignUtils.md5(repPassword)

        val request = RxHttp.postForm("api/updatePswOnNew")
        request.add("appid", "YOUR_APP_ID")
        request.add("username", UserSessionManager.getInstance().currentUser.username)
        request.add("oldPsw", SignUtils.md5(oldpass))
        request.add("newPsw", md5)
        // RxLife.toMain delivers the result on the main thread and ties the subscription to this
        // activity's lifecycle.
        request.asClass(ApiModel::class.java)
                .to(RxLife.toMain(this@ChangePasswordActivity))
                .subscribe(Consumer { userApiModel ->
                    dismissLoadingDialog()
                    if (userApiModel.code == 200) {
                        val toast = Toast.makeText(this@ChangePasswordActivity, "密码修改成功", Toast.LENGTH_SHORT)
                        toast.show()
                        val user = userApiModel.obj
                        // The returned user gets the locally computed hash before it is saved to
                        // the session.
                        user.password = md5
                        UserSessionManager.getInstance().updateUser(user)
                        finish()
                    } else {
                        // TextUtils.isEmpty treats null and "" alike, so a failure with no server
                        // message falls back to the generic retry text.
                        if (TextUtils.isEmpty(userApiModel.msg)) {
                            showTimedDialogStyle4(topBar, "网络异常，请重试！")
                        } else {
                            showTimedDialogStyle4(topBar, userApiModel.msg)
                        }
                    }
                }, Consumer { throwable ->
                    dismissLoadingDialog()
                    // The throwable is not inspected, so every request error shows the same
                    // failure message.
                    showTimedDialogStyle4(topBar, "密码修改失败")
                })
    }
}
