// Plain stand-in for NetEase quick login's com.netease.nis.quicklogin.QuickLogin (not served, not
// rebuilt): no carrier number is ever available here, so prefetch and one-pass login always answer
// with their error callback and the app falls back to its other logins.
package com.netease.nis.quicklogin;

import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public final class QuickLogin {
    private static final QuickLogin instance = new QuickLogin();
    private static final String NO_NUMBER = "获取本机号码失败";

    public static QuickLogin getInstance() {
        return instance;
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        listener.onGetMobileNumberError("", NO_NUMBER);
    }

    public void onePass(QuickLoginTokenListener listener) {
        listener.onGetTokenError("", NO_NUMBER);
    }

    /** No authorisation page is ever opened here, so there is none to close. */
    public void quitActivity() {
    }
}
