package app.bazi.module.module.common.util;

public class ClickThrottle {
    public static long lastClickTime;

    // True when called again within 200 ms of the previous call
    public static boolean isThrottled() {
        long now = System.currentTimeMillis();
        boolean throttled = (now - lastClickTime <= 200L);
        // Updated even when throttled, so taps kept under 200 ms apart stay blocked.
        lastClickTime = now;
        return throttled;
    }
}
