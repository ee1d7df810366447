/*
 * Handles login by phone number and SMS code. It checks the policy checkbox and the number, asks a
 * remote SMS endpoint for a six-digit code using signed headers, and saves the returned code, the
 * number and the send time in the "LoginCodeW" preferences. Because of this, reopening the screen
 * within 60 seconds resumes the countdown. The handler reposts itself every second and reads
 * sendTime through the companion accessors until the resend button unlocks. Login compares the
 * typed code and number with the stored values before calling register, and onLoginSuccess clears
 * the stored time and code.
 */
package com.dalnotec.xcsrfh.sdewt.loginAndVip.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.activity.PrivacyActivity
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.CodeLoginModel

import com.rxjava.rxlife.RxLife
import app.bazi.module.module.common.util.ClickThrottle
import app.core.base.common.utils.PrefsHelper
import app.module.base.common.util.DigestUtils

import kotlin.random.Random

import rxhttp.wrapper.param.RxHttp

@SuppressLint("SetTextI18n")
class LoginCodeActivity : LoginBaseActivity()
{
	/**
	 * Epoch milliseconds of the last successful send, where 0 means no countdown. It is restored
	 * in init and reset by the timer after 60 seconds.
	 */
	private var sendTime: Long = 0L
	/**
	 * This is the code the server returned (model.obj), which attemptLogin compares with the
	 * user's input.
	 */
	private var code: String = ""
	private var mobile: String = ""
	/**
	 * Assigned in init, so the send callback and onLoginSuccess rely on init having run first.
	 */
	private lateinit var mSpUtils: PrefsHelper

	override fun getLayoutId(): Int
	{
		return R.layout.activity_login_code
	}

	override fun getTopBar(): QMUITopBarLayout
	{
		return findViewById(R.id.topBar)
	}

	// Refreshes the resend countdown once per second
	private val timerHandler = object : Handler(Looper.getMainLooper())
	{
		fun startTimer()
		{
			// Only message 257 is posted, and stopTimer removes that same value, so the two must
			// stay equal.
			sendEmptyMessageDelayed(257, 1000)
		}

		override fun handleMessage(msg: Message)
		{
			// Integer division truncates, so a send 12.4 s ago gives diff 12 and a label of 48s.
			val diff = (System.currentTimeMillis() - getSendTime(this@LoginCodeActivity)) / 1000
			println("time=$diff")
			if (diff < 60)
			{
				findViewById<QMUIAlphaTextView>(R.id.login_code_get).text = (60 - diff).toString() + "s后重新获取"
				// Each tick schedules the next one, so the chain ends only in the else branch or
				// through stopTimer.
				startTimer()
			}
			else
			{
				// This resets only the field. The stored "time" keeps its old value, but init's
				// 60-second check treats that value as expired.
				setSendTime(this@LoginCodeActivity, 0)
				findViewById<QMUIAlphaTextView>(R.id.login_code_get).isEnabled = true
				findViewById<QMUIAlphaTextView>(R.id.login_code_get).text = "获取验证码"
			}
		}

		fun stopTimer()
		{
			removeMessages(257)
		}
	}

	@Suppress("SetTextI18n")
	override fun init()
	{
		initView()
		findViewById<TextView>(R.id.tvWelcome).text = "欢迎登录${getString(R.string.app_name)}"
		// Preferences must be opened before the three reads below.
		mSpUtils = PrefsHelper(this, "LoginCodeW")
		mobile = mSpUtils.getValue("mobile", "")
		sendTime = mSpUtils.getLong("time", 0L)
		code = mSpUtils.getValue("code", "")
		findViewById<EditText>(R.id.login_mobile).setText(mobile)

		val diff = (System.currentTimeMillis() - sendTime) / 1000
		// If the screen reopens 20 s after a send, it shows 40s, keeps the button disabled and
		// restarts ticking.
		if (sendTime != 0L && diff < 60)
		{
			findViewById<QMUIAlphaTextView>(R.id.login_code_get).text = (60 - diff).toString() + "s后重新获取"
			findViewById<QMUIAlphaTextView>(R.id.login_code_get).isEnabled = false
			timerHandler.startTimer()
		}
	}

	private fun sendLoginCode()
	{
		showMessageDialog("正在获取验证码")
		// This yields 100000 to 999999; for example, nextDouble 0.5 gives 550000.
		val nonce = (100000 + Random.nextDouble() * 900000).toInt().toString()
		val time = (System.currentTimeMillis() / 1000).toString()
		// The checksum must use the same nonce and time sent as headers.
		val signature = DigestUtils.checkSum(getString(R.string.im_appSecret), nonce, time)
		// Captured for the companion callbacks, which take the activity explicitly.
		val activity = this
		RxHttp.postForm("https://api.netease.im/sms/sendcode.action")
			.addHeader("AppKey", getString(R.string.im_appKey))
			.addHeader("Nonce", nonce)
			.addHeader("CurTime", time)
			.addHeader("CheckSum", signature)
			.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=utf-8")
			.add("templateid", getString(R.string.im_msg_templateid))
			.add("mobile", mobile)
			.add("codeLen", 6)
			.asClass(CodeLoginModel::class.java)
			.to(RxLife.toMain(this))
			.subscribe({ model ->
				onSendCodeResult(activity, model)
			}, { err ->
				onSendCodeError(activity, err)
			})
	}

	companion object
	{
		private fun onSendCodeError(activity: LoginCodeActivity, err: Throwable?)
		{
			activity.dismissLoadingDialog()
			activity.showTimedDialogStyle4(
				activity.findViewById(R.id.topBar),
				"网络异常，请重试！"
			)
		}

		private fun onSendCodeResult(activity: LoginCodeActivity, model: CodeLoginModel)
		{
			activity.dismissLoadingDialog()
			// On failure, desc is shown, or msg if desc is empty.
			if (model.code == 200)
			{
				activity.showTimedDialogStyle2(activity.findViewById(R.id.topBar), "验证码已发送")
				activity.code = model.obj
				activity.sendTime = System.currentTimeMillis()
				activity.findViewById<QMUIAlphaTextView>(R.id.login_code_get).text = "60s后重新获取"
				activity.findViewById<QMUIAlphaTextView>(R.id.login_code_get).isEnabled = false
				activity.timerHandler.startTimer()
				// Persisted so the countdown and code survive a restart.
				activity.mSpUtils.putLong("time", activity.sendTime)
				activity.mSpUtils.putString("code", activity.code)
				activity.mSpUtils.putString("mobile", activity.mobile)
			}
			else
			{
				activity.showTimedDialogStyle4(
					activity.findViewById(R.id.topBar),
					if (model.desc.isNotEmpty()) model.desc else model.msg
				)
			}
		}

		fun setSendTime(activity: LoginCodeActivity, l: Long)
		{
			activity.sendTime = l
		}

		fun getSendTime(activity: LoginCodeActivity): Long
		{
			return activity.sendTime
		}
	}

	fun loginCodeBtnClick(v: View)
	{
		// Rapid repeat taps on any of these views are dropped.
		if (ClickThrottle.isThrottled()) return

		if (v == findViewById<QMUIAlphaTextView>(R.id.login_code_get))
		{
			if (!findViewById<ImageView>(R.id.login_policy_agree).isSelected)
			{
				showTimedDialogStyle4(findViewById(R.id.topBar), "请阅读并同意隐私政策和用户协议")
				return
			}
			// The field is overwritten before the request, even if the send fails.
			mobile = findViewById<EditText>(R.id.login_mobile).text.toString()
			if (mobile.isEmpty())
			{
				showTimedDialogStyle4(findViewById(R.id.topBar), "请输入手机号码")
				return
			}
			// Only the length is checked; the characters are not.
			if (mobile.length != 11)
			{
				showTimedDialogStyle4(findViewById(R.id.topBar), "手机号码有误")
				return
			}
			sendLoginCode()// 发送验证码
		}
		else if (v == findViewById<QMUIAlphaTextView>(R.id.login_huawei))
		{
			onHuaweiLoginClick()
		}
		else if (v == findViewById<QMUIAlphaTextView>(R.id.login_wechat))
		{
			onWechatLoginClick()
		}
		else if (v == findViewById<QMUIAlphaTextView>(R.id.login_password))
		{
			val intent = Intent(activityContext, LoginPasswordActivity::class.java)
			intent.putExtra("isBuy", isBuy)
			otherLogin.launch(intent)
		}
		else if (v == findViewById<QMUIAlphaTextView>(R.id.login))
		{
			attemptLogin()
		}
		else if (v == findViewById<TextView>(R.id.login_privacy_policy))
		{
			PrivacyActivity.start(activityContext, 0)
		}
		else if (v == findViewById<TextView>(R.id.login_user_agreement))
		{
			PrivacyActivity.start(activityContext, 1)
		}
		else if (v == findViewById<LinearLayout>(R.id.login_policy))
		{
			val view = findViewById<ImageView>(R.id.login_policy_agree)
			// Toggles selection, and the icon follows the new state.
			view.isSelected = !view.isSelected
			if (view.isSelected)
			{
				view.setImageResource(R.drawable.c_yes)// 单选框被选中
			}
			else
			{
				view.setImageResource(R.drawable.c_no)// 单选框被清除
			}
		}
	}

	private fun attemptLogin()
	{
		if (!findViewById<ImageView>(R.id.login_policy_agree).isSelected)
		{
			showTimedDialogStyle4(findViewById(R.id.topBar), "请阅读并同意隐私政策和用户协议")
			return
		}

		// Store values at the time of the login attempt.
		val mobile = findViewById<EditText>(R.id.login_mobile).text.toString()// 手机号码
		// The local mobile shadows the field; the field is read below as this.mobile.
		if (mobile.isEmpty())
		{
			showTimedDialogStyle4(findViewById(R.id.topBar), "请输入手机号码")
			return
		}
		if (mobile.length != 11)
		{
			showTimedDialogStyle4(findViewById(R.id.topBar), "手机号码有误")
			return
		}

		val c = findViewById<EditText>(R.id.login_code).text.toString()// 短信验证码
		if (c.isEmpty())
		{
			showTimedDialogStyle4(findViewById(R.id.topBar), "请输入短信验证码")
			return
		}

		// Both the code and the number it was sent to must match, so editing the number after
		// sending is rejected.
		if (code != c || this.mobile != mobile)
		{
			showTimedDialogStyle2(findViewById(R.id.topBar), "验证码错误")
			return
		}

		// 短信验证码和服务端发送的一致，开始登录
		showMessageDialog("正在登录")
		register(mobile, mobile, mobile, "6")
	}

	override fun onLoginSuccess()
	{
		// The stored mobile is kept, so the next visit prefills the number.
		mSpUtils.putLong("time", 0)
		mSpUtils.putString("code", "")
	}

	override fun onDestroy()
	{
		// Drops any pending tick so the handler never updates views after destruction.
		timerHandler.stopTimer()
		super.onDestroy()
	}
}
