// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.OptionPicker): a ModalDialog with
// one wheel of options; ok tells the OnOptionPickedListener the chosen position and item.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

import java.util.Arrays;

public class OptionPicker extends ModalDialog {
    private OptionWheelLayout wheelLayout;
    private OnOptionPickedListener listener;

    public OptionPicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBodyView() {
        wheelLayout = new OptionWheelLayout(activity, null);
        return wheelLayout;
    }

    public OptionWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setData(Object... data) {
        wheelLayout.setData(Arrays.asList(data));
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCancel() {
    }

    @Override
    protected void onOk() {
        if (listener != null)
            listener.onOptionPicked(wheelLayout.getWheelView().getCurrentPosition(), wheelLayout.getWheelView().getCurrentItem());
    }
}
