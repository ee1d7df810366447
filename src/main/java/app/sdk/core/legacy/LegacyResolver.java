/*
 * Resolves a string value from a key and a sub-key.
 */
package app.sdk.core.legacy;

public interface LegacyResolver {

    String resolve(String key, String subKey);
}
