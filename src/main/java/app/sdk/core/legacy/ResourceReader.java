/*
 * Returns a string looked up by a name and a type.
 */
package app.sdk.core.legacy;

public interface ResourceReader {

    String getString(String name, String type);
}
