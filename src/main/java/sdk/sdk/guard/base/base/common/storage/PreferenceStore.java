/*
 * Static helpers that save and load string and long values in one private preferences file, opened
 * lazily and cached in a shared static field. Every save and load goes through getPrefs, so the
 * Context passed on the first call decides which storage is used, and later Context arguments are
 * ignored.
 */
package sdk.sdk.guard.base.base.common.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class PreferenceStore {
    public static SharedPreferences prefs;

    public static void saveString(String name, String value, Context c) {
        // apply writes to disk asynchronously, so a failed write is not reported to the caller.
        getPrefs(c).edit().putString(name, value).apply();
    }

    public static void saveLong(String name, long value, Context c) {
        getPrefs(c).edit().putLong(name, value).apply();
    }

    public static long loadLong(String name, long defaultValue, Context c) {
        return getPrefs(c).getLong(name, defaultValue);
    }

    public static String loadString(String name, String defaultValue, Context c) {
        return getPrefs(c).getString(name, defaultValue);
    }

    /**
     * Synchronized so that two threads making the first call cannot both open and assign the
     * preferences.
     */
    public static synchronized SharedPreferences getPrefs(Context c) {
        if (prefs == null) {
            // Device-protected storage keeps the preferences readable before the user unlocks the device
            if(Build.VERSION.SDK_INT >= 24) {
                prefs = c.createDeviceProtectedStorageContext().getSharedPreferences("aegis", Context.MODE_PRIVATE);
            } else {
                prefs = c.getApplicationContext().getSharedPreferences("aegis", Context.MODE_PRIVATE);
            }
        }

        return prefs;
    }
}
