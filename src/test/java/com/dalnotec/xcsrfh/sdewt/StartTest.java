package com.dalnotec.xcsrfh.sdewt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.dalnotec.xcsrfh.sdewt.activity.LauncherActivity;
import com.dalnotec.xcsrfh.sdewt.activity.MainActivity;
import com.dalnotec.xcsrfh.sdewt.activity.StartActivity;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.User;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.module.base.common.util.UserSessionManager;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/** J26 and the start: consent, launcher, the main tabs once the switches are in. */
public class StartTest extends AppTest {

    @Test
    public void consentThenMainTabsAndNoConsentOnTheNextStart() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        assertNotNull(consent());
        consent().findViewById(R.id.btn_privacy_close).performClick();
        LauncherActivity launcher = (LauncherActivity) follow(start);
        MainActivity main = (MainActivity) follow(launcher);
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        String[] titles = {"排盘", "记录", "学堂", "我的"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], tabs.getTab(i).getText().toString());

        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        assertNull(consent());
        assertTrue(follow(again) instanceof LauncherActivity);
    }

    @Test
    public void startsWithTheBackendUnreachable() {
        List<Throwable> undelivered = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(undelivered::add); // in an app these crash it
        server.stop();
        assertNotNull(startApp().findViewById(R.id.tabs));
        assertEquals(Collections.emptyList(), undelivered);
    }

    @Test
    public void refusedConsentClosesTheApp() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        consent().findViewById(R.id.tv_privacy_negative).performClick();
        assertTrue(start.isFinishing());
        assertNull(follow(start));
    }

    @Test
    public void savedUserLogsInAgainSilently() {
        User saved = logIn("13800000020");
        server.makeVip(saved.getId());
        UserSessionManager.getInstance().currentUser = null;
        startApp();
        assertTrue(UserSessionManager.getInstance().isVip());
        assertEquals(PASSWORD_MD5, UserSessionManager.getInstance().getCurrentUser().getPassword());
    }
}
