package com.dalnotec.xcsrfh.sdewt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.app.base.common.ad.EntryRouter;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.User;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.LoginPasswordActivity;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.VipCenterActivity;
import com.dalnotec.xcsrfh.sdewt.util.FuncSwitchUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.module.base.common.util.UserSessionManager;

/** The switches, the free-use quota and the paywall router that the chart and record jobs rest on. */
public class PaywallTest extends AppTest {

    private static String next(Activity host) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void switchesLoad() {
        boolean[] called = {false};
        FuncSwitchUtils.getSwitchValue(() -> {
            called[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        idle();
        assertTrue(called[0]);
        assertTrue(FuncSwitchUtils.isShowBook());
        assertTrue(FuncSwitchUtils.isShowFunc());
    }

    @Test
    public void oneFreeUseThenLoginThenVipCentreAndOnlyVipPasses() {
        Activity host = Robolectric.setupActivity(Activity.class);
        FuncSwitchUtils.getSwitchValue(() -> kotlin.Unit.INSTANCE);
        idle();
        assertTrue(FuncSwitchUtils.canUseFunc("funcQiMenDunJia"));
        FuncSwitchUtils.countFuncUse("funcQiMenDunJia");
        assertEquals(false, FuncSwitchUtils.canUseFunc("funcQiMenDunJia"));

        EntryRouter.getInstance().routeNext(host);
        assertEquals(LoginPasswordActivity.class.getName(), next(host));

        User user = logIn("13800000010");
        EntryRouter.getInstance().routeNext(host);
        VipCenterActivity centre = (VipCenterActivity) BuyVipTest.open(host);
        assertEquals(3, ((RecyclerView) centre.findViewById(R.id.rvVipConfig)).getAdapter().getItemCount());
        assertEquals(false, FuncSwitchUtils.canUseFunc("funcQiMenDunJia"));
        idle();

        server.makeVip(user.getId());
        UserSessionManager.getInstance().reloadUser();
        idle();
        assertTrue(UserSessionManager.getInstance().isVip());
        centre.findViewById(R.id.openVip).performClick();
        assertEquals("您已经是永久会员了", BuyVipTest.shownDialog());
        EntryRouter.getInstance().routeNext(host);
        assertNull(next(host));
        assertTrue(FuncSwitchUtils.canUseFunc("funcQiMenDunJia"));
    }
}
