/*
 * Shows a Chinese calendar chart for a date and hour passed as a serialized DateModel under the
 * intent extra "model". initViews parses the model's year, month, day and hour strings into a
 * solar time, converts it to a Lunar with the lunar calendar library and stores it. initLayout
 * then writes the lunar date and one row per chart aspect, across the four pillars, into the text
 * views. Without the extra, lunar stays null and initLayout returns without touching the views.
 */
package tai.mengzhu.circle.activty;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.nlf.calendar.EightChar;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.dalnotec.xcsrfh.sdewt.R;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.DateModel;

public class PlateActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tv_nl)
    TextView tv_nl;
    @BindView(R.id.tv_tg)
    TextView tv_tg;
    @BindView(R.id.tv_bz)
    TextView tv_bz;
    @BindView(R.id.tv_wh)
    TextView tv_wh;
    @BindView(R.id.tv_dz)
    TextView tv_dz;
    @BindView(R.id.tv_cg)
    TextView tv_cg;
    @BindView(R.id.tv_ly)
    TextView tv_ly;
    @BindView(R.id.tv_xk)
    TextView tv_xk;
    @BindView(R.id.tv_xun)
    TextView tv_xun;
    @BindView(R.id.tv_ds)
    TextView tv_ds;
    /**
     * Set once in initViews; null means no date was passed.
     */
    private Lunar lunar;

    private void onBack(View view) {
        finish();
    }

    /** One row of the plate: its name, then the year, month, day and hour pillars' values. */
    private static String row(String name, Object year, Object month, Object day, Object hour) {
        // Values are joined with single spaces after the full-width colon, so row("X", a, b, c, d)
        // gives "X：a b c d". Each value is turned into text by its toString.
        return name + "：" + TextUtils.join(" ", new Object[]{year, month, day, hour});
    }

    private void initLayout() {
        if (lunar == null) {
            return;
        }
        // Every pillar row below reads from this one EightChar, so all rows describe the same
        // moment.
        EightChar bz = lunar.getEightChar();
        tv_nl.setText("农历：" + lunar.getYearInGanZhi() + "年" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese() + " " + lunar.getTimeZhi() + "时");
        tv_tg.setText(row("天干", bz.getYearGan(), bz.getMonthGan(), bz.getDayGan(), bz.getTimeGan()));
        tv_dz.setText(row("地支", bz.getYearZhi(), bz.getMonthZhi(), bz.getDayZhi(), bz.getTimeZhi()));
        tv_bz.setText(row("八字", bz.getYear(), bz.getMonth(), bz.getDay(), bz.getTime()));
        tv_wh.setText(row("五行", bz.getYearWuXing(), bz.getMonthWuXing(), bz.getDayWuXing(), bz.getTimeWuXing()));
        // Each pillar's hidden stems are joined with no separator first, then row spaces the four
        // groups apart.
        tv_cg.setText(row("藏干", TextUtils.join("", bz.getYearHideGan()), TextUtils.join("", bz.getMonthHideGan()),
                TextUtils.join("", bz.getDayHideGan()), TextUtils.join("", bz.getTimeHideGan())));
        tv_ly.setText("六曜：" + lunar.getLiuYao());
        tv_xun.setText(row("旬", bz.getYearXun(), bz.getMonthXun(), bz.getDayXun(), bz.getTimeXun()));
        tv_xk.setText(row("旬空", bz.getYearXunKong(), bz.getMonthXunKong(), bz.getDayXunKong(), bz.getTimeXunKong()));
        tv_ds.setText(row("地势", bz.getYearDiShi(), bz.getMonthDiShi(), bz.getDayDiShi(), bz.getTimeDiShi()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.plate;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("排盘");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBack);

        DateModel dateModel = (DateModel) getIntent().getSerializableExtra("model");
        if (dateModel != null) {
            String selYear = dateModel.mSelYear;
            String selMonth = dateModel.mSelMonth;
            String selDay = dateModel.mSelDay;
            String selHour = dateModel.mSelHour;
            // Minutes and seconds are fixed at 0, so only the hour matters. A non-numeric field
            // makes parseInt throw NumberFormatException.
            lunar = Solar.fromYmdHms(Integer.parseInt(selYear), Integer.parseInt(selMonth), Integer.parseInt(selDay),
                    Integer.parseInt(selHour), 0, 0).getLunar();
        }


        // Runs even without a model, because initLayout's null check covers that case.
        initLayout();
    }
}
