/*
 * Supplies device and network details: a locale string read from the context, fixed identifier
 * strings, one shared instance created on demand, and a network type chosen from connection info
 * fetched by NetworkUtils.
 */
package com.sdk.core.api.util;

import android.content.Context;
import android.net.NetworkInfo;

import com.alipay.sdk.m.y.i;

import com.sdk.core.api.network.NetworkUtils;

public class NetworkHelper {

    public static NetworkHelper instance;

    public NetworkHelper(Context context) {
    }

    public static String getLocale(Context context) {
        // An empty string comes back for a null context or any failure reading the configuration.
        if (context == null) {
            return "";
        }
        try {
            return context.getResources().getConfiguration().locale.toString();
        } catch (Throwable th) {
            return "";
        }
    }

    public String getDeviceId() {
        return "000000000000000";
    }

    public String getMacAddress() {
        return "00:00:00:00:00:00";
    }

    public String getImei() {
        return "000000000000000";
    }

    public static NetworkHelper getInstance(Context context) {
        // Built on the first call; later calls return that same object and ignore their context.
        if (instance == null) {
            instance = new NetworkHelper(context);
        }
        return instance;
    }

    // Type 0 is mobile (mapped by subtype), type 1 is Wi-Fi.
    public static i getNetworkType(Context context) {
        try {
            NetworkInfo info = NetworkUtils.getNetworkInfo(null, context);
            // A null info, or a type other than 0 or 1, yields NONE, and mobile subtypes are
            // passed to i.a; any exception also gives NONE.
            return (info == null || info.getType() != 0) ? (info == null || info.getType() != 1) ? i.NONE : i.WIFI : i.a(info.getSubtype());
        } catch (Exception e) {
            return i.NONE;
        }
    }
}
