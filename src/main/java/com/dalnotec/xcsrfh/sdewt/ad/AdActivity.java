/*
 * Base for screens that run the ad entry flow. loadAd fetches VIP status, records the calling
 * class in the static currentActivityName and routes to the next entry. The main-thread EventBus
 * handlers then call the empty hooks onAdClosed or onVipActivated only in an activity whose class
 * name matches that shared field, and subclasses override those hooks.
 */
package com.dalnotec.xcsrfh.sdewt.ad;

import org.greenrobot.eventbus.Subscribe;

import android.os.Bundle;

import com.app.base.common.ad.AdCloseEvent;
import com.app.base.common.ad.EntryRouter;
import com.dalnotec.xcsrfh.sdewt.base.BaseActivity;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.UserEvent;
import com.dalnotec.xcsrfh.sdewt.util.FuncSwitchUtils;

import app.module.base.common.util.UserSessionManager;

import org.greenrobot.eventbus.ThreadMode;

public abstract class AdActivity extends BaseActivity {
    public static long adLastLoadTime;
    public static long adLastShowTime;
    public static String currentActivityName;

    public void loadAd() {
        FuncSwitchUtils.fetchUserVipStatus();
        currentActivityName = getClass().getName();
        EntryRouter.getInstance().routeNext(instance);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent closeEvent) {
        // Any close event is ignored unless this activity's class started the current flow.
        if (!getClass().getName().equals(currentActivityName)) {
            return;
        }
        // Cleared before the hook runs, so a second close event for the same flow finds no match
        // and is ignored.
        currentActivityName = null;
        onAdClosed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doUserEvent(UserEvent userEvent) {
        // currentActivityName is not cleared here, so each later UserEvent with VIP active calls
        // onVipActivated again.
        if (UserSessionManager.getInstance().isVip() && getClass().getName().equals(currentActivityName)) {
            onVipActivated();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //请求系统权限
        requestSystemPermission();
    }

    public void onAdClosed() {

    }

    public void onVipActivated() {

    }
}
