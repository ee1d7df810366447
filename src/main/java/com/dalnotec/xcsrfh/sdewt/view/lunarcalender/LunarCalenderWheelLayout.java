package com.dalnotec.xcsrfh.sdewt.view.lunarcalender;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * 农历年、月、日与时、分五个联动滚轮：数据来自 {@link FiveLinkageProvider}，选年或月时刷新其后的滚轮
 */
public class LunarCalenderWheelLayout extends FrameLayout {
    private final WheelView[] wheels = new WheelView[5];
    private final TextView[] labels = new TextView[5];
    private final ProgressBar loadingView;
    private FiveLinkageProvider provider;

    public LunarCalenderWheelLayout(Context context) {
        this(context, null);
    }

    public LunarCalenderWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < 5; i++) {
            wheels[i] = new WheelView(context);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            labels[i] = new TextView(context);
            row.addView(labels[i], new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        wheels[0].setOnWheelSelectedListener((view, position) -> fillSecond(0, 0));
        wheels[1].setOnWheelSelectedListener((view, position) -> fillThird(0));
    }

    public void setData(FiveLinkageProvider provider) {
        this.provider = provider;
        wheels[0].setVisibility(provider.firstLevelVisible() ? VISIBLE : GONE);
        wheels[2].setVisibility(provider.thirdLevelVisible() ? VISIBLE : GONE);
        wheels[0].setData(provider.provideFirstData());
        wheels[0].setDefaultPosition(0);
        fillSecond(0, 0);
        wheels[3].setData(provider.linkageFourthData(0, 0, 0, 0));
        wheels[4].setData(provider.linkageFifthData(0, 0, 0, 0, 0));
    }

    /** Selects the items whose text equals these values; a value not found selects the first item. */
    public void setDefaultValue(Object first, Object second, Object third) {
        if (provider == null) return;
        int firstIndex = Math.max(0, provider.findFirstIndex(first));
        wheels[0].setDefaultPosition(firstIndex);
        int secondIndex = Math.max(0, provider.findSecondIndex(firstIndex, second));
        fillSecond(secondIndex, Math.max(0, provider.findThirdIndex(firstIndex, secondIndex, third)));
    }

    public void setDefaultValue(Object first, Object second, Object third, Object fourth, Object fifth) {
        setDefaultValue(first, second, third);
        if (provider == null) return;
        wheels[3].setDefaultPosition(Math.max(0, provider.findFourThIndex(fourth)));
        wheels[4].setDefaultPosition(Math.max(0, provider.findFifthIndex(fifth)));
    }

    private void fillSecond(int secondIndex, int thirdIndex) {
        wheels[1].setData(provider.linkageSecondData(wheels[0].getCurrentPosition()));
        wheels[1].setDefaultPosition(secondIndex);
        fillThird(thirdIndex);
    }

    private void fillThird(int thirdIndex) {
        if (!provider.thirdLevelVisible()) return;
        wheels[2].setData(provider.linkageThirdData(wheels[0].getCurrentPosition(), wheels[1].getCurrentPosition()));
        wheels[2].setDefaultPosition(thirdIndex);
    }

    public WheelView getFirstWheelView() {
        return wheels[0];
    }

    public WheelView getSecondWheelView() {
        return wheels[1];
    }

    public WheelView getThirdWheelView() {
        return wheels[2];
    }

    public WheelView getFourthWheelView() {
        return wheels[3];
    }

    public WheelView getFifthWheelView() {
        return wheels[4];
    }

    public TextView getFirstLabelView() {
        return labels[0];
    }

    public TextView getSecondLabelView() {
        return labels[1];
    }

    public TextView getFourthLabelView() {
        return labels[3];
    }

    public TextView getFifthLabelView() {
        return labels[4];
    }

    public ProgressBar getLoadingView() {
        return loadingView;
    }

    public void setAtmosphericEnabled(boolean enabled) {
        for (WheelView wheel : wheels) wheel.setAtmosphericEnabled(enabled);
    }

    public void setVisibleItemCount(int count) {
        for (WheelView wheel : wheels) wheel.setVisibleItemCount(count);
    }

    public void setCyclicEnabled(boolean enabled) {
        for (WheelView wheel : wheels) wheel.setCyclicEnabled(enabled);
    }

    public void setIndicatorEnabled(boolean enabled) {
        for (WheelView wheel : wheels) wheel.setIndicatorEnabled(enabled);
    }

    public void setIndicatorColor(int color) {
        for (WheelView wheel : wheels) wheel.setIndicatorColor(color);
    }

    public void setIndicatorSize(float size) {
        for (WheelView wheel : wheels) wheel.setIndicatorSize(size);
    }

    public void setTextColor(int color) {
        for (WheelView wheel : wheels) wheel.setTextColor(color);
    }

    public void setSelectedTextColor(int color) {
        for (WheelView wheel : wheels) wheel.setSelectedTextColor(color);
    }

    public void setTextSize(float size) {
        for (WheelView wheel : wheels) wheel.setTextSize(size);
    }

    public void setSelectedTextSize(float size) {
        for (WheelView wheel : wheels) wheel.setSelectedTextSize(size);
    }

    public void setCurtainEnabled(boolean enabled) {
        for (WheelView wheel : wheels) wheel.setCurtainEnabled(enabled);
    }

    public void setCurvedEnabled(boolean enabled) {
        for (WheelView wheel : wheels) wheel.setCurvedEnabled(enabled);
    }
}
