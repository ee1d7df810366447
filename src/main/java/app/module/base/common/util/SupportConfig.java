package app.module.base.common.util;

import com.dalnotec.xcsrfh.sdewt.App;
import com.dalnotec.xcsrfh.sdewt.R;

/**
 * Start-up settings of the support services: the channel the analytics report, the customer
 * service QQ that About us shows once one is loaded, and the texts of the account sign-in codes.
 */
public class SupportConfig {
    public static final String channel = App.getInstance().getString(R.string.channel);
    public static boolean supportLoaded;
    public static String customerQq = "";

    /**
     * This build has no customer service QQ, so none is loaded and About us hides the row.
     */
    public static void loadSupportQq() {
        supportLoaded = !customerQq.isEmpty();
    }

    public static String getErrorMessage(int statusCode) {
        switch (statusCode) {
            case 2001:
                return "帐号未登录";
            case 2002:
                return "需要用户授权";
            case 2005:
                return "网络异常，请检查网络";
            case 2012:
                return "用户取消了授权";
            default:
                return "错误码：" + statusCode;
        }
    }
}
