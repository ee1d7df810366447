/*
 * Supplies the executors that tasks use. One is a shared main-thread executor that posts to the
 * Android main looper, held by the singleton instance and returned by getMainExecutor(). The other
 * is a factory for background thread pools sized from the processor count.
 */
package app.sdk.tasks.core.impl;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {

    public static final TaskExecutors instance = new TaskExecutors();
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 processors this gives 5 core threads and a maximum of 9.
     */
    public static final int CORE_POOL_SIZE = (CPU_COUNT + 1);
    public static final int MAX_POOL_SIZE = ((CPU_COUNT * 2) + 1);
    public final Executor mainExecutor = new MainThreadExecutor();

    public static ExecutorService newBackgroundExecutor() {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue());
        // Idle threads, core ones included, end after one second, so a pool that is not in use
        // holds no threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }

    public static Executor getMainExecutor() {
        return instance.mainExecutor;
    }

    // Posts every runnable to the main looper.
    public static final class MainThreadExecutor implements Executor {
        public MainThreadExecutor() {
        }

        public MainThreadExecutor(byte b) {
            this();
        }

        @Override
        public final void execute(Runnable runnable) {
            // A new Handler is made for each call. The runnable always runs later on the main
            // thread, even when execute is itself called from it.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
