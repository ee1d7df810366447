/*
 * A view that draws one dashed vertical line down its horizontal centre, from top to bottom, with
 * the colour and sizes set once in the constructor.
 */
package com.dalnotec.xcsrfh.sdewt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.dalnotec.xcsrfh.sdewt.R;

public class VerticalDashedView extends View {
    private Paint mPaint;

    public VerticalDashedView(Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(context.getResources().getColor(R.color.colorFast));
        mPaint.setStrokeWidth(dpToPx(2));
        // Dashes and gaps are both 5dp long, and phase 0 starts the line with a dash.
        PathEffect pathEffect = new DashPathEffect(
                new float[]{dpToPx(5), dpToPx(5)}, 0);
        mPaint.setPathEffect(pathEffect);
    }

    private float dpToPx(float dpValue) {
        // Scales by screen density: at density 3, the 2dp stroke becomes 6px.
        return dpValue * getResources().getDisplayMetrics().density;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        canvas.drawLine(centerX, 0, centerX, getHeight(), mPaint);
    }
}
