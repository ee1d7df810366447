// Stand-in for the 7moor SDK's com.moor.imkf.listener.IMoorImageLoader (not served): the image
// loader the app hands to the SDK.
package com.moor.imkf.listener;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface IMoorImageLoader {
    void clear(ImageView imageView);

    void loadImage(boolean isShowAgainDownLoadButton, boolean isGif, String url, ImageView imageView, int w, int h,
                   float cornersRadius, Drawable placeholder, Drawable errorholder, IMoorImageLoaderListener listener);

    void loadVideoImage(String url, ImageView imageView, int w, int h, int timeMs, float cornersRadius,
                        IMoorImageLoaderListener listener);
}
