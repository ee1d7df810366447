/*
 * Turns an encoded image string into a drawable sized for the current screen, decoding the string
 * to bytes and letting BitmapFactory scale the image from a source density to the display density.
 */
package com.sdk.core.api.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayInputStream;
import java.io.Closeable;

public class DrawableLoader {
    public static Drawable decodeDrawable(String str, Context context) {
        // Assumes the image was drawn for 480 dpi.
        return decodeDrawable(str, context, 480);
    }

    // Decodes an encoded image string into a drawable scaled from the given source density; returns null on failure.
    public static Drawable decodeDrawable(String str, Context context, int i) {
        BitmapDrawable bitmapDrawable = null;
        ByteArrayInputStream byteArrayInputStream = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(com.sdk.core.api.codec.EncodingUtils.decode(str));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Zero or negative densities fall back to 240; for example, a 300-pixel-wide image at
            // 480 decoded for a 240 dpi screen comes out 150 pixels wide.
            options.inDensity = i <= 0 ? 240 : i;
            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
            bitmapDrawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(byteArrayInputStream, null, options));
        } catch (Throwable th) {
        }
        // Runs after a failure too; the stream is still null if decoding the string threw first.
        closeQuietly(byteArrayInputStream);
        return bitmapDrawable;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable th) {
            }
        }
    }
}
