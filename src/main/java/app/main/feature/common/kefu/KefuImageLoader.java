/*
 * Adapts Glide to the chat SDK's image-loader interface so the SDK's views can show remote images,
 * GIFs and video frames. loadImage takes one of three paths. GIFs are downloaded to a file on a
 * new background thread, and the file goes to the listener. With the re-download flag set, the
 * bitmap goes straight into the ImageView with full disk caching. Otherwise a CustomTarget sets
 * the bitmap on the view and reports start, failure and completion to the listener. Every request
 * is built on the application context taken from the SDK when the loader is created.
 */
package app.main.feature.common.kefu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dalnotec.xcsrfh.sdewt.R;
import com.moor.imkf.lib.utils.MoorDensityUtil;
import com.moor.imkf.listener.IMoorImageLoader;
import com.moor.imkf.listener.IMoorImageLoaderListener;
import com.moor.imkf.utils.YKFUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.concurrent.Future;

public class KefuImageLoader implements IMoorImageLoader {
    /**
     * Read once at construction from the SDK's application. If it is null then, loadImage returns
     * without loading anything, so the loader must be created after the SDK holds its application.
     */
    public final Context context = YKFUtils.getInstance().getApplication();

    @Override
    public void clear(ImageView imageView) {
        // Cancels any pending Glide request bound to the view, so a recycled view does not later
        // receive an image meant for an earlier request.
        Glide.with(context).clear(imageView);
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadImage(boolean isShowAgainDownLoadButton, boolean isGif, String url, ImageView imageView, final int w, final int h, float cornersRadius, Drawable placeholder, Drawable errorholder, final IMoorImageLoaderListener listener) {
        if (context == null) {
            return;
        }
        if (isGif) {
            // Glide's submit() returns a Future whose get() blocks, so the GIF download runs on
            // its own thread. The listener is therefore called off the main thread, on success and
            // on failure alike.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Future<File> future = Glide.with(context).downloadOnly().load(url).error(R.drawable.ykfsdk_image_download_fail_icon).submit();
                    //同步获取
                    try {
                        // Waits for the download to finish. Any failure, including an interrupted
                        // wait, lands in the catch and is reported with a null drawable.
                        File file = future.get();
                        if (listener != null) {
                            listener.onResourceReady(file);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onLoadFailed(null);
                        }
                    }
                }
            }).start();
        } else {
            // clone() yields an unlocked copy, so the later placeholder, error, transform and
            // override calls change this same options object in place.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .clone();
            //默认占位图
            if (placeholder != null) {
                options.placeholder(placeholder);
            } else {
                options.placeholder(R.drawable.ykfsdk_kf_pic_thumb_bg);
            }

            //设置异常图
            if (errorholder != null) {
                options.error(errorholder);
            } else {
                options.error(R.drawable.ykfsdk_image_download_fail_icon);
            }

            // The radius is passed through dp2px before building the rounded-corner transform. A
            // radius of zero or below skips this step and leaves plain center-crop.
            if (cornersRadius > 0) {
                options.apply(RequestOptions.bitmapTransform(new RoundedCorners(MoorDensityUtil.dp2px(cornersRadius))));
            }

            // On this path the image is cached on disk in both original and transformed form and
            // loaded straight into the view. No listener callbacks fire here.
            if (isShowAgainDownLoadButton) {
                options.diskCacheStrategy(DiskCacheStrategy.ALL);

                Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .apply(options)
                        .into(imageView);
            } else {
                if (cornersRadius <= 0) {
                    options.centerCrop();
                }
                // An override is set only when both sizes are non-zero. For example, with w=200
                // and h=0 no override is set, and the CustomTarget's default size applies.
                if (w != 0 && h != 0) {
                    options.override(w, h);
                }
                Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .apply(options)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                if (listener != null) {
                                    listener.onLoadFailed(errorDrawable);
                                }
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }

                            @Override
                            public void onLoadStarted(Drawable placeholder) {
                                if (listener != null) {
                                    listener.onLoadStarted(placeholder);
                                }
                            }

                            @Override
                            public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                                if (imageView != null) {
                                    // The view is updated through post(), so it changes on its UI
                                    // thread. The listener call below runs right away, before the
                                    // posted update has set the bitmap.
                                    imageView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            imageView.setImageBitmap(resource);
                                        }
                                    });
                                }
                                if (listener != null) {
                                    listener.onLoadComplete(resource);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Loads a single frame at timeMs as the video thumbnail. Glide's frame option takes
     * microseconds, so 1500 ms becomes 1,500,000. The placeholder and error images match the
     * defaults used for still images.
     */
    @Override
    public void loadVideoImage(String url, ImageView imageView, int w, int h, int timeMs, float cornersRadius, IMoorImageLoaderListener listener) {
        //默认占位图
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ykfsdk_kf_pic_thumb_bg)
                .error(R.drawable.ykfsdk_image_download_fail_icon)
                .clone();
        ((RequestBuilder) Glide.with(context).load(url).frame(timeMs * 1000L)).apply(options).into(imageView);
    }


}
