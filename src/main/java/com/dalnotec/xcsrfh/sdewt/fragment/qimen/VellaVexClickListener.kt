/*
 * A click listener with debouncing for the chart action. It checks the user session, then either
 * starts the login screen or passes the click to the fragment's onVellaVexClicked.
 */
package com.dalnotec.xcsrfh.sdewt.fragment.qimen

import android.view.View
import android.widget.Checkable

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.LoginIndexActivity

import app.module.base.common.util.UserSessionManager
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime

/** 点击排盘，未登录时跳转登录页面  */
class VellaVexClickListener(
    private val targetView: View,
    private val intervalMillis: Long,
    private val fragment: YanPanFragment
) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View) {
        val currentTime = java.lang.System.currentTimeMillis()

        if (currentTime - targetView.getLastClickTime() > intervalMillis || targetView is Checkable) {
            // The time is stored before the login check, so a click that opens login still starts
            // a new debounce window.
            targetView.setLastClickTime(currentTime)
            val openAccurateVersion = targetView as QMUIAlphaTextView
            // The fragment's handler runs only for a logged-in session; otherwise login is started
            // with the fragment's context and false.
            if (!UserSessionManager.getInstance().isLoggedIn()) {
                //跳转到登录页面
                LoginIndexActivity.start(
                        fragment.fragmentContext,
                        false
                )
            } else {
                fragment.onVellaVexClicked()
            }
        }
    }
}
