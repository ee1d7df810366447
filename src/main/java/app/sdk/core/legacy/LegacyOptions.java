/*
 * Deprecated base whose subclasses supply configuration data as a stream.
 */
package app.sdk.core.legacy;

import java.io.InputStream;

@Deprecated
public abstract class LegacyOptions {
    public abstract InputStream openStream();

    public final void unavailable() {
        throw null;
    }
}
