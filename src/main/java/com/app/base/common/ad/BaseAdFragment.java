/*
 * Base fragment for screens that start a gated flow and need a callback when it ends. startAdFlow
 * records this class name in a shared static field and routes onward through EntryRouter. Both bus
 * handlers act only when the stored name matches this class.
 */
package com.app.base.common.ad;

import android.os.Bundle;

import app.core.common.common.interceptor.BaseFragment;
import app.module.base.common.util.UserSessionManager;
import com.dalnotec.xcsrfh.sdewt.ad.AdActivity;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.UserEvent;
import com.dalnotec.xcsrfh.sdewt.util.FuncSwitchUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 需显示广告的基础类
 */
public abstract class BaseAdFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
    }

    /**
     * 广告结束/关闭回调
     */
    public void onAdClosed() {
    }

    /**
     * Vip状态更新回调
     */
    public void onVipUnlocked() {
    }

    public void startAdFlow() {
        FuncSwitchUtils.fetchUserVipStatus();
        // 记录发起页面的类名，事件回来时只回调到该页面
        AdActivity.currentActivityName = this.getClass().getName();
        EntryRouter.getInstance().routeNext(activity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent adCloseEvent) {
        if (this.getClass().getName().equals(AdActivity.currentActivityName)) {
            // The name is cleared before the callback, so a later close event does not fire again
            // for this class.
            AdActivity.currentActivityName = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doUserEvent(UserEvent userEvent) {
        // Fires only while the user is VIP; the stored name is kept, so a later close event still
        // reaches this fragment.
        if (UserSessionManager.getInstance().isVip() && this.getClass().getName().equals(AdActivity.currentActivityName)) {
            onVipUnlocked();
        }
    }
}
