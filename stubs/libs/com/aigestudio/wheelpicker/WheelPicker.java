// Stand-in for the AigeStudio WheelPicker (com.aigestudio.wheelpicker.WheelPicker): a wheel of items
// drawn and turned by the AndroidPicker WheelView stand-in; a selection made by the user is
// reported to the OnItemSelectedListener with the item and its position.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public class WheelPicker extends WheelView {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        setOnWheelSelectedListener((view, position) -> listener.onItemSelected(this, getCurrentItem(), position));
    }

    public void setSelectedItemPosition(int position) {
        setDefaultPosition(position);
    }

    public void setSelectedItemPosition(int position, boolean animated) {
        setDefaultPosition(position);
    }
}
