/*
 * Tells which of two distribution channels the build targets by comparing the channel string
 * resource; isSpecialDevice is true for either.
 */
package com.app.base.common.ad;

import com.dalnotec.xcsrfh.sdewt.App;
import com.dalnotec.xcsrfh.sdewt.R;

public class DeviceBrand {

    public static boolean enabled = true;

    public static boolean isHuawei() {
        return "huawei".equals(App.getInstance().getString(R.string.channel));
    }

    public static boolean isVivo() {
        return "vivo".equals(App.getInstance().getString(R.string.channel));
    }

    public static boolean isSpecialDevice() {
        return isHuawei() || isVivo();
    }
}
