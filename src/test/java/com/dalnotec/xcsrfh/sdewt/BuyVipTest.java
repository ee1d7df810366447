package com.dalnotec.xcsrfh.sdewt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnotec.xcsrfh.sdewt.activity.MainActivity;
import com.dalnotec.xcsrfh.sdewt.dialog.BuyExitTipsDialog;
import com.dalnotec.xcsrfh.sdewt.dialog.BuyProtocolTipDialog;
import com.dalnotec.xcsrfh.sdewt.dialog.VipExpireDialog;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.H5PayActivity;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.LoginPasswordActivity;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.VipCenterActivity;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.VipPayActivity;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.VipPrivilegeActivity;
import com.dalnotec.xcsrfh.sdewt.util.FuncSwitchUtils;
import com.dalnotec.xcsrfh.sdewt.entity.ComposingStickCountModel;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import app.module.base.common.util.UserSessionManager;

/** J19: the VIP centre, the compact paywall and the pay flow, with billing that never completes. */
public class BuyVipTest extends AppTest {

    static Activity open(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            Activity a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    static String shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? texts(d.getWindow().getDecorView()) : "";
    }

    /** The colour the top bar's title is drawn in (its paint takes the colour as it draws). */
    static int titleColor(Activity activity) {
        QMUIQQFaceView title = ((QMUITopBarLayout) activity.findViewById(R.id.topBar)).getTopBar().getTitleView();
        title.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        return title.getPaint().getColor();
    }

    private VipCenterActivity centre() {
        logIn("13800000030");
        Activity host = Robolectric.setupActivity(Activity.class);
        VipCenterActivity.start(host);
        return (VipCenterActivity) open(host);
    }

    @Test
    public void centreFromMineShowsGoodsTodaysChartsTermsAndBenefits() throws Exception {
        logIn("13800000032");
        ComposingStickCountModel.countToday();
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = app.get();
        idle();
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        tabs.selectTab(tabs.getTabCount() - 1);
        idle();
        main.findViewById(R.id.viewVip).performClick();
        VipCenterActivity centre = (VipCenterActivity) open(main);
        assertEquals(centre.getColor(R.color.text_color), titleColor(centre)); // dark on the see-through bar
        assertEquals("13800000032", text(centre, R.id.tvPersonal));
        assertEquals("你今日已经完成1次起盘！", text(centre, R.id.tvDesc));
        RecyclerView goods = centre.findViewById(R.id.rvVipConfig);
        assertEquals(3, goods.getAdapter().getItemCount());
        assertEquals("¥128", text(centre, R.id.tvTotalPrice));
        assertEquals("原价¥298", text(centre, R.id.tvOriginPrice));
        assertTrue(centre.findViewById(R.id.rbWechat).isShown() && centre.findViewById(R.id.rbAlipay).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // a frame: the lists lay out their rows
        goods.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("¥68", text(centre, R.id.tvTotalPrice));

        centre.findViewById(R.id.buyNow).performClick();
        Activity terms = open(centre);
        assertEquals("file:///android_asset/vip.html", shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());
        centre.getAssets().open("vip.html").close();

        ((RecyclerView) centre.findViewById(R.id.rvVipContent)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(VipPrivilegeActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        app.destroy();
    }

    @Test
    public void untickedAgreementAsksBeforePaying() {
        VipCenterActivity centre = centre();
        centre.findViewById(R.id.openVip).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof BuyProtocolTipDialog && ask.isShowing());
        assertNull(shadowOf(centre).getNextStartedActivity());

        ask.findViewById(R.id.tvOpenVip).performClick();
        idle();
        assertTrue(centre.findViewById(R.id.buyNow).isSelected());
        Intent pay = shadowOf(centre).getNextStartedActivity();
        assertEquals(H5PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("wxpay", pay.getStringExtra("PayType"));
    }

    /** Taps 开通 with the agreement ticked, goes through the cashier to Alipay and back, answers "paid". */
    private static Intent payAndComeBack(Activity centre) throws InterruptedException {
        centre.findViewById(R.id.openVip).performClick();
        idle();
        Intent pay = shadowOf(centre).getNextStartedActivity();
        ActivityController<H5PayActivity> h5 = Robolectric.buildActivity(H5PayActivity.class, pay).setup();
        WebView web = h5.get().findViewById(R.id.webView);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("alipays://platformapi/startapp"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(h5.get()).getNextStartedActivity().getAction());
        h5.pause();
        Thread.sleep(700); // time spent in the pay app: the page ignores a resume within 600 ms of its pause
        h5.resume();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRecharged).performClick();
        assertTrue(h5.get().isFinishing());
        shadowOf(centre).receiveResult(pay, shadowOf(h5.get()).getResultCode(), null);
        idle();
        return pay;
    }

    @Test
    public void paymentStaysUnpaidUntilTheStandInMakesVip() throws InterruptedException {
        VipCenterActivity centre = centre();
        TextView agree = centre.findViewById(R.id.buyNow);
        ((Spanned) agree.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(agree);
        centre.findViewById(R.id.rbAlipay).performClick();
        Intent pay = payAndComeBack(centre);
        assertEquals("alipay", pay.getStringExtra("PayType"));
        assertTrue(pay.getStringExtra("OrderUrl").contains("page/pay.html?orderNo=QM"));
        assertEquals("订单未支付", shownDialog());
        assertFalse(UserSessionManager.getInstance().isVip());

        server.makeVip(UserSessionManager.getInstance().getUserId());
        payAndComeBack(centre);
        Dialog paid = ShadowDialog.getLatestDialog();
        assertTrue(paid instanceof VipExpireDialog && paid.isShowing());
        assertTrue(UserSessionManager.getInstance().isVip());
        paid.findViewById(R.id.tvVipStatusBtn).performClick();
        assertTrue(centre.isFinishing());
    }

    @Test
    public void compactPaywallAndBenefitsOnlyLoggedIn() throws InterruptedException {
        Activity host = Robolectric.setupActivity(Activity.class);
        VipPayActivity.start(host);
        assertEquals(LoginPasswordActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        VipPrivilegeActivity.Companion.start(host, 0);
        assertEquals(LoginPasswordActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        logIn("13800000031");
        server.setVipPayOpen(1); // the VIP prices the app loads at start send a gated tap to the compact paywall
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        FuncSwitchUtils.countFuncUse("funcQiMenDunJia"); // today's free chart is used
        main.findViewById(R.id.tvFortuneTelling).performClick();
        VipPayActivity pay = (VipPayActivity) open(main);
        assertEquals("限时福利，永久会员仅需128元", ((TextView) pay.findViewById(R.id.tvVipDesc)).getText().toString());
        assertEquals(1, ((RecyclerView) pay.findViewById(R.id.rvVipConfig)).getAdapter().getItemCount());
        TextView agree = pay.findViewById(R.id.buyNow);
        ((Spanned) agree.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(agree);
        pay.findViewById(R.id.viewAlipay).performClick();
        payAndComeBack(pay);
        assertEquals("订单未支付", shownDialog());
        assertFalse(UserSessionManager.getInstance().isVip());

        pay.findViewById(R.id.tvVipContentMore).performClick();
        VipPrivilegeActivity benefits = (VipPrivilegeActivity) open(pay);
        assertEquals(4, ((TabLayout) benefits.findViewById(R.id.tl_privilege)).getTabCount());
        assertEquals("查看奇门盘每一宫的星、门、神详解。", ((TextView) benefits.findViewById(R.id.qiv_item_tv)).getText().toString());
        assertEquals("128", ((TextView) benefits.findViewById(R.id.totalPrice)).getText().toString());
        benefits.findViewById(R.id.openVip).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOpenVip).performClick();
        assertTrue(((CheckBox) benefits.findViewById(R.id.buyKnowCheck)).isChecked());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAliPay).performClick();
        idle();
        assertEquals("alipay", shadowOf(benefits).getNextStartedActivity().getStringExtra("PayType"));

        pay.findViewById(R.id.ivClose).performClick();
        Dialog stay = ShadowDialog.getLatestDialog();
        assertTrue(stay instanceof BuyExitTipsDialog && !pay.isFinishing());
        stay.findViewById(R.id.tvClose).performClick();
        assertTrue(pay.isFinishing());
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
