/*
 * Shows a screen listing personal-data categories, where each of four rows opens PrivacyActivity
 * with its own number from 4 to 7 and the top-bar back button closes the screen. Every click
 * handler shares the same debounce: it compares the current time with a per-view last-click time,
 * and stores the new time before acting. Callers should enter through the companion start, which
 * only opens the screen for a logged-in session.
 */
package com.dalnotec.xcsrfh.sdewt.activity

import android.content.Context
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.base.BaseActivity
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.LoginIndexActivity
import org.jetbrains.anko.startActivity
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime
import app.module.base.common.util.UserSessionManager

class UserInfoCollectActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return 2131492951
    }

    override fun init() {
        val topBar = findViewById<QMUITopBarLayout>(R.id.topBar)
        // The title is a literal string rather than a string resource.
        topBar.setTitle("个人信息收集清单")
        val backButton: View = topBar.addLeftBackImageButton()
        // Clicks within 400 ms of the last one are ignored, except on checkable views
        backButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Example: with the last click at 1000 ms, a tap at 1300 gives 300, which is not over
            // 400, so it is ignored; a tap at 1401 gives 401 and passes.
            if (currentTimeMillis - getLastClickTime(backButton) > 400L || backButton is Checkable) {
                setLastClickTime(backButton, currentTimeMillis)
                finish()
            }
        }
        initViewClicks()
    }

    fun initViewClicks() {
        // Clicks within 400 ms of the last one are ignored, except on checkable views
        val userInfoView = findViewById<TextView>(R.id.tvUserInfo)
        // Each row keeps its own last-click time, so a fast tap on one row does not block a tap on
        // another.
        userInfoView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - getLastClickTime(userInfoView) > 400L || userInfoView is Checkable) {
                setLastClickTime(userInfoView, currentTimeMillis)
                // The four rows differ only in the number passed to PrivacyActivity.start: 4, 5, 6
                // and 7 in order.
                PrivacyActivity.start(this@UserInfoCollectActivity, 4)
            }
        }
        val userIdCardInfoView = findViewById<TextView>(R.id.tvUserIdCardInfo)
        userIdCardInfoView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - getLastClickTime(userIdCardInfoView) > 400L || userIdCardInfoView is Checkable) {
                setLastClickTime(userIdCardInfoView, currentTimeMillis)
                PrivacyActivity.start(this@UserInfoCollectActivity, 5)
            }
        }
        val userServiceInfoView = findViewById<TextView>(R.id.tvUserServiceInfo)
        userServiceInfoView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - getLastClickTime(userServiceInfoView) > 400L || userServiceInfoView is Checkable) {
                setLastClickTime(userServiceInfoView, currentTimeMillis)
                PrivacyActivity.start(this@UserInfoCollectActivity, 6)
            }
        }
        val userDeviceView = findViewById<TextView>(R.id.tvUserDevice)
        userDeviceView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - getLastClickTime(userDeviceView) > 400L || userDeviceView is Checkable) {
                setLastClickTime(userDeviceView, currentTimeMillis)
                PrivacyActivity.start(this@UserInfoCollectActivity, 7)
            }
        }
    }

    companion object {


        fun start(context: Context) {
            // Logged-out callers are sent to the login screen instead of this one.
            if (UserSessionManager.getInstance().isLoggedIn()) {
                context.startActivity<UserInfoCollectActivity>()
            } else {
                LoginIndexActivity.start(context, false)
            }
        }
    }
}
