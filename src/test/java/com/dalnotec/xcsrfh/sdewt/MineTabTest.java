package com.dalnotec.xcsrfh.sdewt;

import static com.dalnotec.xcsrfh.sdewt.BuyVipTest.shownDialog;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotec.xcsrfh.sdewt.activity.AboutUsActivity;
import com.dalnotec.xcsrfh.sdewt.activity.FeedbackCenterBdxbnkyActivity;
import com.dalnotec.xcsrfh.sdewt.activity.FeedbackHistoryJdgsbcActivity;
import com.dalnotec.xcsrfh.sdewt.activity.MainActivity;
import com.dalnotec.xcsrfh.sdewt.activity.MySettingJkgfddActivity;
import com.dalnotec.xcsrfh.sdewt.activity.PrivacyActivity;
import com.dalnotec.xcsrfh.sdewt.activity.RuleSwitchzlERYActivity;
import com.dalnotec.xcsrfh.sdewt.activity.UserInfoCollectActivity;
import com.dalnotec.xcsrfh.sdewt.dialog.DateTimeSelectDialog;
import com.dalnotec.xcsrfh.sdewt.entity.CSDefaultTimeModel;
import com.dalnotec.xcsrfh.sdewt.entity.ComposingStickCountModel;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.ChangePasswordActivity;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.LoginPasswordActivity;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.RegisterActivity;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.UserActivity;
import com.doris.media.picker.ui.MediaPickerActivity;
import com.google.gson.JsonObject;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.m7.imkfsdk.chat.ChatActivity;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.vellavex.app.main.user.mine.TimeSettingFragment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.bazi.module.module.common.util.ClickThrottle;
import app.bazi.module.module.common.util.ClickTimeUtils;
import app.module.base.common.util.UserSessionManager;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import stubs.backend.OssServer;

/** J15–J18, J20–J24: tab 我的 and the screens it leads to, each job from the started app's tab. */
public class MineTabTest extends AppTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app started as a user does, on its tab 我的. */
    private static View mine() {
        MainActivity main = startApp();
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(3);
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TimeSettingFragment && f.isResumed()) return f.requireView();
        }
        throw new AssertionError("no 我的 tab");
    }

    /** Taps the text's nearest clickable view (a list row's item view). */
    private static void tap(View root, String text) {
        View view = findText(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        click(view);
    }

    private static void tap(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
    }

    private static void click(View view) {
        ClickThrottle.lastClickTime = 0;
        ClickTimeUtils.setLastClickTime(view, 0);
        view.performClick();
        idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String personal(View mine) {
        return ((TextView) mine.findViewById(R.id.tvPersonal)).getText().toString();
    }

    private static Intent next() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Starts the screen the app started last, as Android would. */
    private static <T extends Activity> T open(Class<T> screen) {
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private static boolean switchOn(String key) {
        return app().getSharedPreferences("sp_name_constant", Context.MODE_PRIVATE).getBoolean(key, true);
    }

    @Test
    public void defaultChartTimeIsCustomOrNowAndTheFormShowsIt() {
        View mine = mine();
        TextView formTime = mine.getRootView().findViewById(R.id.tvSelectDate);
        tap(mine, "排盘默认时间");
        tap(shadowOf(app()).getLatestPopupWindow().getContentView(), "自定义");
        View dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof DateTimeSelectDialog) dialog = shown.getWindow().getDecorView();
        }
        ((EditText) dialog.findViewById(R.id.etBirthday)).setText("199901090600");
        click(dialog.findViewById(R.id.tvInputCommit));
        CSDefaultTimeModel saved = LitePal.where("id = ?", "1").findFirst(CSDefaultTimeModel.class);
        assertEquals(2, saved.getDefaultType());
        assertEquals("1999-01-09 06:00", saved.getSelectDate());
        assertEquals("1999年01月09日 06:00", formTime.getText().toString());

        tap(mine, "1999年01月09日 06:00");
        tap(shadowOf(app()).getLatestPopupWindow().getContentView(), "默认");
        assertEquals(1, LitePal.where("id = ?", "1").findFirst(CSDefaultTimeModel.class).getDefaultType());
        assertNotNull(findText(mine, "默认"));
        assertNotEquals("1999年01月09日 06:00", formTime.getText().toString());
    }

    @Test
    public void ruleSwitchesAreStoredFromTheTabTheirScreensAndSettings() {
        View mine = mine();
        View ziShiRow = findText(mine, "早晚子时");
        while (!ziShiRow.isClickable()) ziShiRow = (View) ziShiRow.getParent();
        SwitchCompat ziShi = ziShiRow.findViewById(R.id.sw_view);
        assertTrue(ziShi.isChecked());
        click(ziShi);
        assertFalse(switchOn("key_switch_zi_shi"));
        SwitchCompat liChun = ((View) findText(mine, "生肖立春算法").getParent().getParent()).findViewById(R.id.sw_view);
        click(liChun); // off: a tip, whose 取消 turns it on again
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        assertTrue(liChun.isChecked() && switchOn("key_switch_zodiac_li_chun"));

        tap(mine, "生肖立春算法");
        RuleSwitchzlERYActivity zodiac = open(RuleSwitchzlERYActivity.class);
        assertEquals("生肖计算", text(zodiac, R.id.tv_switch));
        click(zodiac.findViewById(R.id.btn_check));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        assertFalse(switchOn("key_switch_zodiac_li_chun"));

        click(mine.findViewById(R.id.iconMySetting));
        tap(open(MySettingJkgfddActivity.class), "真太阳时");
        click(open(RuleSwitchzlERYActivity.class).findViewById(R.id.btn_check));
        assertFalse(switchOn("key_switch_solar_time"));
    }

    @Test
    public void registerFromTheTabThenLogInWithThePassword() {
        View mine = mine();
        tap(mine, "点我登录");
        LoginPasswordActivity login = open(LoginPasswordActivity.class);
        tap(login, "注册账号");
        RegisterActivity register = open(RegisterActivity.class);
        assertEquals(register.getColor(R.color.text_color), BuyVipTest.titleColor(register)); // dark on the see-through bar
        type(register, R.id.et_account, "reader01");
        type(register, R.id.et_password, "secret1");
        type(register, R.id.et_password1, "secret1");
        click(register.findViewById(R.id.login_policy));
        click(register.findViewById(R.id.register));
        assertTrue(register.isFinishing());
        assertEquals("reader01", personal(mine));
        assertTrue(app().getSharedPreferences("userShared", 0).getString("user", "").contains("reader01"));

        UserSessionManager.getInstance().logout();
        idle();
        assertEquals("点我登录", personal(mine));
        type(login, R.id.login_account, "reader01");
        type(login, R.id.login_password, "secret1");
        click(login.findViewById(R.id.login_policy));
        click(login.findViewById(R.id.login));
        assertTrue(login.isFinishing());
        assertEquals("reader01", personal(mine));
    }

    @Test
    public void untickedAgreementWrongPasswordWechatAndHuaweiLogNoOneIn() {
        logIn("reader02");
        UserSessionManager.getInstance().logout();
        tap(mine(), "点我登录");
        LoginPasswordActivity login = open(LoginPasswordActivity.class);
        type(login, R.id.login_account, "reader02");
        type(login, R.id.login_password, "123456");
        click(login.findViewById(R.id.login));
        assertTrue(shownDialog().contains("请阅读并同意隐私政策和用户协议"));

        click(login.findViewById(R.id.login_policy));
        type(login, R.id.login_password, "654321");
        click(login.findViewById(R.id.login));
        assertTrue(shownDialog().contains("账号或密码错误"));
        assertFalse(login.isFinishing());

        tap(login, "微信登录");
        assertNull(next());
        tap(login, "华为账号登录");
        Intent signIn = next();
        Activity huawei = Robolectric.buildActivity(AccountAuthService.SignInActivity.class, signIn).setup().get();
        shadowOf(login).receiveResult(signIn, shadowOf(huawei).getResultCode(), shadowOf(huawei).getResultIntent());
        idle();
        assertTrue(shownDialog().startsWith("华为账号登录失败"));
        assertFalse(UserSessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void accountCentreShowsNoVipRefusesAWrongOldPasswordLogsOutAndDeletes() {
        logIn("reader03");
        View mine = mine();
        tap(mine, "个人中心");
        UserActivity user = open(UserActivity.class);
        assertEquals("未开通会员", text(user, R.id.vipState));
        assertEquals("普通用户", text(user, R.id.vipType));
        assertEquals("0", text(user, R.id.vipAvailableDays));

        click(user.findViewById(R.id.changePassword));
        ChangePasswordActivity change = open(ChangePasswordActivity.class);
        type(change, R.id.login_password, "000000");
        type(change, R.id.login_password1, "654321");
        type(change, R.id.login_password2, "654321");
        click(change.findViewById(R.id.change));
        assertTrue(shownDialog().contains("原密码错误"));
        type(change, R.id.login_password, "123456");
        click(change.findViewById(R.id.change));
        assertTrue(change.isFinishing());

        click(user.findViewById(R.id.loginOut));
        assertFalse(UserSessionManager.getInstance().isLoggedIn());
        assertEquals("点我登录", personal(mine));

        logIn("reader04");
        tap(mine, "个人中心");
        click(open(UserActivity.class).findViewById(R.id.delAccount));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "注销");
        assertNull(server.state().findUser("reader04"));
        assertNotNull(server.state().findUser("reader03"));
        assertFalse(UserSessionManager.getInstance().isLoggedIn());
    }

    /** The device's image store as the picker reads it: one picture. */
    public static class Pictures extends ContentProvider {
        static File picture;

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "_display_name", "width", "height", "_size", "date_modified"});
            cursor.addRow(new Object[]{picture.getPath(), picture.getName(), 2, 2, picture.length(), 1});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Picks Pictures.picture in the media picker that 上传 opens and hands it back to the form. */
    private void attachPicture(FeedbackCenterBdxbnkyActivity feedback) {
        tap(feedback, "上传");
        Intent pick = next();
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, pick).setup().get();
        idle();
        click(picker.findViewById(R.id.mediaPicker_cover));
        tap(picker, "确定");
        shadowOf(feedback).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    @Test
    public void feedbackGoesThroughOssAndShowsInTheHistory() throws Exception {
        OssServer oss = new OssServer();
        oss.start();
        try {
            String userId = logIn("reader05").getId();
            Pictures.picture = new File(app().getCacheDir(), "shot.png");
            byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
            Files.write(Pictures.picture.toPath(), image);
            Robolectric.setupContentProvider(Pictures.class, "media");
            shadowOf(app()).grantPermissions("android.permission.READ_MEDIA_IMAGES");

            View mine = mine();
            tap(mine, "反馈中心");
            FeedbackCenterBdxbnkyActivity feedback = open(FeedbackCenterBdxbnkyActivity.class);
            assertEquals("reader05", text(feedback, R.id.etNickName));
            tap(feedback, "提个要求");
            type(feedback, R.id.etFeedBackContent, "排盘时间选不了秒");
            attachPicture(feedback);
            click(feedback.findViewById(R.id.tvCommit));
            for (int i = 0; i < 100 && !feedback.isFinishing(); i++) { // the OSS SDK uploads on its own threads
                Thread.sleep(50);
                idle();
            }
            assertTrue(feedback.isFinishing());

            assertArrayEquals(image, oss.get("circleimg", userId + "/shot.png"));
            JsonObject sent = server.state().contacts.get(0);
            assertEquals(2, sent.get("contactType").getAsInt());
            String url = sent.get("imgSrc").getAsString().replace(";", "");
            assertTrue(url.startsWith("http://circleimg.oss-cn-hangzhou.aliyuncs.com/" + userId + "/shot.png?"));
            try (InputStream in = new URL(url).openStream()) {
                assertArrayEquals(image, in.readAllBytes());
            }

            tap(mine, "反馈中心");
            tap(open(FeedbackCenterBdxbnkyActivity.class), "反馈记录");
            FeedbackHistoryJdgsbcActivity history = open(FeedbackHistoryJdgsbcActivity.class);
            assertNotNull(findText(history.findViewById(R.id.rvFeedbackHistory), "排盘时间选不了秒"));
        } finally {
            oss.stop();
        }
    }

    @Test
    public void feedbackWithoutTextOrImageIsRefused() {
        logIn("reader06");
        tap(mine(), "反馈中心");
        FeedbackCenterBdxbnkyActivity feedback = open(FeedbackCenterBdxbnkyActivity.class);
        tap(feedback, "数据错误");
        click(feedback.findViewById(R.id.tvCommit));
        assertTrue(shownDialog().contains("请输入反馈具体描述"));
        type(feedback, R.id.etFeedBackContent, "星门错位");
        click(feedback.findViewById(R.id.tvCommit));
        assertTrue(shownDialog().contains("请添加反馈图片"));
        assertTrue(server.state().contacts.isEmpty());
    }

    @Test
    public void feedbackWhoseImageFailsToUploadIsNotSent() throws Exception {
        logIn("reader10");
        Pictures.picture = new File(app().getCacheDir(), "shot.png");
        Files.write(Pictures.picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        Robolectric.setupContentProvider(Pictures.class, "media");
        shadowOf(app()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        tap(mine(), "反馈中心");
        FeedbackCenterBdxbnkyActivity feedback = open(FeedbackCenterBdxbnkyActivity.class);
        tap(feedback, "数据错误");
        type(feedback, R.id.etFeedBackContent, "星门错位");
        attachPicture(feedback);
        click(feedback.findViewById(R.id.tvCommit)); // no OSS stand-in is up, so the upload fails
        for (int i = 0; i < 200 && server.state().contacts.isEmpty() && !shownDialog().contains("图片上传失败"); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(shownDialog().contains("图片上传失败，请重试"));
        assertTrue(server.state().contacts.isEmpty());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void customerServiceOpensTheChatAndPollsTheUnreadCount() {
        View mine = mine();
        tap(mine, "联系客服");
        assertEquals(LoginPasswordActivity.class.getName(), next().getComponent().getClassName());

        logIn("reader07");
        tap(mine, "联系客服");
        assertEquals(ChatActivity.class.getName(), next().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, mine.findViewById(R.id.tv_setting_msg_unread).getVisibility());
    }

    @Test
    public void aboutUsShowsTheVersionCopiesTheUrlAndOpensTheLegalPages() throws Exception {
        logIn("reader08");
        tap(mine(), "关于我们");
        AboutUsActivity about = open(AboutUsActivity.class);
        assertEquals("V1.8.1-CS", text(about, R.id.tv_app_version));
        click(about.findViewById(R.id.ivCopyLink));
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1:18080/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        RecyclerView items = about.findViewById(R.id.rvAboutFunc);
        String[] pages = {"http://127.0.0.1:18080/page/privacy_policy.html", "http://127.0.0.1:18080/page/sdk_list.html",
                null, "file:///android_asset/user_agreement.html"};
        for (int i = 0; i < 4; i++) {
            // each row's art carries its word: a wide label, not a bare square
            Drawable art = ((ImageView) items.getChildAt(i).findViewById(R.id.icon)).getDrawable();
            assertTrue(art.getIntrinsicWidth() > 2 * art.getIntrinsicHeight());
            click(items.getChildAt(i));
            if (pages[i] == null) continue;
            WebView web = open(PrivacyActivity.class).findViewById(R.id.webView);
            assertEquals(pages[i], shadowOf(web).getLastLoadedUrl());
        }
        UserInfoCollectActivity collect = open(UserInfoCollectActivity.class);
        String[] assets = {"policy_user_info", "policy_user_id_card_info", "policy_user_service_info", "policy_user_device_info"};
        int[] rows = {R.id.tvUserInfo, R.id.tvUserIdCardInfo, R.id.tvUserServiceInfo, R.id.tvUserDevice};
        for (int i = 0; i < 4; i++) {
            click(collect.findViewById(rows[i]));
            WebView web = open(PrivacyActivity.class).findViewById(R.id.webView);
            assertEquals("file:///android_asset/" + assets[i] + ".html", shadowOf(web).getLastLoadedUrl());
        }

        server.stop(); // no page URL from the backend: the SDK list falls back to its asset
        PrivacyActivity.start(about, 3);
        WebView web = open(PrivacyActivity.class).findViewById(R.id.webView);
        assertEquals("file:///android_asset/policy_sdk_list.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        String script = new String(app().getAssets().open("policy.js").readAllBytes(), StandardCharsets.UTF_8);
        String called = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(script.contains("function " + called.substring(0, called.indexOf('(')) + "("));
        server.start();
    }

    @Test
    public void toolsGridAndTodaysCountWithTheVipPromotion() throws Exception {
        logIn("reader09");
        ComposingStickCountModel.countToday();
        ComposingStickCountModel.countToday();
        View mine = mine();
        assertEquals("你今日已经完成2次起盘！", ((TextView) mine.findViewById(R.id.tvDesc)).getText().toString());
        assertEquals("永久会员限时活动立减170元", ((TextView) mine.findViewById(R.id.tvVipDesc)).getText().toString());

        RecyclerView tools = mine.findViewById(R.id.rv_tools);
        assertEquals(1, tools.getAdapter().getItemCount());
        ImageView icon = tools.getChildAt(0).findViewById(R.id.iv_img);
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) { // Glide loads on its own threads
            Thread.sleep(50);
            idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(icon.getHeight() > 0 && icon.getHeight() <= tools.getWidth() / 3); // fits its column, the rows below show
        click(tools.getChildAt(0).findViewById(R.id.iv_img));
        Intent market = next();
        assertEquals("market://details?id=com.dalnotec.xcsrfh.sdewt", market.getDataString());
        assertEquals("com.dalnotec.xcsrfh.sdewt", market.getPackage());
        click(mine.getRootView().findViewById(R.id.tvFortuneTelling)); // a chart on 排盘
        assertEquals("你今日已经完成3次起盘！", ((TextView) mine.findViewById(R.id.tvDesc)).getText().toString());
    }

    @Test
    public void aLoggedInUsersTabShowsWithTheBackendUnreachable() {
        List<Throwable> undelivered = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(undelivered::add); // in an app these crash it
        logIn("reader10");
        server.stop();
        assertEquals("reader10", personal(mine()));
        assertEquals(Collections.emptyList(), undelivered);
    }
}
