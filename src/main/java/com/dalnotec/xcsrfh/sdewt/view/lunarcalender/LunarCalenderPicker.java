/*
 * Bottom-aligned variant of LunarCLinkagePicker that fills its wheels from a list of lunar
 * calendar models given at construction and preselects today's lunar date. onInit sizes the dialog
 * to the full screen width and 300dp high at the bottom, and switches the global DialogConfig
 * style to 0 while remembering the previous one; onDismiss puts it back, so the two act as a pair.
 * initData styles the buttons and wheels, builds a LunarCalenderProvider over the list and sets
 * the defaults. Cancelling is forwarded to an optional OnClickCancelListener.
 */
package com.dalnotec.xcsrfh.sdewt.view.lunarcalender;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;

import com.dalnotec.xcsrfh.sdewt.App;
import com.dalnotec.xcsrfh.sdewt.R;
import com.dalnotec.xcsrfh.sdewt.entity.LunarCalendarModel;
import com.dalnotec.xcsrfh.sdewt.view.picker.OnClickCancelListener;

import com.github.gzuliyujiang.dialog.DialogConfig;
import com.app.base.common.ad.DimensionUtils;
import support.calendar.lunar.LunarDate;

import java.util.Calendar;
import java.util.List;

import androidx.core.content.ContextCompat;

/**
 * 农历联动对话框选择器
 * 数据需要外部调用 {@link #setData(LunarCalenderProvider)}来设置
 * 默认值设置类似{@link #setDefaultValue(Object, Object, Object)}
 */
public class LunarCalenderPicker extends LunarCLinkagePicker {
    private OnClickCancelListener onCancelListener;
    private int lastDialogStyle;
    private List<LunarCalendarModel> listLunarCalendar;



    public LunarCalenderPicker(Activity activity, List<LunarCalendarModel> listLunarCalendar) {
        super(activity, R.style.DialogDefault);
        this.listLunarCalendar = listLunarCalendar;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // Must be read before setDialogStyle below, otherwise the value restored on dismiss would
        // be 0.
        lastDialogStyle = DialogConfig.getDialogStyle();
        DialogConfig.setDialogStyle(0);
        setWidth(activity.getResources().getDisplayMetrics().widthPixels);
        setHeight(DimensionUtils.dpToPx(activity, 300f));
        setGravity(Gravity.BOTTOM);
    }

    @Override
    public void initData() {
        super.initData();
        setBackgroundColor(Color.WHITE);
        cancelView.setText("取消");
        cancelView.setTextSize(16);
        cancelView.setTextColor(ContextCompat.getColor(getContext(),R.color.common_default_gray));
        okView.setText("确定");
        okView.setTextSize(16);
        okView.setTextColor(ContextCompat.getColor(getContext(),R.color.color_0095EE));
        titleView.setText("");
        titleView.setTextSize(16);
        // Calendar.MONTH is zero-based, hence the +1 before converting; for example, a device date
        // in March gives month 3.
        Calendar calendar = Calendar.getInstance();
        LunarDate lunarDay = LunarDate.fromSolar(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH) + 1,calendar.get(Calendar.DATE));
        // A new provider over the constructor's list is installed each time initData runs.
        LunarCalenderProvider provider = new LunarCalenderProvider(listLunarCalendar);
        wheelLayout.setData(provider);
        // Defaults are matched as text: LunarCalenderProvider's lookups compare them with each
        // model's getLunarValue and fall back to index 0, so the year (with 零 replaced by 〇 and 年
        // appended) and the month (with 月 appended) are selected only if they equal those strings
        // exactly. The hour and minute wheels get no default here.
        wheelLayout.setDefaultValue(lunarDay.getYearChinese().replace("零","〇") + "年",
                lunarDay.getMonthChinese()+"月",lunarDay.getDayChinese());
        wheelLayout.setAtmosphericEnabled(true);
        wheelLayout.setVisibleItemCount(5);
        wheelLayout.setCyclicEnabled(false);
        wheelLayout.setIndicatorEnabled(true);
        wheelLayout.setIndicatorColor(0xFFDDDDDD);
        // Density times 1 is one dp in pixels, for example 3 px on a screen with density 3.0.
        wheelLayout.setIndicatorSize((int) (contentView.getResources().getDisplayMetrics().density * 1.0F));
        wheelLayout.setTextColor(0xFF999999);
        wheelLayout.setSelectedTextSize(DimensionUtils.spToPx(App.getInstance(), 16));
        wheelLayout.setTextSize(DimensionUtils.spToPx(App.getInstance(), 16));
        wheelLayout.setSelectedTextColor(0xFF000000);
        wheelLayout.setCurtainEnabled(false);
        wheelLayout.setCurvedEnabled(false);
    }


    @Override
    public void onCancel() {
        if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base dismissal handling and undoes the style change made in onInit.
        DialogConfig.setDialogStyle(lastDialogStyle);
    }
    public void setOnClickCancelListener(OnClickCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }
}
