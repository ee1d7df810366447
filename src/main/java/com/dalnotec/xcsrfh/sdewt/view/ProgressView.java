/*
 * Draws a progress bar as a filled rectangle from the left edge, sized by a 0–100 progress value.
 * onSizeChanged caches the view size, and setProgress stores the value and requests a redraw,
 * which onDraw uses to compute the bar width.
 */
package com.dalnotec.xcsrfh.sdewt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {
    private Paint mPaint;
    private int mWidth;
    private int mHeight;
    private int progress;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        mPaint = new Paint();
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(10);
        mPaint.setColor(Color.RED);//设置颜色
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // Width is progress/100 of the view. For example, 25 on a 400 px view gives 25*400/100f =
        // 100 px. Progress is not clamped, so 150 gives 600 px.
        canvas.drawRect(0, 0, progress * mWidth / 100f, mHeight, mPaint);
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        // Before the first layout these stay 0, so nothing visible is drawn.
        mWidth = w;
        mHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setColor(final int color) {
        mPaint.setColor(color);
    }

    public void setProgress(final int progress) {
        this.progress = progress;
        // invalidate() schedules onDraw, so the new width appears on the next frame.
        invalidate();
    }
}
