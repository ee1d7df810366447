package com.dalnotec.xcsrfh.sdewt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnotec.xcsrfh.sdewt.activity.QimenNtklyytActivity;
import com.dalnotec.xcsrfh.sdewt.activity.QmYpActivity;
import com.dalnotec.xcsrfh.sdewt.activity.qimen.MingLiActivity;
import com.dalnotec.xcsrfh.sdewt.activity.qimen.YanPanActivity;
import com.dalnotec.xcsrfh.sdewt.entity.event.EventBusBean;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.LoginPasswordActivity;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.VipCenterActivity;
import com.dalnotec.xcsrfh.sdewt.util.FuncSwitchUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.module.base.common.util.UserSessionManager;
import stubs.backend.BackendState;

/** The four result screens, started with the extras their forms send; the 奇门遁甲 plate against one worked out by hand. */
public class ChartScreensTest extends AppTest {
    static final String TIME = "2024-01-15 14:10";
    /**
     * The plate of 2024-01-15 14:10 (拆补, 中五寄坤二) worked out by hand: 小寒, day 戊寅 under the 符头
     * 甲戌 (下元) → 阳遁五局; hour 己未 in 旬 甲寅 (癸 on 坎1): 值符 天蓬 to the hour stem 己 (乾6), 值使 休门
     * five palaces on to 6; gods clockwise from 6; 暗干 from 己 on 6. Palaces as drawn, south on top:
     * 天盘 地盘 star gate god 暗干.
     */
    static final String[] PLATE = {
            "壬 乙 天英 景门 白虎 乙", "丁戊 壬 天芮 死门 玄武 壬", "庚 丁戊 天柱 惊门 九地 丁",
            "乙 丙 天辅 杜门 六合 丙", " 戊    ", "己 庚 天心 开门 九天 庚",
            "丙 辛 天冲 伤门 太阴 辛", "辛 癸 天任 生门 螣蛇 癸", "癸 己 天蓬 休门 值符 己"};

    final List<Integer> posted = new ArrayList<>();
    Application app;
    /** The form's screen, from which the result screens are started. */
    Activity host;

    @Subscribe
    public void onEvent(EventBusBean bean) {
        posted.add(bean.getTag());
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        EventBus.getDefault().register(this);
        FuncSwitchUtils.getSwitchValue(() -> kotlin.Unit.INSTANCE);
        idle();
        posted.clear();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    String login(String name, boolean vip) {
        String id = logIn(name).getId();
        if (vip) {
            server.makeVip(id);
            UserSessionManager.getInstance().reloadUser();
            idle();
        }
        return id;
    }

    /** The screen the form's call on the result screen's start() opens. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T open(Runnable formCall) {
        formCall.run();
        Intent intent = shadowOf(host).getNextStartedActivity();
        T activity = (T) Robolectric.buildActivity(classOf(intent), intent).setup().get();
        idle();
        return activity;
    }

    static Class<? extends Activity> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View item(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        View view = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("item " + position, view);
        return view;
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void tapItem(Activity activity, int listId, int position) {
        item(activity, listId, position).performClick();
        idle();
    }

    static String[] drawnPlate(Activity activity) {
        String[] plate = new String[9];
        for (int i = 0; i < 9; i++) {
            View cell = item(activity, R.id.rv_list, i);
            List<String> texts = new ArrayList<>();
            for (int id : new int[]{R.id.tv_tian_pan, R.id.tv_di_pan, R.id.tv_jiu_xing, R.id.tv_ba_men, R.id.tv_ba_shen, R.id.tv_an_gan}) {
                texts.add(text(cell, id));
            }
            plate[i] = String.join(" ", texts);
        }
        return plate;
    }

    QimenNtklyytActivity openQimen(int save) {
        return open(() -> QimenNtklyytActivity.Companion.start(host, "甲", TIME, 0, true, 1, 1, save, "阳遁一局"));
    }

    @Test
    public void theChartIsDrawnForItsTime() {
        String userId = login("13900000001", false);
        QimenNtklyytActivity qimen = openQimen(1);
        assertEquals(String.join("|", PLATE), String.join("|", drawnPlate(qimen)));
        View q = qimen.getWindow().getDecorView();
        StringBuilder pillars = new StringBuilder();
        for (int id : new int[]{R.id.tvTianGanYear, R.id.tvDiZhiYear, R.id.tvTianGanMonth, R.id.tvDiZhiMonth,
                R.id.tvTianGanDay, R.id.tvDiZhiDay, R.id.tvTianGanHour, R.id.tvDiZhiHour}) {
            pillars.append(text(q, id));
        }
        assertEquals("癸卯乙丑戊寅己未", pillars.toString());
        assertEquals(View.VISIBLE, q.findViewById(R.id.ivTianGanWuXingYear).getVisibility());
        assertEquals("甲 奇门遁甲·拆补法 2024-01-15 14:10 小寒 阳遁五局 下元 甲寅癸 天蓬 休门 巳 子丑", String.join(" ", text(q, R.id.tv_name),
                text(q, R.id.tv_way), text(q, R.id.tv_time), text(q, R.id.tvJieQi), text(q, R.id.tvJuShu), text(q, R.id.tvXunShou),
                text(q, R.id.tvZhiFu), text(q, R.id.tvZhiShi), text(q, R.id.tvMaXing), text(q, R.id.tvKongWangHour)));
        assertEquals(1, server.state().listRecords(Long.parseLong(userId), 0).size());
        assertEquals(List.of(100023), posted);
    }

    @Test
    public void theChartsToolsAnswer() {
        login("13900000002", true);
        QimenNtklyytActivity chart = openQimen(0);
        View root = chart.getWindow().getDecorView();

        tapItem(chart, R.id.rv_list, 0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(8, ((RecyclerView) sheet.findViewById(R.id.recy)).getAdapter().getItemCount());
        sheet.dismiss();
        tap(chart, R.id.jixing_tv);
        assertEquals(app.getString(R.string.des_ji_xing), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.content_tv));
        ShadowDialog.getLatestDialog().dismiss();
        tap(chart, R.id.rumu_tv);
        assertEquals(app.getString(R.string.des_ru_mu), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.content_tv));
        ShadowDialog.getLatestDialog().dismiss();

        assertEquals("", text(item(chart, R.id.rv_list, 0), R.id.tv_tian_pan_chang_sheng));
        tap(chart, R.id.btn_cs_status);
        assertEquals("墓绝", text(item(chart, R.id.rv_list, 0), R.id.tv_tian_pan_chang_sheng)); // 壬 on 巽 (辰巳)
        tap(chart, R.id.btn_dipan_bashen);
        assertEquals("六合", text(item(chart, R.id.rv_list, 0), R.id.tv_di_pan_ba_shen)); // gods from 坎1 (癸 on the 地盘): 值符 1, 螣蛇 8, 太阴 3, 六合 4

        tap(chart, R.id.btn_next);
        assertEquals("2024-01-15 16:10 庚申", text(root, R.id.tv_time) + " " + text(root, R.id.tvTianGanHour) + text(root, R.id.tvDiZhiHour));
        assertNotEquals(String.join("|", PLATE), String.join("|", drawnPlate(chart)));
        tap(chart, R.id.btn_last);
        assertEquals("2024-01-15 14:10", text(root, R.id.tv_time));
        assertEquals(String.join("|", PLATE), String.join("|", drawnPlate(chart)));
        assertTrue(posted.isEmpty());
    }

    @Test
    public void aSavedChartReopensById() {
        String userId = login("13900000004", false);
        String[] plate = drawnPlate(openQimen(1));
        BackendState.Record record = server.state().listRecords(Long.parseLong(userId), 0).get(0);
        QimenNtklyytActivity reopened = open(() -> QimenNtklyytActivity.Companion.start(host, String.valueOf(record.id)));
        assertEquals(String.join("|", plate), String.join("|", drawnPlate(reopened)));
        assertEquals("甲", text(reopened.getWindow().getDecorView(), R.id.tv_name));
        assertEquals(View.GONE, reopened.findViewById(R.id.btn_next).getVisibility());
    }

    @Test
    public void aGatedTapOpensLoginThenTheVipCentre() {
        QimenNtklyytActivity chart = openQimen(0);
        tap(chart, R.id.jixing_tv);
        assertEquals(LoginPasswordActivity.class.getName(), shadowOf(chart).getNextStartedActivity().getComponent().getClassName());
        login("13900000007", false);
        tap(chart, R.id.mengpo_tv);
        assertEquals(VipCenterActivity.class.getName(), shadowOf(chart).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyTheZhiFuStarIsOrangeAfterTheNextHour() {
        login("13900000008", true);
        QimenNtklyytActivity chart = openQimen(0);
        tap(chart, R.id.btn_next);
        List<String> orange = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            TextView star = item(chart, R.id.rv_list, i).findViewById(R.id.tv_jiu_xing);
            if (star.getCurrentTextColor() == app.getColor(R.color.hl_text_orange)) orange.add(star.getText().toString());
        }
        assertEquals(List.of(text(chart.getWindow().getDecorView(), R.id.tvZhiFu)), orange);
    }

    static int count(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void theOtherFormsChartsAreDrawnForTheirTime() {
        login("13900000005", false);
        QmYpActivity yinPan = open(() -> QmYpActivity.Launcher.start(host, "乙", TIME, "", 1, true));
        View y = yinPan.getWindow().getDecorView();
        assertEquals("阴盘奇门·拆补法 阳遁五局 下元", text(y, R.id.tv_way) + " " + text(y, R.id.tvJuShu));
        assertEquals(9, count(yinPan, R.id.rv_list));
        assertEquals(7, count(yinPan, R.id.yx_list));
        assertTrue(text(y, R.id.yueJTv1).length() > 0);

        // 乌鲁木齐 (87.6°E): its true solar time is in the 午 hour; 寄宫 2 (坤宫) puts 中五's 戊 on 坤2
        YanPanActivity yangPan = open(() -> YanPanActivity.Companion.start(host, "丙", TIME, 0, 1, true, 1, 2, "", "2024-01-15 11:51", "乌鲁木齐"));
        View p = yangPan.getWindow().getDecorView();
        assertEquals("兔 2024-01-15 11:51 午 丁戊", text(p, R.id.tv_shengxiao) + " " + text(p, R.id.tv_sun_time) + " "
                + text(p, R.id.tvDiZhiHour) + " " + text(item(yangPan, R.id.rv_list, 2), R.id.tv_di_pan));
        assertTrue(count(yangPan, R.id.rvDaYun) > 0);

        MingLiActivity mingLi = open(() -> MingLiActivity.Companion.start(host, "丁", TIME, "", true, 1, 1, "2024-01-15 13:55", "北京"));
        assertEquals("命理奇门·拆补法 阳遁五局 下元", text(mingLi.getWindow().getDecorView(), R.id.tv_way) + " "
                + text(mingLi.getWindow().getDecorView(), R.id.tvJuShu));
        assertTrue(count(mingLi, R.id.rvDaYun) > 0);
        assertEquals(List.of(100021, 100020, 100024), posted);
    }

    @Test
    public void theMingLiChartsTogglesAndHomeAnswer() {
        login("13900000006", true);
        MingLiActivity chart = open(() -> MingLiActivity.Companion.start(host, "戊", TIME, "", true, 0, 0, "", "北京"));
        tapItem(chart, R.id.rv_list, 0);
        assertEquals(8, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recy)).getAdapter().getItemCount());
        ShadowDialog.getLatestDialog().dismiss();
        tap(chart, R.id.btn_cs_status);
        assertEquals("墓绝", text(item(chart, R.id.rv_list, 0), R.id.tianpan_changSheng_tv));
        tap(chart, R.id.btn_td_status);
        tap(chart, R.id.btn_yx_status);
        assertEquals(View.VISIBLE, chart.findViewById(R.id.yueJTv1).getVisibility());
        assertEquals(View.VISIBLE, chart.findViewById(R.id.yx_list).getVisibility());
        tap(chart, R.id.btn_next);
        assertEquals("2024-01-15 16:10", text(chart.getWindow().getDecorView(), R.id.tv_time));
        tap(chart, R.id.btn_bazi);
        assertEquals(List.of(100019), posted);
        assertTrue(chart.isFinishing());
    }

    @Test
    public void luckCyclesDrillDownToTheHours() {
        login("13900000003", true);
        YanPanActivity chart = open(() -> YanPanActivity.Companion.start(host, "己", TIME, 0, 0, true, 1, 2, "", "", "北京"));
        tapItem(chart, R.id.rvLiuNian, 0);
        assertEquals(12, count(chart, R.id.rvLiuYue));
        tapItem(chart, R.id.rvLiuYue, 0);
        assertTrue(count(chart, R.id.rvLiuRi) >= 29);
        tapItem(chart, R.id.rvLiuRi, 0);
        assertEquals(12, count(chart, R.id.rvLiuShi));
        for (int list : new int[]{R.id.rvDaYun, R.id.rvLiuNian, R.id.rvLiuYue, R.id.rvLiuRi, R.id.rvLiuShi}) { // several cards a row
            assertTrue(item(chart, list, 2).getRight() <= chart.findViewById(list).getWidth());
        }
    }
}
