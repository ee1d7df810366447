/*
 * Returns a string found from a key and a sub-key.
 */
package app.sdk.core.legacy;

public interface LegacyLookup {

    String lookup(String key, String subKey);
}
