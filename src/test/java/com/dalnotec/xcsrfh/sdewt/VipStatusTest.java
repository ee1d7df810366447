package com.dalnotec.xcsrfh.sdewt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import android.app.Activity;
import android.app.Dialog;

import com.dalnotec.xcsrfh.sdewt.dialog.VipExpireDialog;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.User;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.VipCenterActivity;
import com.dalnotec.xcsrfh.sdewt.util.FuncSwitchUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.module.base.common.util.UserSessionManager;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/** J28: the VIP state the app keeps follows the backend's (api/userIsVip). */
public class VipStatusTest extends AppTest {

    private static Dialog vipDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VipExpireDialog && dialog.isShowing());
        return dialog;
    }

    @Test
    public void endedVipIsToldAndPaidUserIsWelcomed() {
        Activity top = Robolectric.setupActivity(Activity.class);
        User user = logIn("13800000011");
        server.makeVip(user.getId());
        FuncSwitchUtils.fetchUserVipStatus();
        idle();
        assertTrue(UserSessionManager.getInstance().isVip());
        assertEquals(PASSWORD_MD5, UserSessionManager.getInstance().getCurrentUser().getPassword());
        vipDialog().findViewById(R.id.tvVipStatusBtn).performClick();

        server.endVip(user.getId());
        FuncSwitchUtils.fetchUserVipStatus();
        idle();
        assertFalse(UserSessionManager.getInstance().isVip());
        vipDialog().findViewById(R.id.tvVipStatusBtn).performClick();
        assertEquals(VipCenterActivity.class.getName(), shadowOf(top).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreachableBackendChangesNothing() {
        List<Throwable> undelivered = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(undelivered::add); // in an app these crash it
        logIn("13800000012");
        server.stop();
        FuncSwitchUtils.fetchUserVipStatus();
        idle();
        assertEquals(Collections.emptyList(), undelivered);
        assertFalse(UserSessionManager.getInstance().isVip());
    }
}
