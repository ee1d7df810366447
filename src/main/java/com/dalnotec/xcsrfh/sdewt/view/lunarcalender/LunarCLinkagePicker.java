/*
 * Dialog that shows a five-wheel linked picker and reports the five current items when the user
 * confirms. Its body is a LunarCalenderWheelLayout created in createBodyView, and every getter and
 * setter here forwards to that layout, so none of them can be used before the body exists. Data
 * and default selections pass straight through to the layout, and onOk reads each wheel's current
 * item and hands all five to the registered listener.
 */
package com.dalnotec.xcsrfh.sdewt.view.lunarcalender;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * 联动对话框选择器
 * 数据需要外部调用 {@link #setData(LunarCalenderProvider)}来设置
 * 默认值设置类似{@link #setDefaultValue(Object, Object, Object)}
 */
public class LunarCLinkagePicker extends ModalDialog {
    /**
     * Null until createBodyView runs; it is public, so subclasses and callers configure the wheels
     * on it directly.
     */
    public LunarCalenderWheelLayout wheelLayout;
    private OnLunarLinkagePickedListener onLinkagePickedListener;

    public LunarCLinkagePicker(Activity activity) {
        super(activity);
    }

    public LunarCLinkagePicker(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    /**
     * A new layout is built from the dialog's activity on every call, replacing any earlier one,
     * so wheel references taken from the getters before a rebuild still point at the old wheels.
     */
    @Override
    public View createBodyView() {
        wheelLayout = new LunarCalenderWheelLayout(activity);
        return wheelLayout;
    }

    public final TextView getFirstLabelView() {
        return wheelLayout.getFirstLabelView();
    }

    public final TextView getSecondLabelView() {
        return wheelLayout.getSecondLabelView();
    }

    public final TextView getFourthLabelView() {
        return wheelLayout.getFourthLabelView();
    }

    public final TextView getFifthLabelView() {
        return wheelLayout.getFifthLabelView();
    }

    public final WheelView getFirstWheelView() {
        return wheelLayout.getFirstWheelView();
    }


    public final WheelView getFourthWheelView() {
        return wheelLayout.getFourthWheelView();
    }
    public final WheelView getFifthWheelView() {
        return wheelLayout.getFifthWheelView();
    }
    public final WheelView getSecondWheelView() {
        return wheelLayout.getSecondWheelView();
    }

    public final WheelView getThirdWheelView() {
        return wheelLayout.getThirdWheelView();
    }

    public final ProgressBar getLoadingView() {
        return wheelLayout.getLoadingView();
    }

    public final LunarCalenderWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    /**
     * Left empty: cancelling reports nothing here, unlike confirming.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onOk() {
        if (onLinkagePickedListener != null) {
            // Values are read from the wheels' current items at the moment of confirming, in
            // first-to-fifth order, matching the listener's parameter order.
            Object first = wheelLayout.getFirstWheelView().getCurrentItem();
            Object second = wheelLayout.getSecondWheelView().getCurrentItem();
            Object third = wheelLayout.getThirdWheelView().getCurrentItem();
            Object four = wheelLayout.getFourthWheelView().getCurrentItem();
            Object fifth = wheelLayout.getFifthWheelView().getCurrentItem();
            onLinkagePickedListener.onLinkagePicked(first, second, third,four,fifth);
        }
    }

    /**
     * 设置联动数据的数据提供者
     *
     * @param provider 数据的提供者
     */
    public void setData(LunarCalenderProvider provider) {
        wheelLayout.setData(provider);
    }

    /**
     * 设置默认选中项，根据文本来进行搜索默认选高亮
     *
     * @param firstValue  第一项默认描述文本
     * @param secondValue 第二项默认描述文本
     * @param thirdValue  第三项默认描述文本
     */
    public void setDefaultValue(Object firstValue, Object secondValue, Object thirdValue) {
        // Only the first three levels get defaults here; the five-argument overload below also
        // presets the fourth and fifth wheels.
        wheelLayout.setDefaultValue(firstValue, secondValue, thirdValue);
    }
    public void setDefaultValue(Object firstValue, Object secondValue, Object thirdValue, Object fourValue , Object fifthValue) {
        wheelLayout.setDefaultValue(firstValue, secondValue, thirdValue,fourValue,fifthValue);
    }

    /**
     * 设置当选择项选择时执行的监听
     *
     * @param onLinkagePickedListener onLinkagePickedListener
     */
    public void setOnLinkagePickedListener(OnLunarLinkagePickedListener onLinkagePickedListener) {
        // Only one listener is kept, so a later call replaces it, and passing null turns reporting
        // off because onOk checks for it.
        this.onLinkagePickedListener = onLinkagePickedListener;
    }
}
