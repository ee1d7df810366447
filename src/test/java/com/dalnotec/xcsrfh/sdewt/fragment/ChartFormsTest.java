package com.dalnotec.xcsrfh.sdewt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.main.ui.fragment.QimenMainFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnotec.xcsrfh.sdewt.AppTest;
import com.dalnotec.xcsrfh.sdewt.R;
import com.dalnotec.xcsrfh.sdewt.activity.MainActivity;
import com.dalnotec.xcsrfh.sdewt.activity.QimenNtklyytActivity;
import com.dalnotec.xcsrfh.sdewt.activity.QmYpActivity;
import com.dalnotec.xcsrfh.sdewt.activity.qimen.MingLiActivity;
import com.dalnotec.xcsrfh.sdewt.activity.qimen.YanPanActivity;
import com.dalnotec.xcsrfh.sdewt.dialog.AddressSelectDialog;
import com.dalnotec.xcsrfh.sdewt.dialog.DateTimeSelectDialog;
import com.dalnotec.xcsrfh.sdewt.dialog.JiGongWayDialog;
import com.dalnotec.xcsrfh.sdewt.dialog.QiJuWayDialog;
import com.dalnotec.xcsrfh.sdewt.dialog.RatHourSelDialog;
import com.dalnotec.xcsrfh.sdewt.dialog.YinYangDunDialog;
import com.dalnotec.xcsrfh.sdewt.entity.CSDefaultTimeModel;
import com.dalnotec.xcsrfh.sdewt.entity.ComposingStickCountModel;
import com.dalnotec.xcsrfh.sdewt.entity.SiZhuDateModel;
import com.dalnotec.xcsrfh.sdewt.fragment.qimen.MingLiFragment;
import com.dalnotec.xcsrfh.sdewt.fragment.qimen.YanPanFragment;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.VipCenterActivity;
import com.dalnotec.xcsrfh.sdewt.view.lunarcalender.LunarCalenderWheelLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.nlf.calendar.EightChar;
import com.nlf.calendar.Solar;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.shadows.ShadowToast;

import app.bazi.module.module.common.util.ClickTimeUtils;
import app.core.base.common.utils.DateUtils;
import app.core.base.common.utils.LocationUtil;
import app.core.base.common.utils.PrefsHelper;
import app.module.base.common.util.UserSessionManager;

/** The 排盘 tab's four forms: today's pillars, the time pickers, the Zi hour, birthplace and submit. */
public class ChartFormsTest extends AppTest {
    private AppCompatActivity host;
    private QimenMainFragment main;

    /** The main screen, on its first tab (排盘), once the switches have built the tabs. */
    private void open() {
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) if (f instanceof QimenMainFragment) main = (QimenMainFragment) f;
        assertNotNull(main);
    }

    private <T extends Fragment> T form(Class<T> type) {
        for (Fragment f : main.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type + " is not on the 排盘 tab");
    }

    /** A VIP: past the one free chart each function gives. */
    private void logInAsVip(String name) {
        server.makeVip(logIn(name).getId());
        UserSessionManager.getInstance().reloadUser();
        idle();
    }

    private static <T extends View> T view(Fragment f, int id) {
        return f.requireView().findViewById(id);
    }

    private static String text(Fragment f, int id) {
        return ((TextView) view(f, id)).getText().toString();
    }

    /** A click as a user makes it, also when the same view was clicked a moment ago. */
    private static void click(View v) {
        ClickTimeUtils.setLastClickTime(v, 0L);
        v.performClick();
        idle();
    }

    /** The last shown dialog of this kind (a picker shows its own loading tip over it). */
    private static <T extends Dialog> T dialog(Class<T> type) {
        idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (type.isInstance(shown.get(i))) return type.cast(shown.get(i));
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Waits for the app's own threads (asset parsing, geocoding), showing what they post. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void tab(SegmentTabLayout tabs, int position) {
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
        idle();
    }

    private static void clickItem(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Types the time into the date picker, as yyyyMMddHHmm. */
    private static void typeTime(Fragment f, String digits) {
        click(view(f, R.id.tvSelectDate));
        Dialog picker = dialog(DateTimeSelectDialog.class);
        ((EditText) picker.findViewById(R.id.etBirthday)).setText(digits);
        click(picker.findViewById(R.id.tvInputCommit));
    }

    private Intent submit(Fragment f) {
        click(view(f, R.id.tvFortuneTelling));
        return shadowOf(host).getNextStartedActivity();
    }

    private static EightChar pillars(int y, int m, int d, int h) {
        return Solar.fromYmdHms(y, m, d, h, 0, 0).getLunar().getEightChar();
    }

    @Test
    public void todaysPillarsHeadEveryForm() {
        open();
        Calendar now = Calendar.getInstance();
        EightChar e = pillars(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY));
        String solar = "阳历：" + now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月" + now.get(Calendar.DAY_OF_MONTH) + "日";
        List<Class<? extends Fragment>> types = List.of(QiMenDunJiaFragment.class, QmYpFragment.class, YanPanFragment.class, MingLiFragment.class);
        RecyclerView strip = view(main, R.id.rv_tabs);
        for (int i = 0; i < types.size(); i++) {
            // the four titles side by side on screen, a tap opens its form
            View tab = strip.getLayoutManager().findViewByPosition(i);
            assertTrue("tab " + i + " on screen", tab != null && tab.getRight() <= strip.getWidth());
            clickItem(strip, i);
            assertEquals(i, ((ViewPager) view(main, R.id.viewPager)).getCurrentItem());
            Fragment f = form(types.get(i));
            assertEquals(e.getYear() + "年", text(f, R.id.tvCellSiZhuYear));
            assertEquals(e.getMonth() + "月", text(f, R.id.tvCellSiZhuMonth));
            assertEquals(e.getDay() + "日", text(f, R.id.tvCellSiZhuDay));
            assertEquals(e.getTime() + "时", text(f, R.id.tvCellSiZhuHour));
            assertEquals(solar, text(f, R.id.tvCellHuiLiDate));
        }
    }

    @Test
    public void timeTakenByEveryPickerRoute() throws Exception {
        logIn("13900000001");
        open();
        QmYpFragment f = form(QmYpFragment.class);

        // solar wheel
        click(view(f, R.id.tvSelectDate));
        Dialog picker = dialog(DateTimeSelectDialog.class);
        DatimeEntity time = new DatimeEntity();
        Calendar c = new GregorianCalendar(1990, 4, 6, 7, 8);
        time.setDate(DateEntity.target(c));
        time.setTime(TimeEntity.target(c));
        ((DatimeWheelLayout) picker.findViewById(R.id.wheelDateTime)).setDefaultValue(time);
        click(picker.findViewById(R.id.tvOk));
        assertEquals("1990年05月06日 07:08", text(f, R.id.tvSelectDate));

        // typed, an impossible date refused
        typeTime(f, "199913011200");
        assertEquals("请按照格式输入，如：199901090600", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog(DateTimeSelectDialog.class).findViewById(R.id.etBirthday)).setText("200001021530");
        click(dialog(DateTimeSelectDialog.class).findViewById(R.id.tvInputCommit));
        assertEquals("2000年01月02日 15:30", text(f, R.id.tvSelectDate));

        // 此刻
        click(view(f, R.id.currentVellavex));
        assertTrue(text(f, R.id.tvSelectDate).startsWith(DateUtils.getCurrentDate("yyyy年MM月dd日")));

        // lunar wheel
        click(view(f, R.id.tvSelectDate));
        picker = dialog(DateTimeSelectDialog.class);
        tab(picker.findViewById(R.id.tabCalendarType), 1);
        LunarCalenderWheelLayout lunar = picker.findViewById(R.id.wheelLunarDateTime);
        await(() -> !lunar.getThirdWheelView().getData().isEmpty());
        lunar.setDefaultValue("一九九〇年", "四月", "廿六", "8点", "5分");
        click(picker.findViewById(R.id.tvOk));
        assertEquals("一九九〇年四月廿六 08:05", text(f, R.id.tvSelectDate));
        assertEquals("1990-05-20 08:05", submit(f).getStringExtra("solarTime"));

        // four pillars, hour unknown: the stand-in lists the matching dates to choose from
        click(view(f, R.id.tvSelectDate));
        picker = dialog(DateTimeSelectDialog.class);
        tab(picker.findViewById(R.id.tabCalendarType), 2);
        RecyclerView siZhu = picker.findViewById(R.id.rvSiZhu), choices = picker.findViewById(R.id.rvSiZhuBaZi);
        idle();
        siZhu.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.viewBaZiTianGan).performClick();
        idle();
        clickItem(choices, ((BaseQuickAdapter<?, ?>) choices.getAdapter()).getData().indexOf("未知"));
        clickItem(choices, ((BaseQuickAdapter<?, ?>) choices.getAdapter()).getData().indexOf("未知"));
        click(picker.findViewById(R.id.tvOk));
        RecyclerView dates = picker.findViewById(R.id.rvSiZhuDate);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.viewSiZhuDate).getVisibility());
        assertTrue(dates.getAdapter().getItemCount() > 1);
        String[] at = ((SiZhuDateModel) ((BaseQuickAdapter<?, ?>) dates.getAdapter()).getItem(0)).getFormatDate().split("[- :]");
        EightChar first = pillars(Integer.parseInt(at[0]), Integer.parseInt(at[1]), Integer.parseInt(at[2]), Integer.parseInt(at[3]));
        assertEquals("甲子乙亥丙辰", first.getYear() + first.getMonth() + first.getDay());
        clickItem(dates, 0);
        assertEquals("四柱：", text(f, R.id.tvSelectDateTitle));
        assertEquals("甲子 乙亥 丙辰 时辰未知", text(f, R.id.tvSelectDate));
    }

    @Test
    public void ziHourAskedAt23AndPassedOn() {
        logInAsVip("13900000002");
        new PrefsHelper(RuntimeEnvironment.getApplication(), "sp_name_constant").putBoolean("key_switch_zi_shi", true);
        open();
        QmYpFragment f = form(QmYpFragment.class);

        typeTime(f, "202401151000");
        Intent chart = submit(f);
        assertNotNull(chart);
        assertTrue(chart.getBooleanExtra("zixuanFlag", false));

        typeTime(f, "202401152330");
        click(view(f, R.id.tvFortuneTelling));
        Dialog zi = dialog(RatHourSelDialog.class);
        assertTrue(zi.findViewById(R.id.ivCheckWan).isSelected());
        // 晚子时 keeps the 15th's day pillar, 早子时 takes the 16th's
        assertEquals(pillars(2024, 1, 15, 12).getDayGan(), ((TextView) zi.findViewById(R.id.tvTianGanWan4)).getText().toString());
        assertEquals(pillars(2024, 1, 16, 0).getDayGan(), ((TextView) zi.findViewById(R.id.tvTianGanZao4)).getText().toString());
        click(zi.findViewById(R.id.viewZaoZiShi));
        click(zi.findViewById(R.id.tvCommit));
        chart = shadowOf(host).getNextStartedActivity();
        assertEquals("2024-01-15 23:30", chart.getStringExtra("solarTime"));
        assertEquals(false, chart.getBooleanExtra("zixuanFlag", true));
    }

    @Test
    public void nowAfterFourPillarsIsADate() {
        logIn("13900000007");
        new CSDefaultTimeModel(2, "1984-11-16 10:00", "甲子 乙亥 丙辰 时辰未知", 2, false).saveOrUpdate();
        open();
        for (Class<? extends Fragment> type : List.of(QiMenDunJiaFragment.class, QmYpFragment.class, YanPanFragment.class, MingLiFragment.class)) {
            Fragment f = form(type);
            assertEquals("四柱：", text(f, R.id.tvSelectDateTitle));
            click(view(f, R.id.currentVellavex));
            assertEquals(type.getSimpleName(), "出生日期：", text(f, R.id.tvSelectDateTitle));
            // the picker opens on the solar tab, as for any date
            click(view(f, R.id.tvSelectDate));
            Dialog picker = dialog(DateTimeSelectDialog.class);
            assertEquals(type.getSimpleName(), View.VISIBLE, picker.findViewById(R.id.viewCalender).getVisibility());
            picker.dismiss();
        }
    }

    @Test
    public void aFailedPillarQueryIsNotCalledNoMatch() {
        logIn("13900000008");
        open();
        QmYpFragment f = form(QmYpFragment.class);
        click(view(f, R.id.tvSelectDate));
        Dialog picker = dialog(DateTimeSelectDialog.class);
        tab(picker.findViewById(R.id.tabCalendarType), 2);
        server.stop();
        click(picker.findViewById(R.id.tvOk));
        assertEquals("查询失败，请检查网络后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void birthplaceGivesTheTrueSolarTime() throws Exception {
        logIn("13900000003");
        open();
        YanPanFragment f = form(YanPanFragment.class);
        typeTime(f, "202406011200");
        click(view(f, R.id.tvBirthAddress));
        Dialog places = dialog(AddressSelectDialog.class);
        LinkageWheelLayout abroad = places.findViewById(R.id.wheelLayout1);
        await(() -> !abroad.getSecondWheelView().getData().isEmpty());
        tab(places.findViewById(R.id.tabType), 1);
        abroad.setDefaultValue("日本GMT+9", "东京", null);
        click(places.findViewById(R.id.tvOk));

        // 东京 at 139.69°E keeps zone +9 (135°E): about 19 minutes ahead, and early June's equation of time adds 2
        String shown = text(f, R.id.tvSolarTime);
        assertTrue(shown, shown.matches("真太阳时：2024-06-01 12:2[0-2]"));
        assertTrue(new PrefsHelper(host, "sp_name_constant").getBoolean("key_switch_solar_time", false));
        Intent chart = submit(f);
        assertEquals(shown.substring(5), chart.getStringExtra("apparentSolarTime"));
        assertEquals("日本GMT+9东京", chart.getStringExtra("region"));
    }

    /** The 阳盘 form's birthplace wheels once filled, after a tap on 定位 with location allowed. */
    private LinkageWheelLayout locate() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return tapLocate();
    }

    private LinkageWheelLayout tapLocate() throws Exception {
        LocationUtil.Companion.getInstance().stop(); // the singleton outlives a test's application
        open();
        click(view(form(YanPanFragment.class), R.id.tvBirthAddress));
        Dialog places = dialog(AddressSelectDialog.class);
        LinkageWheelLayout home = places.findViewById(R.id.wheelLayout);
        await(() -> !home.getThirdWheelView().getData().isEmpty());
        click(places.findViewById(R.id.tvSelLocation));
        return home;
    }

    /** A GPS fix arriving some seconds after the last one. */
    private static void fix(double latitude, double longitude) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Location at = new Location(LocationManager.GPS_PROVIDER);
        at.setLatitude(latitude);
        at.setLongitude(longitude);
        at.setTime(System.currentTimeMillis());
        at.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(at);
        idle();
    }

    @Test
    public void locateFillsTheBirthplaceFromALaterFix() throws Exception {
        LinkageWheelLayout home = locate();
        Address place = new Address(Locale.CHINA);
        place.setAdminArea("广东省");
        place.setLocality("深圳市");
        place.setSubLocality("南山区");
        Field geocoder = LocationUtil.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        ((ShadowGeocoder) Shadow.extract(geocoder.get(LocationUtil.Companion.getInstance()))).setFromLocation(List.of(place));
        fix(22.53, 113.93); // its listener stops the updates while they are being handed out
        await(() -> "南山区".equals(((CountyEntity) home.getThirdWheelView().getCurrentItem()).getName()));
        assertEquals("深圳市", ((CityEntity) home.getSecondWheelView().getCurrentItem()).getName());
    }

    @Test
    public void aLocateWithNoAddressStopsListening() throws Exception {
        locate();
        fix(22.53, 113.93); // the geocoder knows no address for it
        assertEquals("未获取到地址!!", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        fix(22.54, 113.94);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void locateInLandscapeAsksForLocation() throws Exception {
        RuntimeEnvironment.setQualifiers("+land"); // no tips popup there, but the request still goes out
        tapLocate();
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        assertNotNull(asked);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void submitOpensEachResultScreenWithItsExtras() {
        logInAsVip("13900000004");
        open();

        QiMenDunJiaFragment qiMen = form(QiMenDunJiaFragment.class);
        ((EditText) view(qiMen, R.id.etName)).setText("张三");
        typeTime(qiMen, "202401151000");
        Intent chart = submit(qiMen);
        assertEquals(QimenNtklyytActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals("2024-01-15 10:00", chart.getStringExtra("solarTime"));

        // an empty name goes on: the result screen names the case by the time
        QmYpFragment yinPan = form(QmYpFragment.class);
        typeTime(yinPan, "202401151000");
        chart = submit(yinPan);
        assertEquals(QmYpActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals("", chart.getStringExtra("matter"));
        assertEquals(1, chart.getIntExtra("save", 0));

        YanPanFragment yangPan = form(YanPanFragment.class);
        ((EditText) view(yangPan, R.id.etName)).setText("李四");
        typeTime(yangPan, "202401151000");
        tab(view(yangPan, R.id.tabSex), 1);
        click(view(yangPan, R.id.viewQiJuWay));
        Dialog way = dialog(QiJuWayDialog.class);
        ((OptionWheelLayout) way.findViewById(R.id.wheel)).setDefaultValue("自选局");
        click(way.findViewById(R.id.tvOk));
        click(view(yangPan, R.id.tvZXqj));
        Dialog dun = dialog(YinYangDunDialog.class);
        ((OptionWheelLayout) dun.findViewById(R.id.wheel)).setDefaultValue("阳遁三局");
        click(dun.findViewById(R.id.tvOk));
        click(view(yangPan, R.id.viewJiGongMethod));
        Dialog jiGong = dialog(JiGongWayDialog.class);
        ((OptionWheelLayout) jiGong.findViewById(R.id.wheel)).setDefaultValue("阳艮阴坤");
        click(jiGong.findViewById(R.id.tvOk));
        click(view(yangPan, R.id.vellaVexSaveLater));
        chart = submit(yangPan);
        assertEquals(YanPanActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals("李四", chart.getStringExtra("caseName"));
        assertEquals(1, chart.getIntExtra("sex", 0));
        assertEquals(0, chart.getIntExtra("save", 1));
        assertEquals(2, chart.getIntExtra("qiJuMethod", 0));
        assertEquals(1, chart.getIntExtra("jiGongMethod", 0));
        assertEquals("阳遁三局", chart.getStringExtra("qiJuDunJu"));

        MingLiFragment mingLi = form(MingLiFragment.class);
        assertTrue(((RadioButton) view(mingLi, R.id.radioOptionYes)).isChecked()); // 保存, as on the other forms
        click(view(mingLi, R.id.radioOptionNo));
        typeTime(mingLi, "202401151000");
        click(view(mingLi, R.id.tvFortuneTelling));
        assertNull(shadowOf(host).getNextStartedActivity());
        click(view(mingLi, R.id.tvZXqj));
        dun = dialog(YinYangDunDialog.class);
        ((OptionWheelLayout) dun.findViewById(R.id.wheel)).setDefaultValue("阴遁一局");
        click(dun.findViewById(R.id.tvOk));
        chart = submit(mingLi);
        assertEquals(MingLiActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals("阴遁一局", chart.getStringExtra("zixuanMethod"));
        assertEquals(0, chart.getIntExtra("save", 1));
        assertEquals("2024-01-15 10:00", chart.getStringExtra("solarTime"));

        List<ComposingStickCountModel> counts = LitePal.findAll(ComposingStickCountModel.class);
        assertEquals(1, counts.size());
        assertEquals(4, counts.get(0).getTodayCount());
    }

    @Test
    public void paywallAfterTheFreeChart() {
        logIn("13900000006");
        open();
        QmYpFragment f = form(QmYpFragment.class);
        typeTime(f, "202401151000");
        assertEquals(QmYpActivity.class.getName(), submit(f).getComponent().getClassName());
        assertEquals(VipCenterActivity.class.getName(), submit(f).getComponent().getClassName());
    }

    @Test
    public void missingTimeIsRefused() {
        logIn("13900000005");
        new CSDefaultTimeModel(2, "", "", 0, false).saveOrUpdate();
        open();
        for (Class<? extends Fragment> type : List.of(QiMenDunJiaFragment.class, QmYpFragment.class, YanPanFragment.class, MingLiFragment.class)) {
            ShadowToast.reset();
            assertNull(submit(form(type)));
            assertEquals("请选择日期或者四柱", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void loggedOutSubmitOpensLogin() {
        open();
        List<String> opened = new ArrayList<>();
        for (Class<? extends Fragment> type : List.of(QiMenDunJiaFragment.class, QmYpFragment.class, YanPanFragment.class, MingLiFragment.class)) {
            opened.add(submit(form(type)).getComponent().getShortClassName());
        }
        assertEquals(4, opened.stream().filter(n -> n.contains("Login")).count());
    }
}
