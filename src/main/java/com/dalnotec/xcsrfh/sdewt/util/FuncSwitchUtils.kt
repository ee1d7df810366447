package com.dalnotec.xcsrfh.sdewt.util

import org.greenrobot.eventbus.EventBus
import app.module.base.common.util.UserSessionManager
import app.core.base.common.utils.PrefsHelper
import rxhttp.wrapper.param.RxHttp
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import com.blankj.utilcode.util.ActivityUtils
import com.dalnotec.xcsrfh.sdewt.App
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.dialog.VipExpireDialog
import com.dalnotec.xcsrfh.sdewt.entity.SwitchSetData
import com.dalnotec.xcsrfh.sdewt.entity.SwitchSetModel
import com.dalnotec.xcsrfh.sdewt.entity.event.EventBusBean
import com.dalnotec.xcsrfh.sdewt.entity.event.EventTagConfig
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.ApiModel
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.VipCenterActivity

object FuncSwitchUtils {
    /**
     * Null until a switch request returns code 200; it is never cleared afterwards.
     */
    var switchSetData: SwitchSetData? = null


    //	接口功能开关
    @JvmStatic
    fun getSwitchValue(onCallback: () -> Unit = {}) {
        // Asynchronous: results arrive on the main thread after this method returns.
        RxHttp.postForm("api/switch/getSwitchValueByParam")
            .add("appid", "YOUR_APP_ID")
            .add("channel", App.getInstance().getString(R.string.channel))
            .add("versionCode", 181)
            .add("userId", UserSessionManager.getInstance().userId)
            .add("packageName", "com.dalnotec.xcsrfh.sdewt")

            .asClass(SwitchSetModel::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ switchSetModel ->
                if (switchSetModel.code == 200) {
                    // Non-200 responses leave the previous switches in place and post no event.
                    switchSetData = switchSetModel.data
                    //通知界面处理资源显示
                    EventBus.getDefault().post(EventBusBean(EventTagConfig.TAG_SWITCH_SUCCESS))
                }
                // Invoked on success, on a non-200 code and on a network error, so callers can
                // always continue their startup.
                onCallback.invoke()
            }, { throwable ->
                onCallback.invoke()
            })
    }

    //是否展示Vip相关功能
    @JvmStatic
    fun isShowFunc(): Boolean {
        // Every boolean switch below reads false while the switches are not loaded.
        return switchSetData != null && switchSetData!!.is_show_func
    }

    //支付方式
    fun getPayMethod(): Int {
        // Falls back to 1 while the switches are not loaded.
        return switchSetData?.payMethod ?: 1
    }


    //微信支付方式
    fun getWxPayMethod(): Int {
        return switchSetData?.wxPayMethod ?: 1
    }

    //支付链接来源
    fun getPayReferer(): String {
        return switchSetData?.payReferer ?: ""
    }


//	是否需要付费
    fun getIfNeedVip(): Boolean {
        return switchSetData != null && switchSetData!!.if_need_vip
    }

    //是否有排盘报告
    @JvmStatic
    fun isHaveVellaVexReport(): Boolean {
        return switchSetData != null && switchSetData!!.is_have_pai_pan_report
    }

    //是否展示书籍
    @JvmStatic
    fun isShowBook(): Boolean {
        return switchSetData != null && switchSetData!!.is_show_book
    }

    //是否展示安装
    @JvmStatic
    fun isShowInstall(): Boolean {
        return switchSetData != null && switchSetData!!.is_show_install
    }

    //是否展示奇门遁甲排盘
    @JvmStatic
    fun isHaveQimenpaipan(): Boolean {
        return switchSetData != null && switchSetData!!.is_have_qimenpaipan
    }

    //是否展示排盘pdf导出
    @JvmStatic
    fun isShowVellaVexPdf(): Boolean {
        return switchSetData != null && switchSetData!!.is_show_pai_pan_pdf
    }


//	用户非会员
//	可以免费使用的功能
    @JvmStatic
    fun canUseFunc(funName: String): Boolean {
        // When VIP features are hidden, every feature is free.
        if (!isShowFunc()) {
            return true
        }
        // The request is asynchronous, so the isVip check below still sees the session's cached
        // state; any change applies on a later call.
        fetchUserVipStatus()
        if (UserSessionManager.getInstance().isVip) {
            return true
        }
        val funCount = getPrefs().getInt("FuncUseCount$funName", 0)

        // Allows exactly one free use per feature name and none when if_need_vip is set: a count
        // of 0 gives true, and after one countFuncUse the count is 1, giving false.
        return !getIfNeedVip() && funCount < 1
    }

    /**
     * Builds a new helper on each call over the "FuncSwitchConfig" store.
     */
    fun getPrefs() = PrefsHelper(App.getInstance(), "FuncSwitchConfig")

    //记录一次功能使用
    //建议在使用成功后再记录 否则可能免费使用次数被降低
    @JvmStatic
    fun countFuncUse(funName: String) {
        if (UserSessionManager.getInstance().isVip) {
            return
        }

        val prefs = getPrefs()
        // No count is kept when payment is required, since canUseFunc refuses non-VIP users then
        // anyway.
        if (getIfNeedVip()) {
            return
        }
        val funCount = prefs.getInt("FuncUseCount$funName", 0)
        // Key is "FuncUseCount" plus the feature name, the same key canUseFunc reads.
        prefs.putInt("FuncUseCount$funName", funCount + 1)
    }

    //获取用户信息以及验证会员状态
    @JvmStatic
    fun fetchUserVipStatus() {
        // Errors are ignored, leaving the session unchanged.
        RxHttp.postForm("api/userIsVip")
            .add("appid", "YOUR_APP_ID")
            .add("userId", UserSessionManager.getInstance().userId)
            .asClass(ApiModel::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ apiModel ->
                handleVipStatus(apiModel)
            }, { throwable ->
            })
    }

    private fun handleVipStatus(resultData: ApiModel) {
        if (resultData.code == 200) {
            val userData = resultData.obj
            // Acts only on a change of state; matching flags do nothing.
            if (UserSessionManager.getInstance().isVip && userData.isVip == 0) {//之前是会员 现在过期了
                UserSessionManager.getInstance().setNotVip()
                showVipExpireDialog()
            }else if (!UserSessionManager.getInstance().isVip && userData.isVip == 1) {//之前是非会员 现在变成会员
                UserSessionManager.getInstance().mergeUser(userData)
                showVipResultTipsDialog()
            }

        } else if (resultData.code == -1) {//登录过期
            // Code -1 drops VIP status silently, with no dialog.
            UserSessionManager.getInstance().setNotVip()
        }
    }

    /**
     * Shared by both dialogs so only one shows at a time; it is cleared when a dialog's button
     * callback runs.
     */
    private var vipDialogShowing = false
    @JvmStatic
    fun showVipExpireDialog() {
        if (vipDialogShowing) {
            return
        }
        vipDialogShowing = true

        //会员已失效
        val topActivity = ActivityUtils.getTopActivity()
        VipExpireDialog(topActivity, R.drawable.bg_vip_status, "您的会员已失效，请重新开通", "开通会员") { it, dialog ->
            vipDialogShowing = false
            // Uses the activity captured when the dialog was built, not the current top activity.
            VipCenterActivity.start(topActivity)
        }.show()
    }

    @JvmStatic
    fun showVipResultTipsDialog() {
        if (vipDialogShowing) {
            return
        }
        vipDialogShowing = true

        //开通会员成功 刷新页面
        val topActivity = ActivityUtils.getTopActivity()
        VipExpireDialog(topActivity, R.drawable.bg_vip_status, topActivity.getString(R.string.text_vip_result_tips),"刷新结果") { it, dialog ->
            vipDialogShowing = false
            dialog.dismiss()
            // Posts tag 99998 so subscribers can reload with the new VIP state.
            EventBus.getDefault().post(EventBusBean(99998))
        }.show()
    }
}
