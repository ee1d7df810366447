/*
 * Throttled submit handler. A logged-out user is sent to LoginIndexActivity, and a logged-in user
 * goes on to fragment.checkAndSubmit. target must be a QMUIAlphaTextView for the cast.
 */
package com.dalnotec.xcsrfh.sdewt.fragment.qimen

import android.view.View

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.LoginIndexActivity

import app.module.base.common.util.UserSessionManager
import app.bazi.module.module.common.util.lastClickTime

class SubmitClickListener(
    private val target: View,
    private val interval: Long,
    private val fragment: MingLiFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()

        if (now - target.lastClickTime > interval || target is android.widget.Checkable) {
            target.lastClickTime = now
            (target as QMUIAlphaTextView).run {
                if (!UserSessionManager.getInstance().isLoggedIn()) {
                    // This click submits nothing; the user has to tap again after logging in.
                    LoginIndexActivity.start(fragment.mContext, false)
                } else {
                    fragment.checkAndSubmit()
                }
            }

        }
    }
}
