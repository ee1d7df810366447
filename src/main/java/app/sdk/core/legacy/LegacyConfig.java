/*
 * Caches one deprecated config provider per group name in a shared static map. The first request
 * for a group creates a DefaultLegacyConfig. The default instance uses the package name as its
 * group.
 */
package app.sdk.core.legacy;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.sdk.core.ConfigProvider;
import app.sdk.core.legacy.impl.DefaultLegacyConfig;

@Deprecated
public abstract class LegacyConfig implements ConfigProvider {
    public static final Object lock = new Object();

    public static final Map<String, LegacyConfig> instances = new HashMap<String, LegacyConfig>();

    public static LegacyConfig getInstance(Context context, String group) {
        // Holding the lock across lookup and insert means concurrent first calls for one group get
        // the same instance.
        synchronized (lock) {
            LegacyConfig instance = instances.get(group);

            // Later calls for a cached group ignore the passed context.
            if (instance == null) {
                instance = new DefaultLegacyConfig(
                        context, group
                );

                instances.put(group, instance);
            }

            return instance;
        }
    }

    public static LegacyConfig getDefaultInstance(Context context) {
        Context applicationContext = context.getApplicationContext();

        // Keeps the given context when there is no application context.
        if (applicationContext != null) {
            context = applicationContext;
        }

        return getInstance(
                context, context.getPackageName()
        );
    }
}
