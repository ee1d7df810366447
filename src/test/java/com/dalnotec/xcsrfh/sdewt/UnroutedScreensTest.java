package com.dalnotec.xcsrfh.sdewt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnotec.xcsrfh.sdewt.activity.InstallGuideNghdsActivity;
import com.dalnotec.xcsrfh.sdewt.activity.SearchSizhuKRurgdActivity;
import com.dalnotec.xcsrfh.sdewt.activity.WebActivity;
import com.dalnotec.xcsrfh.sdewt.entity.InstallGuideModel;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.LoginCodeActivity;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.bazi.module.module.common.util.ClickThrottle;
import app.module.base.common.util.UserSessionManager;
import app.ui.feature.common.adapter.InstallGuideAdapter;
import app.ui.feature.common.adapter.PerpetualHourAdapter;
import stubs.backend.NeteaseSms;
import stubs.backend.WebPagesServer;

/** The screens no route of the app reaches, each started by intent as Android starts them and driven as a user. */
public class UnroutedScreensTest extends AppTest {

    private static <T extends Activity> T start(Class<T> screen, Intent extras) {
        T activity = Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        idle();
        return activity;
    }

    private static void click(View view) {
        ClickThrottle.lastClickTime = 0;
        view.performClick();
        idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the hour rows' columns share the width as on a device
    public void fourPillarsSearchShowsThePickedDayAndItsHours() {
        SearchSizhuKRurgdActivity activity = start(SearchSizhuKRurgdActivity.class, new Intent());
        Calendar now = Calendar.getInstance();
        Solar today = Solar.fromYmd(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        assertEquals(String.join(" ", today.getLunar().getDayYi()), text(activity, R.id.tvSuitable));

        click(activity.findViewById(R.id.tv_year));
        View year = activity.findViewById(R.id.wp_year);
        long t = SystemClock.uptimeMillis();
        float y = year.getHeight() / 2f - year.getHeight() / 5f;
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
        click(activity.findViewById(R.id.btn_confirm));
        assertEquals(String.valueOf(today.getYear() - 1), text(activity, R.id.tv_year));
        click(activity.findViewById(R.id.btn_search));

        Lunar day = Solar.fromYmd(today.getYear() - 1, Integer.parseInt(text(activity, R.id.tv_month)),
                Integer.parseInt(text(activity, R.id.tv_day))).getLunar();
        assertEquals(String.join(" ", day.getDayYi()), text(activity, R.id.tvSuitable));
        assertEquals(String.join(" ", day.getDayJi()), text(activity, R.id.tvAvoid));
        assertEquals(day.getPengZuGan() + " " + day.getPengZuZhi(), text(activity, R.id.tvCell4));
        assertEquals(String.join(" ", day.getDayJiShen()), text(activity, R.id.tvCell11));
        PerpetualHourAdapter hours = (PerpetualHourAdapter) ((RecyclerView) activity.findViewById(R.id.rvTimeData)).getAdapter();
        assertEquals(12, hours.getData().size());
        assertEquals(day.getTimes().get(0).getGanZhi() + "时", hours.getData().get(0).getHourSizhu());
        View row = ((RecyclerView) activity.findViewById(R.id.rvTimeData)).getChildAt(0);
        assertTrue(((View) row.findViewById(R.id.tv_suit).getParent()).getWidth() > row.getWidth() / 5); // the 宜/忌 column is no sliver
    }

    @Test
    public void webPageOfTheDictionaryTypeShowsAndBackLeaves() throws Exception {
        WebActivity activity = start(WebActivity.class, new Intent().putExtra("type", 1));
        assertEquals("易经六十四卦", ((QMUITopBarLayout) activity.findViewById(R.id.topBar)).getTopBar().getTitle().toString());
        String url = shadowOf((android.webkit.WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:18080/page/dict/yi_jing_64.html", url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>易经六十四卦</h1>"));
        }
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private LoginCodeActivity codeSent(String mobile) {
        LoginCodeActivity activity = start(LoginCodeActivity.class, new Intent());
        ((EditText) activity.findViewById(R.id.login_mobile)).setText(mobile);
        click(activity.findViewById(R.id.login_policy));
        click(activity.findViewById(R.id.login_code_get));
        assertEquals("60s后重新获取", text(activity, R.id.login_code_get));
        return activity;
    }

    @Test
    public void smsCodeLogsIn() throws Exception {
        WebPagesServer sms = new WebPagesServer();
        sms.start();
        try {
            LoginCodeActivity activity = codeSent("13800000031");
            ((EditText) activity.findViewById(R.id.login_code)).setText(NeteaseSms.lastCode("13800000031"));
            click(activity.findViewById(R.id.login));
            assertEquals("13800000031", UserSessionManager.getInstance().currentUser.getUsername());
            assertTrue(activity.isFinishing());
        } finally {
            sms.stop();
        }
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        WebPagesServer sms = new WebPagesServer();
        sms.start();
        try {
            LoginCodeActivity activity = codeSent("13800000032");
            String code = NeteaseSms.lastCode("13800000032");
            char last = code.charAt(code.length() - 1);
            ((EditText) activity.findViewById(R.id.login_code)).setText(code.substring(0, code.length() - 1) + (char) ('0' + (last - '0' + 1) % 10));
            click(activity.findViewById(R.id.login));
            assertNotNull(findText(activity.timedDialog.getWindow().getDecorView(), "验证码错误"));
            assertNull(UserSessionManager.getInstance().currentUser);
            assertFalse(activity.isFinishing());
        } finally {
            sms.stop();
        }
    }

    @Test
    public void installGuideListsTheSteps() {
        InstallGuideNghdsActivity activity = start(InstallGuideNghdsActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.rVGuide);
        List<InstallGuideModel> steps = ((InstallGuideAdapter) list.getAdapter()).getData();
        assertEquals(15, steps.size());
        assertEquals("第一步", ((TextView) list.getChildAt(0).findViewById(R.id.tvStepNum)).getText().toString());
        assertEquals("进入设置", ((TextView) list.getChildAt(0).findViewById(R.id.tvStepTitle)).getText().toString());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tvStepContent).getVisibility());
        assertEquals("第七步", steps.get(9).getStepNum());
        assertEquals("开启后，即可安装来自非官方渠道的应用", steps.get(9).getContent());
    }
}
