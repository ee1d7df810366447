/*
 * Holds static, process-wide state for a service binding. The Context is held weakly so it can
 * still be garbage-collected, alongside an ApiClient, the ServiceConnection and a bound flag.
 */
package sdk.mobile.module.core;

import android.content.Context;
import android.content.ServiceConnection;

import sdk.mobile.module.core.ClickTimeUtils.ApiClient;

import java.lang.ref.WeakReference;

/**
 * 服务
 */
public class ServiceHolder {
    public static WeakReference<Context> contextRef;
    public static ApiClient apiClient;
    public static ServiceConnection connection;
    public static boolean bound;
}
