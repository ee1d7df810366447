/*
 * Gathers settings in public mutable fields and hands them to a DefaultConfigProvider on build.
 * configType starts as VALUE_0, and only the config stream has a chaining setter.
 */
package app.sdk.core;

import android.content.Context;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.sdk.core.internal.ServiceEntry;
import app.sdk.core.legacy.impl.DefaultConfigProvider;

public final class OptionsBuilder {
    public String appName;

    public ConfigType configType = ConfigType.VALUE_0;

    public InputStream configStream;

    public final Map<String, String> options = new HashMap<>();

    public final List<ServiceEntry> listeners = new ArrayList<>();

    public ConfigProvider build(Context context) {
        // Passes null as the final argument.
        return new DefaultConfigProvider(
                context, this.appName, this.configType, this.configStream, this.options, this.listeners, null
        );
    }

    public OptionsBuilder setConfigStream(InputStream configStream) {
        this.configStream = configStream;
        // Returns this so calls can chain before build.
        return this;
    }
}
