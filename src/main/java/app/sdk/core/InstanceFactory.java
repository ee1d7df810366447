package app.sdk.core;

import android.content.Context;
import android.util.Log;

import app.sdk.core.internal.instance.InstanceManager;

/**
 * Instance Factory.
 */
public abstract class InstanceFactory {
    /**
     * Initializes the SDK with the given context.
     */
    public static void initialize(Context context) {
        // The log line is written before InstanceManager runs, so it shows even if initialization
        // fails.
        Log.i("AGConnectInstance", "AGConnectInstance#initialize");

        InstanceManager.initialize(context);
    }

    /**
     * Creates an instance for the given config provider.
     *
     * @param config Config Provider.
     */
    public static InstanceFactory create(ConfigProvider config) {
        return InstanceManager.create(config);
    }

    /**
     * Returns the current instance.
     */
    public static InstanceFactory getInstance() {
        return InstanceManager.getInstance();
    }

    /**
     * Obtain the current config provider.
     */
    public abstract ConfigProvider getConfigProvider();

    /**
     * Obtain the current running context.
     *
     * @return context.
     */
    public abstract Context getContext();
}
