/*
 * Wraps a ClickTimeUtils listener so that, once a task finishes, the task is handed to it on the
 * given executor, whatever the outcome. The listener field is shared between the executor thread
 * and cancel(), and both touch it only while holding lock.
 */
package app.sdk.tasks.core.impl;

import app.sdk.tasks.core.ClickTimeUtils;
import app.sdk.tasks.core.CompletionListener;
import app.sdk.tasks.core.Task;

import java.util.concurrent.Executor;

public final class CompleteDispatcher<TResult> implements CompletionListener<TResult> {
    public final Object lock = new Object();
    public Executor executor;
    public ClickTimeUtils<TResult> listener;

    public CompleteDispatcher(Executor executor2, ClickTimeUtils<TResult> completeListener) {
        this.listener = completeListener;
        this.executor = executor2;
    }

    public static Object getLock(CompleteDispatcher completeDispatcher) {
        return completeDispatcher.lock;
    }

    public static ClickTimeUtils listenerOf(CompleteDispatcher completeDispatcher) {
        return completeDispatcher.listener;
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        // Nothing is filtered here, so failed and canceled tasks are delivered too. A cancel()
        // that takes lock before the runnable does leaves listener null, and the callback is then
        // skipped.
        this.executor.execute(new Runnable() {
            @Override
            public final void run() {
                synchronized (getLock(CompleteDispatcher.this)) {
                    if (listenerOf(CompleteDispatcher.this) != null) {
                        listenerOf(CompleteDispatcher.this).onComplete(task);
                    }
                }
            }
        });
    }

    @Override
    public final void cancel() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }
}
