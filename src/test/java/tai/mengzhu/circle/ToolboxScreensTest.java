package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.dalnotec.xcsrfh.sdewt.AppTest.findText;
import static com.dalnotec.xcsrfh.sdewt.AppTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotec.xcsrfh.sdewt.R;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.nlf.calendar.Lunar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.nlf.calendar.Solar;

import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import app.module.base.common.util.UserSessionManager;
import stubs.backend.WebPagesServer;
import tai.mengzhu.circle.activty.ArticleDetailActivity;
import tai.mengzhu.circle.activty.ChineseAlmanacActivity;
import tai.mengzhu.circle.activty.CompassActivity;
import tai.mengzhu.circle.activty.MineActivity;
import tai.mengzhu.circle.activty.NameListActivity;
import tai.mengzhu.circle.activty.NamingActivity;
import tai.mengzhu.circle.activty.OneiromancyActivity;
import tai.mengzhu.circle.activty.PeiDuiActivity;
import tai.mengzhu.circle.activty.PlateActivity;
import tai.mengzhu.circle.activty.XmCsActivity;
import tai.mengzhu.circle.ad.NoticePrefs;
import tai.mengzhu.circle.adapter.NameAdapter;
import tai.mengzhu.circle.entity.ArticleModel;
import tai.mengzhu.circle.entity.DataModel;
import tai.mengzhu.circle.entity.DateModel;
import tai.mengzhu.circle.fragment.SrFrament;
import tai.mengzhu.circle.fragment.SxFrament;
import tai.mengzhu.circle.fragment.XmFrament;
import tai.mengzhu.circle.util.NameRepository;

/**
 * The toolbox screens, each started by intent as Android starts them (nothing in the app routes to
 * them) and driven as a user; the outside pages they fetch come from WebPagesServer.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolboxScreensTest {
    private final WebPagesServer pages = new WebPagesServer();

    @Before
    public void startPages() throws Exception {
        pages.start();
    }

    @After
    public void stopPages() {
        pages.stop();
    }

    @Test
    public void almanacShowsThePickedDay() {
        ChineseAlmanacActivity activity = Robolectric.buildActivity(ChineseAlmanacActivity.class).setup().get();
        TextView yi = activity.findViewById(R.id.tv3);
        waitFor(() -> yi.getText().length() > 0);
        activity.findViewById(R.id.yltime).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 1, 10);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        Lunar day = Solar.fromYmd(2024, 2, 10).getLunar();
        waitFor(() -> yi.getText().toString().equals(String.join("\n", day.getDayYi()) + "\n"));
        assertEquals(String.join("\n", day.getDayJi()) + "\n", text(activity, R.id.tv4));
        assertEquals("甲辰年 龙 甲辰日 冲(戊戌)狗煞南", text(activity, R.id.tv6));
        assertEquals("2024/2/10", text(activity, R.id.yltime));
        assertEquals("甲辰年正月初一", text(activity, R.id.nltime));
        assertEquals("星期六", text(activity, R.id.tvweek));
    }

    @Test
    public void compassDialTurnsWithTheDevice() {
        ActivityController<CompassActivity> controller = Robolectric.buildActivity(CompassActivity.class).create();
        SensorManager sensors = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(orientation);
        CompassActivity activity = controller.start().resume().visible().get();
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[]{90f, 0f, 0f}).build());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // the 200 ms turn is drawn to its end
        Animation turn = activity.findViewById(R.id.compassImage).getAnimation();
        assertTrue("the dial keeps its turn", turn != null);
        turn.setStartTime(Animation.START_ON_FIRST_FRAME); // dialAngle plays it through again
        assertEquals(-90f, dialAngle(activity), 0.01f);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[]{30f, 0f, 0f}).build());
        assertEquals(-30f, dialAngle(activity), 0.01f);

        activity.findViewById(R.id.articleButton2).performClick();
        ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(ArticleModel.getData().get(1).getContent(), text(article, R.id.articleContent));
    }

    @Test
    public void namingListsNamesForTheForm() {
        NamingActivity naming = Robolectric.buildActivity(NamingActivity.class).setup().get();
        ((EditText) naming.findViewById(R.id.et_name)).setText("李");
        View female = naming.findViewById(R.id.tv_female);
        assertTrue("女 is on screen", female.getWidth() > 0 && female.getRight() <= ((View) female.getParent()).getWidth());
        click(female);
        click(naming.findViewById(R.id.et_date));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2020, 4, 20);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2020年5月20日", text(naming, R.id.et_date));
        click(naming.findViewById(R.id.doubleName));
        click(naming.findViewById(R.id.start));

        NameListActivity list = Robolectric.buildActivity(NameListActivity.class,
                shadowOf(naming).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        RecyclerView names = list.findViewById(R.id.list);
        List<String> shown = ((NameAdapter) names.getAdapter()).getData();
        assertEquals(8, shown.size());
        List<DataModel> offered = NameRepository.getNames("双", "女");
        for (String name : shown) {
            assertTrue(name, name.startsWith("李") && offered.stream().anyMatch(m -> name.equals("李" + m.getName())));
        }
        names.measure(0, 0);
        names.layout(0, 0, 1000, 2000);
        assertEquals(shown.get(0), ((TextView) names.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void namingRefusesAnEmptySurname() {
        NamingActivity naming = Robolectric.buildActivity(NamingActivity.class).setup().get();
        click(naming.findViewById(R.id.start));
        assertEquals("请输入姓氏", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(naming).getNextStartedActivity());
    }

    @Test
    public void dreamKeywordGivesItsReading() {
        assertEquals("梦境解释：蛇可能代表着转变、再生或潜在的威胁。", dream("蛇\n昨夜梦见一条大蛇"));
    }

    @Test
    public void unknownDreamWordSaysSo() {
        assertEquals("梦境解释：没有找到该关键字的解释。", dream("月亮"));
    }

    @Test
    public void zodiacMatching() {
        FragmentActivity host = host(new SxFrament());
        pick(host.findViewById(R.id.et_by), 4);
        pick(host.findViewById(R.id.et_gl), 9);
        click(host.findViewById(R.id.start_peidui));
        assertEquals("男生肖：龙，女生肖：鸡\t龙鸡六合，上等婚配\t", matchResult(host));
    }

    /** In a sandbox (class loader) of its own, so the stand-in's answer is the library's first, as in a new process. */
    @Test
    @Config(instrumentedPackages = "com.nlf.calendar")
    public void birthdayMatching() {
        FragmentActivity host = host(new SrFrament());
        pick(host.findViewById(R.id.et_month1), 2);
        pick(host.findViewById(R.id.et_day1), 24);
        pick(host.findViewById(R.id.et_month2), 7);
        pick(host.findViewById(R.id.et_day2), 0);
        click(host.findViewById(R.id.start_peidui));
        assertEquals("男生生日：3月25日，白羊座\t女生生日：8月1日，狮子座\t同属火象星座，性情相投，非常合拍\t", matchResult(host));
    }

    @Test
    public void nameMatching() {
        FragmentActivity host = host(new XmFrament());
        ((EditText) host.findViewById(R.id.et_by)).setText("张伟");
        ((EditText) host.findViewById(R.id.et_gl)).setText("王芳");
        click(host.findViewById(R.id.start_peidui));
        assertTrue(matchResult(host).matches("男方：张伟，女方：王芳\t姓名配对指数：\\d+分\t\\S+\t"));
    }

    @Test
    public void matchingSaysWhenThePageCannotBeHad() {
        pages.stop(); // no connection
        FragmentActivity host = host(new SxFrament());
        pick(host.findViewById(R.id.et_by), 4);
        pick(host.findViewById(R.id.et_gl), 9);
        click(host.findViewById(R.id.start_peidui));
        assertEquals("加载失败，请检查网络后重试", matchResult(host));
        assertTrue("loader hidden", !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void nameTestShowsTheFetchedResult() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XmCsActivity.class).putExtra("xs", "张").putExtra("mz", "伟");
        XmCsActivity activity = Robolectric.buildActivity(XmCsActivity.class, intent).setup().get();
        waitFor(() -> text(activity, R.id.fenshu).length() > 0);
        assertTrue(text(activity, R.id.fenshu).matches("姓名：张伟（2字）\t姓名评分：\\d+分\t\\S+\t"));
    }

    @Test
    public void nameTestSaysWhenThePageCannotBeHad() {
        pages.stop(); // no connection
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XmCsActivity.class).putExtra("xs", "张").putExtra("mz", "伟");
        XmCsActivity activity = Robolectric.buildActivity(XmCsActivity.class, intent).setup().get();
        waitFor(() -> text(activity, R.id.fenshu).length() > 0);
        assertEquals("查询失败，请检查网络后重试", text(activity, R.id.fenshu));
        assertTrue("loader hidden", !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void plateShowsTheDatesPillars() {
        PlateActivity activity = plate(2024, 2, 10, 9);
        assertEquals("排盘", ((QMUITopBarLayout) activity.findViewById(R.id.topBar)).getTopBar().getTitle().toString());
        assertEquals("农历：甲辰年正月初一 巳时", text(activity, R.id.tv_nl));
        assertEquals("地势：衰 临官 衰 病", text(activity, R.id.tv_ds)); // each branch's stage for the day stem 甲
        activity.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(activity.isFinishing());
        plate(1990, 1, 15, 14); // before 立春: still the year 己巳
    }
    @Test
    public void mineOpensItsPagesAndTogglesTheNotice() {
        UserSessionManager.getInstance().currentUser = null; // logged out: 意见反馈 asks for a login first
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        int[] rows = {R.id.feedback, R.id.layoutAbout, R.id.policy, R.id.layoutPrivacy};
        String[] screens = {"loginAndVip.ui.LoginPasswordActivity", "activity.AboutUsActivity", "activity.PrivacyActivity", "activity.PrivacyActivity"};
        for (int i = 0; i < rows.length; i++) {
            click(mine.findViewById(rows[i]));
            Intent next = shadowOf(mine).getNextStartedActivity();
            assertEquals("com.dalnotec.xcsrfh.sdewt." + screens[i], next.getComponent().getClassName());
            if (i > 1) assertEquals(3 - i, next.getIntExtra("type", -1));
        }
        assertTrue(NoticePrefs.isPersonalizedEnabled());
        click(mine.findViewById(R.id.qib_user_notice));
        assertEquals(false, NoticePrefs.isPersonalizedEnabled());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        click(mine.findViewById(R.id.qib_user_notice));
        assertTrue(NoticePrefs.isPersonalizedEnabled());
    }

    private static String dream(String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneiromancyActivity.class).putExtra("m", text);
        return text(Robolectric.buildActivity(OneiromancyActivity.class, intent).setup().get(), R.id.docs);
    }

    /**
     * Opens the plate of the date and hour and checks its year, day and hour pillars and the day's
     * 旬 and 旬空 against the sexagenary cycle (1949-10-01 was a 甲子 day, 1984 a 甲子 year).
     */
    private static PlateActivity plate(int year, int month, int day, int hour) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlateActivity.class)
                .putExtra("model", new DateModel("" + year, "" + month, "" + day, "" + hour));
        PlateActivity activity = Robolectric.buildActivity(PlateActivity.class, intent).setup().get();
        int d = (int) Math.floorMod(ChronoUnit.DAYS.between(LocalDate.of(1949, 10, 1), LocalDate.of(year, month, day)), 60L);
        int y = Math.floorMod(year - (month == 1 ? 1 : 0) - 1984, 60), h = (hour + 1) / 2 % 12, xun = d - d % 10;
        String[] bz = text(activity, R.id.tv_bz).split("[： ]");
        assertEquals(cycle(y) + cycle(d) + GAN.charAt((d % 5 * 2 + h) % 10) + ZHI.charAt(h), bz[1] + bz[3] + bz[4]);
        assertEquals(cycle(xun), text(activity, R.id.tv_xun).split("[： ]")[3]);
        assertEquals("" + ZHI.charAt((xun + 10) % 12) + ZHI.charAt((xun + 11) % 12), text(activity, R.id.tv_xk).split("[： ]")[3]);
        return activity;
    }

    private static final String GAN = "甲乙丙丁戊己庚辛壬癸", ZHI = "子丑寅卯辰巳午未申酉戌亥";

    private static String cycle(int i) {
        return "" + GAN.charAt(i % 10) + ZHI.charAt(i % 12);
    }

    private static FragmentActivity host(Fragment form) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, form).commitNow();
        return host;
    }

    /** Taps a picker field, turns the wheel to the given row and confirms. */
    private static void pick(View field, int row) {
        click(field);
        OptionPicker picker = (OptionPicker) ShadowDialog.getLatestDialog();
        picker.getWheelLayout().getWheelView().setDefaultPosition(row);
        findText(picker.getWindow().getDecorView(), "确定").performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The matching screen the form opened, once it shows the fetched result. */
    private static String matchResult(Activity host) {
        PeiDuiActivity activity = Robolectric.buildActivity(PeiDuiActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> text(activity, R.id.jieguo).length() > 0);
        return text(activity, R.id.jieguo);
    }

    private static float dialAngle(CompassActivity activity) {
        Animation turn = activity.findViewById(R.id.compassImage).getAnimation();
        turn.initialize(100, 100, 100, 100);
        Transformation t = new Transformation();
        turn.getTransformation(0, t);
        turn.getTransformation(turn.getDuration(), t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        return (float) Math.toDegrees(Math.atan2(m[3], m[0]));
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lets the main looper run what other threads post to it until done holds (at most ~10 s). */
    static void waitFor(BooleanSupplier done) {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            looper.poll(100);
            looper.idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
