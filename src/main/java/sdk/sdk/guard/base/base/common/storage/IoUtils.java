/*
 * Helpers that close streams without letting close failures escape; the input and output variants
 * only narrow the parameter type and delegate to closeQuietly.
 */
package sdk.sdk.guard.base.base.common.storage;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class IoUtils {

    public static void closeQuietly(Closeable stream) {
        // A null stream is skipped, and an IOException from close is logged and swallowed, so this
        // can be called from finally blocks.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                Log.e("IOUtil", "closeSecure IOException");
            }
        }
    }

    public static void closeInput(InputStream in) {
        closeQuietly(in);
    }

    public static void closeOutput(OutputStream out) {
        closeQuietly(out);
    }
}
