/*
 * Shows the signed-in user's profile and VIP status from UserSessionManager and handles password
 * change, VIP renewal, logout and account deletion. init wires the back button, registers
 * resultLauncher, sets VIP view visibility from FuncSwitchUtils, and then fills the profile and
 * VIP fields. Taps go through userBtnClick. The VIP center is opened through resultLauncher, so
 * returning with RESULT_OK runs refreshVipInfo again. Deletion runs from the confirmation dialog
 * to requestDeleteAccount and then to one of the two handlers, which log out and close the screen
 * or show a timed failure message.
 */
package com.dalnotec.xcsrfh.sdewt.loginAndVip.ui

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.module.base.common.util.UserSessionManager
import app.module.base.common.util.VipTypeNames
import app.bazi.module.module.common.util.ClickThrottle
import app.bazi.module.module.common.util.ClickTimeUtils
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.base.BaseActivity
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.AdConfigModel
import com.dalnotec.xcsrfh.sdewt.util.FuncSwitchUtils
import com.rxjava.rxlife.RxLife
import rxhttp.wrapper.param.RxHttp

class UserActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_user
    }

    override fun init() {
        val topBar = findViewById<QMUITopBarLayout>(R.id.topBar)

        topBar.setTitle("个人中心")
        val view: View = topBar.addLeftBackImageButton()
        // Ignore clicks within 400 ms of the previous one
        view.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // The timestamp changes only on accepted clicks: clicks at 1000 and 1300 ms give 300,
            // which is not over 400, so the second is ignored, while a click at 1500 gives 500 and
            // passes. Checkable views skip the delay check.
            if (currentTimeMillis - ClickTimeUtils.getLastClickTime(view) > 400L || view is Checkable) {
                ClickTimeUtils.setLastClickTime(view, currentTimeMillis)
                finish()
            }
        }

        // Initialize ActivityResultLauncher
        resultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == RESULT_OK) {
                    // Refresh VIP info
                    refreshVipInfo()
                }
            }

        // 判断是否开启vip功能
        if (FuncSwitchUtils.isShowVellaVexPdf()) {
            // This sets only the starting visibility; refreshVipInfo later hides limitDayLayout
            // again when vipDay is empty.
            findViewById<View?>(R.id.viewVipType).visibility = View.VISIBLE
            findViewById<RelativeLayout?>(R.id.limitDayLayout).visibility = View.VISIBLE
            findViewById<TextView?>(R.id.vipState).visibility = View.VISIBLE
        } else {
            findViewById<View?>(R.id.viewVipType).visibility = View.GONE
            findViewById<RelativeLayout?>(R.id.limitDayLayout).visibility = View.GONE
            findViewById<TextView?>(R.id.vipState).visibility = View.GONE
        }
        // The profile must be filled after the visibility block, so that refreshVipInfo's
        // limitDayLayout choice overrides the one set above.
        refreshUserInfo()
        refreshVipInfo()
    }

    // 更新vip相关信息
    fun refreshVipInfo() {
        // 获取用户信息
        val user = UserSessionManager.getInstance().getCurrentUser()
        // Update VIP status display
        if (UserSessionManager.getInstance().isVip()) {
            // Hide Continue VIP button
            findViewById<TextView?>(R.id.continueVip).visibility = View.GONE
            findViewById<TextView?>(R.id.vipState).text = "已开通会员"
            if (!user.vipType.isNullOrEmpty()) {
                // An empty or null vipType leaves the vipType text as it already was.
                val typeName: String? = VipTypeNames.getVipTypeName(user.vipType)
                findViewById<TextView?>(R.id.vipType).text = typeName
            }
            // For vipType "0" a fixed label replaces the day count, and limitDayLayout visibility
            // is not touched.
            if ("0" == user.vipType) {
                findViewById<TextView?>(R.id.vipAvailableDays).text = "长期"
            } else {
                if (TextUtils.isEmpty(user.vipDay)) {
                    findViewById<View?>(R.id.limitDayLayout).visibility = View.GONE
                } else {
                    // The switch is checked again so that a non-empty vipDay cannot reveal the row
                    // when VIP features are off.
                    findViewById<View?>(R.id.limitDayLayout).visibility =
                        if (FuncSwitchUtils.isShowVellaVexPdf()) View.VISIBLE else View.GONE
                    findViewById<TextView?>(R.id.vipAvailableDays)
                        .text = user.vipDay
                }
            }
        } else {
            // Show Continue VIP button
            findViewById<TextView?>(R.id.continueVip).visibility = View.VISIBLE
            // The non-VIP case resets the text fields to fixed values but leaves limitDayLayout
            // visibility as it was.
            findViewById<TextView?>(R.id.vipState).text = "未开通会员"
            findViewById<TextView?>(R.id.vipType).text = "普通用户"
            findViewById<TextView?>(R.id.vipAvailableDays).text = "0"
        }
    }

    // 点击删除账号弹出选项框
    fun showDeleteAccountDialog() {
        val builder =
            QMUIDialog.MessageDialogBuilder(mContext)
        builder.setMessage(
            "1.注销账号不是退出登录，注销后不可恢复。\n" +
                    "2.当您选择注销账号时，您的所有私有数据包括会员权益、将被不可恢复\n" +
                    "3.因您注销账号造成的会员权益损失，由用户个人承担。"
        )
        builder.addAction("取消") { dialog, which ->
            dialog.dismiss() // Dismiss dialog on cancel
        }
        builder.addAction(
            "注销"
        ) { dialog, which ->
            dialog.dismiss() // Dismiss dialog first
            // The dialog closes before the request starts, so it is gone before the loading state
            // shows.
            requestDeleteAccount() // Then perform deletion
        }
        builder.show()
    }

    /**
     * 点击某个控件
     */
    fun userBtnClick(view: View) {
        // 防止点击过快
        if (ClickThrottle.isThrottled()) {
            // A throttled tap does nothing at all, for every button routed here.
            return
        }
        // Views are matched by identity against lookups by id; any other view falls through and
        // nothing happens.
        if (view === this.findViewById<View?>(R.id.changePassword)) {
            startActivity(Intent(this, ChangePasswordActivity::class.java))
        } else if (view === this.findViewById<View?>(R.id.continueVip)) {
            // The launch is skipped while resultLauncher is still null, which is the case until
            // init has run.
            resultLauncher?.launch(Intent(this, VipCenterActivity::class.java))
        } else if (view === this.findViewById<View?>(R.id.loginOut)) {
            // The session is cleared before finish, so the screen that comes back sees the
            // logged-out state.
            UserSessionManager.getInstance().logout()
            Toast.makeText(this, "退出登录成功", Toast.LENGTH_SHORT).show()
            finish()
        } else if (view === this.findViewById<View?>(R.id.delAccount)) {
            showDeleteAccountDialog()
        }
    }

    fun refreshUserInfo() {
        // 如果是用户自定义头像则显示它
        if (UserSessionManager.getInstance().hasCustomAvatar()) {
            val myAvatar: Int = R.mipmap.my_avatar
            findViewById<QMUIRadiusImageView2?>(R.id.header).setImageResource(myAvatar)
        } else {
            val myAvatar: Int = R.mipmap.my_avatar_default
            findViewById<QMUIRadiusImageView2?>(R.id.header).setImageResource(myAvatar)
        }
        // 如果是普通账号登陆 显示密码相关布局
        val user = UserSessionManager.getInstance().getCurrentUser()
        // loginType "1" shows username in both fields and offers password change. Any other value,
        // null included, shows nickName and hides that option.
        if ("1" == user.loginType) {
            findViewById<TextView?>(R.id.username).text = user.username
            findViewById<TextView?>(R.id.nick).text = user.username
            findViewById<View?>(R.id.changePassword).visibility = View.VISIBLE
        } else {
            findViewById<TextView?>(R.id.username).text = user.nickName
            findViewById<TextView?>(R.id.nick).text = user.nickName
            findViewById<View?>(R.id.changePassword).visibility = View.GONE
        }
    }

    // 注销账号网络请求
    fun requestDeleteAccount() {
        // Both outcome handlers call dismissLoadingDialog before doing anything else.
        showEmptyMessageDialog()
        // 调用注销账号接口
        val request =
            RxHttp.postForm("api/delAccount")

        // Form values are read from the current user when the request is built.
        request.add("username", UserSessionManager.getInstance().getCurrentUser().username)
        request.add("appid", "YOUR_APP_ID")
        request.add("password", UserSessionManager.getInstance().getCurrentUser().password)
        // RxLife.toMain delivers both callbacks on the main thread and ties the subscription to
        // this activity's lifecycle.
        request.asClass(AdConfigModel::class.java)
            .to(
                RxLife.toMain(this)
            )
            .subscribe(
                { model: AdConfigModel? -> onDeleteAccountResponse(model!!) },
                { e: Throwable? -> handleDeleteAccountError(e!!) })
    }

    private fun onDeleteAccountResponse(model: AdConfigModel) {
        dismissLoadingDialog()
        // Only code 200 counts as success. Any other code shows the same message as a request
        // error.
        if (model.code == 200) {
            // 注销成功
            UserSessionManager.getInstance().logout()
            Toast.makeText(this, "注销成功", Toast.LENGTH_SHORT).show()
            finish()
        } else {
            showTimedDialogStyle4(
                findViewById<QMUITopBarLayout?>(R.id.topBar),
                "注销失败，请重试"
            )
        }
    }

    private fun handleDeleteAccountError(e: Throwable) {
        dismissLoadingDialog()
        showTimedDialogStyle4(
            findViewById<QMUITopBarLayout?>(R.id.topBar),
            "注销失败，请重试"
        )
    }

    /**
     * Assigned in init; its callback runs refreshVipInfo only for RESULT_OK.
     */
    var resultLauncher: ActivityResultLauncher<Intent>? = null
}
