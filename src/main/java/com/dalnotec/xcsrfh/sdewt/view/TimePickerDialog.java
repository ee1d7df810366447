/*
 * A bottom popup for picking a year, month and day on three wheels, which reports the choice
 * through TimePickerListener on confirm. The constructor seeds curYear, curMonth (1 to 12) and
 * curDay. onCreate binds the views, then initWheel fills the wheels and selects those values. Each
 * wheel's listener writes its value back into the cur fields, and the year and month listeners
 * also fit the day wheel to the month's length and clamp curDay. Confirm passes the cur fields to
 * the listener, and cancel just dismisses.
 */
package com.dalnotec.xcsrfh.sdewt.view;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aigestudio.wheelpicker.WheelPicker;
import com.lxj.xpopup.core.BottomPopupView;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.dalnotec.xcsrfh.sdewt.R;

import app.bazi.module.module.common.util.ClickThrottle;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerDialog extends BottomPopupView {


    @BindView(R.id.btn_cancel)
    public QMUIAlphaTextView btn_cancel;
    @BindView(R.id.btn_confirm)
    public QMUIAlphaTextView btn_confirm;
    @BindView(R.id.btn_left)
    public RadioButton btn_left;
    @BindView(R.id.btn_right)
    public RadioButton btn_right;
    @BindView(R.id.wp_year)
    public WheelPicker wp_year;
    @BindView(R.id.wp_month)
    public WheelPicker wp_month;
    @BindView(R.id.wp_day)
    public WheelPicker wp_day;
    /**
     * Set by addListener; while it is null, confirm neither calls back nor dismisses.
     */
    private TimePickerListener listener;

    /**
     * Holds "1日" to "31日"; the day wheel shows a leading slice of it sized to the current month.
     */
    public List<String> days = new ArrayList<>();
    public int curYear;
    public int curMonth;
    public int curDay;

    public TimePickerDialog(@NonNull Context context, int year, int month, int day) {
        super(context);
        curYear = year;
        curMonth = month;
        curDay = day;
    }

    /**
     * 获取该年份月份的总天数
     */
    private int getDaysOfMonth(int year, int month) {
        // month is 1-based but Calendar.MONTH is 0-based, so this sets the 1st of the following
        // month and steps back one day to the last day of the wanted one. For year 2024, month 2,
        // that is 1 March minus a day, giving 29. Month 12 rolls over to January of year + 1,
        // giving 31.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.DAY_OF_MONTH, -1);
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    private void initWheel() {
        // days is refilled further down, so it is emptied first; otherwise each call from a radio
        // button would append another 31 labels.
        days.clear();
        List<String> years = new ArrayList<>();
        for (int i = 1902; i <= 2037; i++) {
            years.add(i + "年");
        }
        wp_year.setData(years);
        wp_year.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
                // Drops the trailing unit character and parses the rest, e.g. "2024年" gives 2024.
                curYear = Integer.parseInt(o.toString().substring(0, o.toString().length() - 1));
                int tempDays = getDaysOfMonth(curYear, curMonth);
                // The day data is replaced only when the month length changes, and curDay is
                // clamped so it still names a listed day, e.g. day 29 of February 2024 becomes 28
                // when the year changes to 2023.
                if (tempDays != wp_day.getData().size()) {
                    wp_day.setData(days.subList(0, tempDays));
                    if (curDay > tempDays) curDay = tempDays;
                }
                // Reselects the day so the wheel shows curDay after its data may have been
                // replaced.
                wp_day.setSelectedItemPosition(wp_day.getData().indexOf((curDay + "日").toString()));
            }
        });
        wp_year.setSelectedItemPosition(years.indexOf(curYear + "年"), false);

        List<String> months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            months.add(i + "月");
        }
        wp_month.setData(months);
        wp_month.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
                // curMonth is 1-based here, matching the "1月" to "12月" labels and what
                // getDaysOfMonth expects.
                curMonth = Integer.parseInt(o.toString().substring(0, o.toString().length() - 1));
                int tempDays = getDaysOfMonth(curYear, curMonth);
                if (wp_day.getData().size() != tempDays) {
                    wp_day.setData(days.subList(0, tempDays));
                    if (curDay > tempDays) curDay = tempDays;
                }
                wp_day.setSelectedItemPosition(wp_day.getData().indexOf((curDay + "日").toString()));

            }
        });
        wp_month.setSelectedItemPosition(months.indexOf(curMonth + "月"), false);

        // The day labels are built after the year and month wheels are set up, and only the first
        // getDaysOfMonth entries are shown, e.g. 30 for month 4.
        for (int i = 1; i <= 31; i++) {
            days.add(i + "日");
        }
        wp_day.setData(days.subList(0, getDaysOfMonth(curYear, curMonth)));
        wp_day.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
                // A day change touches no other wheel, so it only records the value.
                curDay = Integer.parseInt(o.toString().substring(0, o.toString().length() - 1));
            }
        });
        wp_day.setSelectedItemPosition(wp_day.getData().indexOf((curDay + "日").toString()), false);

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_time_picker;
    }

    public TimePickerDialog addListener(TimePickerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any button or wheel field is used; it fills them from the
        // dialog_time_picker layout through TimePickerDialog_ViewBinding.
        ButterKnife.bind(this);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without calling the listener.
                dismiss();
            }
        });
        // Rebuilds the wheels only when this button changes from unchecked to checked.
        btn_left.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) return;
                initWheel();
            }
        });
        // Works like the left button; because initWheel selects from the cur fields, the date
        // picked so far is kept.
        btn_right.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) return;
                initWheel();

            }
        });
        initWheel();


        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early when ClickThrottle.isThrottled() is true, which skips both the
                // callback and the dismiss.
                if (ClickThrottle.isThrottled()) return;
                if (listener != null) {
                    listener.onConfirm(curYear, curMonth, curDay);
                    dismiss();
                }
            }
        });

    }

    /**
     * Receives the year, the month (1 to 12) and the day held in the cur fields at the moment of
     * confirm.
     */
    public interface TimePickerListener {
        void onConfirm(int year, int month, int day);
    }
}
