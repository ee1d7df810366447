// Plain stand-in for the 7moor SDK's com.moor.imkf.utils.YKFUtils (not rebuilt): keeps the
// Application the SDK was initialised with.
package com.moor.imkf.utils;

import android.app.Application;

public final class YKFUtils {
    private static final YKFUtils instance = new YKFUtils();
    private Application application;

    public static void init(Application application) {
        instance.application = application;
    }

    public static YKFUtils getInstance() {
        return instance;
    }

    public Application getApplication() {
        return application;
    }
}
