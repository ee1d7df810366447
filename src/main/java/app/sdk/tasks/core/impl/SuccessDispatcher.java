/*
 * Adapts a DensityUtils callback to a CompletionListener. On completion it checks the outcome on
 * the calling thread and, for a success, posts a runnable to the executor that passes
 * task.getResult() to onSuccess. The runnable and cancel() share lock, so once cancel() has
 * returned, a delivery that has not yet started sees null and does nothing.
 */
package app.sdk.tasks.core.impl;

import app.sdk.tasks.core.CompletionListener;
import app.sdk.tasks.core.DensityUtils;
import app.sdk.tasks.core.Task;

import java.util.concurrent.Executor;

public final class SuccessDispatcher<TResult> implements CompletionListener<TResult> {
    public final Object lock = new Object();
    public Executor executor;
    public DensityUtils<TResult> listener;

    public SuccessDispatcher(Executor executor2, DensityUtils<TResult> densityUtils) {
        this.listener = densityUtils;
        this.executor = executor2;
    }

    public static Object getLock(SuccessDispatcher successDispatcher) {
        return successDispatcher.lock;
    }

    public static DensityUtils targetOf(SuccessDispatcher successDispatcher) {
        return successDispatcher.listener;
    }

    // Delivers the result only for tasks that succeeded and were not canceled.
    @Override
    public final void onComplete(final Task<TResult> task) {
        // The result is read later, inside the runnable on the executor thread. For TaskImpl,
        // success means its exception is null, so getResult() returns the stored value rather than
        // throwing.
        if (task.isSuccessful() && !task.isCanceled()) {
            this.executor.execute(new Runnable() {
                @Override
                public final void run() {
                    synchronized (getLock(SuccessDispatcher.this)) {
                        if (targetOf(SuccessDispatcher.this) != null) {
                            targetOf(SuccessDispatcher.this).onSuccess(task.getResult());
                        }
                    }
                }
            });
        }
    }

    @Override
    public final void cancel() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }
}
