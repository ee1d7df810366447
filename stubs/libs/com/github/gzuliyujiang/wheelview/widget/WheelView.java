// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelview.widget.WheelView): a vertical wheel
// of items with one selected item in the middle row. Dragging turns it (it settles on the nearest
// item), a tap on a row selects that row; a change of selection by the user is reported to the
// OnWheelSelectedListener. Items show as TextProvider text, the formatter's text or toString().
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.Collections;
import java.util.List;

public class WheelView extends View {
    public interface OnWheelSelectedListener {
        void onWheelSelected(WheelView view, int position);
    }

    private List<?> data = Collections.emptyList();
    private int currentPosition;
    private float offset, downY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int visibleItemCount = 5;
    private int textColor = 0xFF888888, selectedTextColor = 0xFF000000, indicatorColor = 0xFFDDDDDD;
    private float indicatorSize = 1;
    private boolean indicatorEnabled = true, atmosphericEnabled;
    private float textSize, selectedTextSize;
    private WheelFormatter formatter;
    private OnWheelSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = selectedTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<?> data) {
        this.data = data == null ? Collections.emptyList() : data;
        currentPosition = Math.max(0, Math.min(currentPosition, this.data.size() - 1));
        invalidate();
    }

    public List<?> getData() {
        return data;
    }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return data.isEmpty() ? null : (T) data.get(currentPosition);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** Selects a position without telling the listener. */
    public void setDefaultPosition(int position) {
        currentPosition = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    /** Selects the item equal to value, or whose shown text equals its text. */
    public void setDefaultValue(Object value) {
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            if (value != null && (value.equals(item) || formatItem(item).equals(value.toString()))) {
                setDefaultPosition(i);
                return;
            }
        }
    }

    public void setFormatter(WheelFormatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    public void setOnWheelSelectedListener(OnWheelSelectedListener listener) {
        this.listener = listener;
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    public void setTextSize(float px) {
        textSize = px;
        requestLayout();
    }

    public void setSelectedTextSize(float px) {
        selectedTextSize = px;
        requestLayout();
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = count;
        requestLayout();
    }

    public void setIndicatorEnabled(boolean enabled) {
        indicatorEnabled = enabled;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setIndicatorSize(float px) {
        indicatorSize = px;
        invalidate();
    }

    /** Rows fade the farther they are from the selected one. */
    public void setAtmosphericEnabled(boolean enabled) {
        atmosphericEnabled = enabled;
        invalidate();
    }

    /** The wheel is drawn flat, ends at its first and last item and has no curtain: these stay off. */
    public void setCyclicEnabled(boolean enabled) {
    }

    public void setCurtainEnabled(boolean enabled) {
    }

    public void setCurvedEnabled(boolean enabled) {
    }

    public String formatItem(Object item) {
        if (item instanceof TextProvider) return ((TextProvider) item).provideText();
        return formatter != null ? formatter.formatItem(item) : String.valueOf(item);
    }

    private float itemHeight() {
        return Math.max(textSize, selectedTextSize) * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight() * visibleItemCount), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight(), centerY = getHeight() / 2f;
        if (indicatorEnabled) {
            paint.setColor(indicatorColor);
            paint.setStrokeWidth(indicatorSize);
            canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
            canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
        }
        int half = visibleItemCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentPosition + i;
            if (index < 0 || index >= data.size()) continue;
            boolean selected = i == 0 && Math.abs(offset) < h / 2;
            paint.setColor(selected ? selectedTextColor : textColor);
            paint.setTextSize(selected ? selectedTextSize : textSize);
            if (atmosphericEnabled) paint.setAlpha(Math.max(60, 255 - 70 * Math.abs(i)));
            float y = centerY + i * h + offset - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(formatItem(data.get(index)), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) return false;
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(-(data.size() - 1 - currentPosition) * h,
                        Math.min(currentPosition * h, event.getY() - downY));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                int steps = Math.abs(event.getY() - downY) < h / 4
                        ? Math.round((event.getY() - getHeight() / 2f) / h)
                        : -Math.round(offset / h);
                offset = 0;
                select(currentPosition + steps);
                return true;
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void select(int position) {
        int old = currentPosition;
        setDefaultPosition(position);
        if (currentPosition != old && listener != null) listener.onWheelSelected(this, currentPosition);
    }
}
