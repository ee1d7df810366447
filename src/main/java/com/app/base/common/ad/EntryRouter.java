/*
 * Decides where a gated action goes. Logged-out users go to login. VIP users, or a hidden feature,
 * end the flow by posting AdCloseEvent. Other users go to one of two VIP screens. The instance is
 * held weakly, so getInstance builds a new one after the old one is collected.
 */
package com.app.base.common.ad;

import android.content.Context;

import app.module.base.common.util.UserSessionManager;
import app.core.base.common.utils.VipConfigHolder;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.VipConfigModel;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.LoginIndexActivity;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.VipCenterActivity;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.VipPayActivity;
import com.dalnotec.xcsrfh.sdewt.util.FuncSwitchUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

public class EntryRouter {
    public static WeakReference<EntryRouter> instanceRef = new WeakReference<>(null);

    public static EntryRouter getInstance() {
        EntryRouter instance = instanceRef.get();
        if (instance == null) {
            instance = new EntryRouter();
            instanceRef = new WeakReference<>(instance);
        }
        return instance;
    }

    public void routeNext(Context context) {
        if (context == null) {
            // A null context cannot start a screen, so the flow ends at once and listeners still
            // get the close event.
            postAdClosed();
            return;
        }
        UserSessionManager userSessionManager = UserSessionManager.getInstance();

        if (!userSessionManager.isLoggedIn()) {
            // No close event is posted on this path.
            LoginIndexActivity.start(context, false);
            return;
        }

        if (userSessionManager.isVip()) {
            postAdClosed();
            return;
        }

        if (!FuncSwitchUtils.isShowFunc()) {
            postAdClosed();
            return;
        }

        VipConfigModel config = VipConfigHolder.getVipConfig();
        // Uses the VIP center when there is no config, its product list is empty, or isOpen is 0;
        // otherwise it opens the pay screen.
        boolean useVipCenter = config == null
                || config.getObj().isEmpty()
                || config.getIsOpen() == 0;
        if (useVipCenter) {
            VipCenterActivity.start(context);
        } else {
            VipPayActivity.start(context);
        }
    }

    public final void postAdClosed() {
        EventBus.getDefault().post(new AdCloseEvent());
    }

}
