package tai.mengzhu.circle;

import com.blankj.utilcode.util.ClipboardUtils;

/**
 * The toolbox's app-wide helpers as its screens call them. The Android application stays the
 * manifest's com.dalnotec.xcsrfh.sdewt.App; this is only its static accessor.
 */
public class App {
    private static final App instance = new App();

    public static App getInstance() {
        return instance;
    }

    public void copyToClipboard(String text) {
        ClipboardUtils.copyText(text);
    }
}
