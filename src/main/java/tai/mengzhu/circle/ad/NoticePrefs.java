package tai.mengzhu.circle.ad;

import com.blankj.utilcode.util.SPUtils;

/**
 * The personalised-recommendation switch of the settings screen, kept in the app's preferences.
 * It is on until the user turns it off.
 */
public class NoticePrefs {
    private static final String KEY = "personalized_enabled";

    public static boolean isPersonalizedEnabled() {
        return SPUtils.getInstance().getBoolean(KEY, true);
    }

    public static void setPersonalizedEnabled(boolean enabled) {
        SPUtils.getInstance().put(KEY, enabled);
    }
}
