package app.sdk.core;

import android.content.Context;

/**
 * Read-only view of one configuration: properties plus context, name and type.
 */
public interface ConfigProvider {

    /**
     * Retrieve Property.
     */
    String getProperty(String key);

    /**
     * Retrieve Context.
     */
    Context getContext();

    /**
     * Retrieve App Name.
     */
    String getAppName();

    /**
     * Retrieve Config Type.
     */
    ConfigType getConfigType();

}
