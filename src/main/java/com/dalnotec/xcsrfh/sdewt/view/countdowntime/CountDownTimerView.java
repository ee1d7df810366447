package com.dalnotec.xcsrfh.sdewt.view.countdowntime;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Counts a set time down to zero, showing it as HH:mm:ss, and calls its listener at zero.
 */
public class CountDownTimerView extends AppCompatTextView {
    public interface DownTimerListener {
        void onFinish();
    }

    private long downTime;
    private DownTimerListener listener;
    private CountDownTimer timer;

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDownTime(long millis) {
        downTime = millis;
        show(millis);
    }

    public void setDownTimerListener(DownTimerListener l) {
        listener = l;
    }

    public void startDownTimer() {
        cancelDownTimer();
        timer = new CountDownTimer(downTime, 1000) {
            @Override
            public void onTick(long left) {
                show(left);
            }

            @Override
            public void onFinish() {
                show(0);
                if (listener != null) listener.onFinish();
            }
        }.start();
    }

    public void cancelDownTimer() {
        if (timer != null) timer.cancel();
        timer = null;
    }

    private void show(long millis) {
        long s = Math.max(millis, 0) / 1000;
        setText(String.format(Locale.ROOT, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
    }
}
