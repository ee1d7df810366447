/*
 * Stores cookies per host, in a ConcurrentHashMap, in a DiskLruCache keyed by the MD5 hex of the
 * host, or in both. Loading checks memory first and falls back to disk, parsing the stored entry
 * and copying a non-empty result into memory. Saving replaces the memory entry and rewrites the
 * disk entry. On disk, a 4-byte count is followed by each cookie's text on its own line, parsed
 * back against the request URL. The disk cache is opened lazily by getCache, and disk errors are
 * printed and swallowed, so a failed read yields an empty list.
 */
package app.http.cookie;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.internal.cache.DiskLruCache;
import okhttp3.internal.io.FileSystem;

import okio.ByteString;

import okio.BufferedSink;
import okio.Okio;
import okio.BufferedSource;
import okio.Source;

import rxhttp.wrapper.OkHttpCompat;

/**
 * Android cookie 缓存
 */
public class CookieCache implements CookieStore {

    /**
     * Disk cache size in bytes.
     */
    public long maxSize;
    /**
     * Disk DiskLruCache is used for disk cookies.
     */
    public File directory;
    /**
     * Null until getCache first runs, and stays null when directory is null.
     */
    public DiskLruCache diskCache;

    /**
     * In-memory cookies, used if useMemoryCache is true.
     */
    public Map<String, List<Cookie>> memoryCookies;

    public CookieCache(File directory) {
        // Uses memory caching, plus disk with Integer.MAX_VALUE as the size limit when directory
        // is non-null.
        this(directory, Integer.MAX_VALUE, true);
    }

    /**
     * @param maxSize        Maximum size in bytes of the cookie cache on disk.
     * @param useMemoryCache true 使用内存 ConcurrentHashMap
     */
    public CookieCache(File directory, long maxSize, boolean useMemoryCache) {
        // At least one store must exist: memory enabled or a disk directory given.
        if (!(useMemoryCache || directory != null)) {
            throw new IllegalArgumentException("Memory or disk caching must be enabled");
        }
        if (useMemoryCache) {
            //并发 ConcurrentHashMap
            memoryCookies = new ConcurrentHashMap<>();
        }
        this.directory = directory;
        this.maxSize = maxSize;
    }

    @Override
    public List loadForRequest(HttpUrl url) {
        return loadCookies(url);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List cookies) {
        saveCookies(url, cookies);
    }

    /**
     * Hashing maps any host, dots included, to a fixed 32-character lowercase hex key that fits
     * DiskLruCache's key rules.
     */
    public static String md5Key(String origin) {
        return ByteString.encodeUtf8(origin).md5().hex();
    }

    /**
     * Writes value index 0 as a 4-byte count, then each cookie's toString plus a newline;
     * readCookies reads back in the same order.
     */
    public final void writeCookies(DiskLruCache.Editor editor, List<Cookie> cookies) throws IOException {
        BufferedSink sink = Okio.buffer(editor.newSink(0));
        sink.writeInt(cookies.size());
        for (Cookie cookie : cookies) {
            sink.writeUtf8(cookie.toString()).writeByte('\n');
        }
        sink.close();
    }

    /**
     * Return the disk cache. Initialize it if necessary.
     */
    public final DiskLruCache getCache() {
        if (directory != null && diskCache == null) {
            // Opened with one value per entry, which is why index 0 is the only one read and
            // written.
            diskCache = OkHttpCompat.createDiskLruCache(FileSystem.SYSTEM, directory, 1, 1, maxSize);
        }
        return diskCache;
    }

    @Override
    public List<Cookie> loadCookies(HttpUrl url) {
        String host = url.host();
        if (memoryCookies != null) {
            //从内存中获取
            List<Cookie> cookies = memoryCookies.get(host);
            if (cookies != null) {
                //数据是不变的,返回视图
                return Collections.unmodifiableList(cookies);
            }
        }

        //从磁盘获取
        List<Cookie> cookies = new ArrayList<>();
        DiskLruCache cache = getCache();
        if (cache != null) {
            DiskLruCache.Snapshot snapshot = null;
            try {
                // A null snapshot means nothing is stored for this host, so an empty list is
                // returned.
                snapshot = cache.get(md5Key(host));
                if (snapshot == null) {
                    return Collections.unmodifiableList(cookies);
                }
                List<Cookie> cacheCookies = readCookies(url, snapshot.getSource(0));
                if (!cacheCookies.isEmpty()) {
                    cookies.addAll(cacheCookies);
                }
            } catch (Exception e) {
                // Any read or parse failure leaves cookies empty, because addAll runs only after
                // readCookies returns.
                e.printStackTrace();
            } finally {
                //关闭流
                OkHttpCompat.closeQuietly(snapshot);
            }
        }

        // An empty disk result is not cached in memory, so the next load for that host reads disk
        // again.
        if (!cookies.isEmpty() && memoryCookies != null) {
            //保存到内存中去
            memoryCookies.put(host, cookies);
        }

        //返回视图,数据不可变
        return Collections.unmodifiableList(cookies);
    }

    @Override
    public void saveCookies(HttpUrl url, List<Cookie> cookies) {
        String key = url.host();
        if (memoryCookies != null) {
            //每次设置都是覆盖
            memoryCookies.put(key, cookies);
        }

        DiskLruCache cache = getCache();
        if (cache != null) {
            DiskLruCache.Editor editor = null;
            try {
                editor = cache.edit(md5Key(key));
                // edit returns null while the entry is being edited elsewhere; the disk write is
                // then skipped.
                if (editor != null) {
                    writeCookies(editor, cookies);
                    editor.commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on every path; after a successful commit, any exception thrown by abort is
                // ignored.
                abortQuietly(editor);
            }

        }
    }

    public final List<Cookie> readCookies(HttpUrl url, Source source) throws IOException {
        List<Cookie> cookies = new ArrayList<>();
        try {
            //增加装饰者 返回一个读对象
            BufferedSource bs = Okio.buffer(source);
            int size = bs.readInt();
            for (int i = 0; i < size; i++) {
                // Throws EOFException when a line has no terminator, so a truncated entry fails
                // the whole load.
                String string = bs.readUtf8LineStrict();    //读写一致
                //解析成为Cookie
                Cookie cookie = Cookie.parse(url, string);
                cookies.add(cookie);
            }
        } finally {
            // The source is closed even when parsing throws; loadCookies also closes the snapshot.
            source.close();
        }
        return cookies;
    }

    public final void abortQuietly(DiskLruCache.Editor editor) {
        // 放弃本次编辑,异常忽略
        try {
            if (editor != null) {
                editor.abort();
            }
        } catch (Exception ignored) {
        }
    }
}
