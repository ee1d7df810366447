/*
 * A seek bar that draws a line of text over its thumb, after the normal seek bar drawing. The
 * caller can set the text; when it is empty, the text is taken from the progress plus one.
 */
package com.dalnotec.xcsrfh.sdewt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.dalnotec.xcsrfh.sdewt.R;

public class TextThumbSeekBar extends SeekBar {
    private String text = "";
    private TextPaint mTextPaint;
    private Rect mTextRect = new Rect();

    public TextThumbSeekBar(Context context) {
        super(context);
        init();
    }

    public TextThumbSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Sets up the paint used by onDraw: white, anti-aliased, sized from a dimension resource and
     * centre-aligned, so the x passed to drawText marks the middle of the text.
     */
    private void init() {
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.smallTextSize));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public String getText() {
        return text;
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An empty text becomes progress + 1 (progress 4 shows "5") and is stored in the field, so
        // later draws reuse it until setText replaces it.
        if (text.isEmpty()) text = String.valueOf(getProgress() + 1);
        mTextPaint.getTextBounds(text, 0, text.length(), mTextRect);
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // Centres the text vertically: with height 100, top -20 and bottom 5, the baseline is 50 +
        // 10 - 2.5 = 57.5.
        float baseline = getHeight() / 2f - fontMetrics.top / 2 - fontMetrics.bottom / 2;

        canvas.drawText(text, getThumb().getBounds().centerX(), baseline, mTextPaint);
    }

    public void setText(String text) {
        this.text = text;
    }
}
