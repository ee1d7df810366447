package app.sdk.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Resolvers are kept in one static map shared by the whole process.
 */
public final class ConfigRegistry {

    /**
     * ConfigRegistry mapping table.
     */
    public static final Map<String, ConfigResolver> CONFIGS = new HashMap<>();

    public interface ConfigResolver {
        /**
         * Parse method.
         */
        String resolve(ConfigProvider config);
    }

    /**
     * Registers a resolver under the given key.
     */
    public static void register(String key, ConfigResolver resolver) {
        // A second register with the same key replaces the earlier resolver.
        ConfigRegistry.CONFIGS.put(key, resolver);
    }

    /**
     * Return the ConfigRegistry mapping table.
     */
    public static Map<String, ConfigResolver> getConfigs() {
        // Returns the live map itself, so changes made through it also change CONFIGS.
        return CONFIGS;
    }
}
