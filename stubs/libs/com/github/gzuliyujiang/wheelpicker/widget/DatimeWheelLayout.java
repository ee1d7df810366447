// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout): year,
// month, day, hour and minute wheels within a range (default: the current year to 10 years on).
// Turning the year or month refills the months and days that lie in range, keeping the chosen
// values where they still exist. A date or time mode below 0 hides those wheels.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.contract.TimeFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatimeWheelLayout extends LinearLayout {
    private final WheelView yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel;
    private DateEntity start, end;

    public DatimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        yearWheel = addWheel();
        monthWheel = addWheel();
        dayWheel = addWheel();
        hourWheel = addWheel();
        minuteWheel = addWheel();
        hourWheel.setData(range(0, 23));
        minuteWheel.setData(range(0, 59));
        int year = Calendar.getInstance().get(Calendar.YEAR);
        start = DateEntity.target(year, 1, 1);
        end = DateEntity.target(year + 10, 12, 31);
        yearWheel.setOnWheelSelectedListener((view, position) -> fillMonthsAndDays());
        monthWheel.setOnWheelSelectedListener((view, position) -> fillMonthsAndDays());
        fillYears();
    }

    private WheelView addWheel() {
        WheelView wheel = new WheelView(getContext());
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(i);
        return list;
    }

    private void fillYears() {
        int year = getSelectedYear();
        yearWheel.setData(range(start.getYear(), end.getYear()));
        yearWheel.setDefaultValue(year);
        fillMonthsAndDays();
    }

    private void fillMonthsAndDays() {
        int year = getSelectedYear(), month = getSelectedMonth(), day = getSelectedDay();
        monthWheel.setData(range(year == start.getYear() ? start.getMonth() : 1, year == end.getYear() ? end.getMonth() : 12));
        monthWheel.setDefaultValue(month);
        month = getSelectedMonth();
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean first = year == start.getYear() && month == start.getMonth();
        dayWheel.setData(range(first ? start.getDay() : 1, year == end.getYear() && month == end.getMonth() ? end.getDay() : last));
        dayWheel.setDefaultValue(Math.min(day, last));
    }

    public void setDateMode(int dateMode) {
        int visibility = dateMode < 0 ? GONE : VISIBLE;
        yearWheel.setVisibility(visibility);
        monthWheel.setVisibility(visibility);
        dayWheel.setVisibility(visibility);
    }

    public void setTimeMode(int timeMode) {
        int visibility = timeMode < 0 ? GONE : VISIBLE;
        hourWheel.setVisibility(visibility);
        minuteWheel.setVisibility(visibility);
    }

    public void setDateFormatter(DateFormatter formatter) {
        yearWheel.setFormatter(item -> formatter.formatYear((Integer) item));
        monthWheel.setFormatter(item -> formatter.formatMonth((Integer) item));
        dayWheel.setFormatter(item -> formatter.formatDay((Integer) item));
    }

    public void setTimeFormatter(TimeFormatter formatter) {
        hourWheel.setFormatter(item -> formatter.formatHour((Integer) item));
        minuteWheel.setFormatter(item -> formatter.formatMinute((Integer) item));
    }

    public void setRange(DatimeEntity startValue, DatimeEntity endValue) {
        start = startValue.getDate();
        end = endValue.getDate();
        fillYears();
    }

    public void setDefaultValue(DatimeEntity value) {
        yearWheel.setDefaultValue(value.getDate().getYear());
        fillMonthsAndDays();
        monthWheel.setDefaultValue(value.getDate().getMonth());
        fillMonthsAndDays();
        dayWheel.setDefaultValue(value.getDate().getDay());
        hourWheel.setDefaultValue(value.getTime().getHour());
        minuteWheel.setDefaultValue(value.getTime().getMinute());
    }

    public void setSelectedTextColor(int color) {
        for (int i = 0; i < getChildCount(); i++) ((WheelView) getChildAt(i)).setSelectedTextColor(color);
    }

    public void setSelectedTextSize(float px) {
        for (int i = 0; i < getChildCount(); i++) ((WheelView) getChildAt(i)).setSelectedTextSize(px);
    }

    public void setTextSize(float px) {
        for (int i = 0; i < getChildCount(); i++) ((WheelView) getChildAt(i)).setTextSize(px);
    }

    private static int value(WheelView wheel, int fallback) {
        Integer item = wheel.getCurrentItem();
        return item == null ? fallback : item;
    }

    public int getSelectedYear() {
        return value(yearWheel, Calendar.getInstance().get(Calendar.YEAR));
    }

    public int getSelectedMonth() {
        return value(monthWheel, 1);
    }

    public int getSelectedDay() {
        return value(dayWheel, 1);
    }

    public int getSelectedHour() {
        return value(hourWheel, 0);
    }

    public int getSelectedMinute() {
        return value(minuteWheel, 0);
    }
}
