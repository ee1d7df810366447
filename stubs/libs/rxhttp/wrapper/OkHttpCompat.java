// Stand-in for RxHttp's rxhttp.wrapper.OkHttpCompat (liujingxing RxHttp 2.x, not served): the OkHttp
// 4 calls the cookie cache uses.
package rxhttp.wrapper;

import java.io.Closeable;
import java.io.File;

import okhttp3.internal.Util;
import okhttp3.internal.cache.DiskLruCache;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.io.FileSystem;

public final class OkHttpCompat {
    public static DiskLruCache createDiskLruCache(FileSystem fileSystem, File directory, int appVersion,
                                                  int valueCount, long maxSize) {
        return new DiskLruCache(fileSystem, directory, appVersion, valueCount, maxSize, TaskRunner.INSTANCE);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) Util.closeQuietly(closeable);
    }
}
