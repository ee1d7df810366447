// Stand-in for the 7moor SDK's com.moor.imkf.listener.IMoorImageLoaderListener (not served).
package com.moor.imkf.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

public interface IMoorImageLoaderListener {
    void onResourceReady(File file);

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onLoadComplete(Bitmap bitmap);
}
