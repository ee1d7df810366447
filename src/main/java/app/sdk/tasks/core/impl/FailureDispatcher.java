/*
 * Adapts an OnFailureListener to a CompletionListener. On completion it checks the task's outcome
 * on the calling thread and, for a failure, posts a runnable to the executor that passes
 * task.getException() to the listener. Delivery and cancel() both synchronize on lock, so a
 * cancel() that finishes before the runnable takes the lock suppresses the callback.
 */
package app.sdk.tasks.core.impl;

import app.sdk.tasks.core.CompletionListener;
import app.sdk.tasks.core.OnFailureListener;
import app.sdk.tasks.core.Task;

import java.util.concurrent.Executor;

public final class FailureDispatcher<TResult> implements CompletionListener<TResult> {
    public final Object lock = new Object();
    public Executor executor;
    public OnFailureListener listener;

    public FailureDispatcher(Executor executor2, OnFailureListener onFailureListener) {
        this.listener = onFailureListener;
        this.executor = executor2;
    }

    public static Object getLock(FailureDispatcher failureDispatcher) {
        return failureDispatcher.lock;
    }

    public static OnFailureListener listenerOf(FailureDispatcher failureDispatcher) {
        return failureDispatcher.listener;
    }

    // Delivers the exception only for tasks that failed and were not canceled.
    @Override
    public final void onComplete(final Task<TResult> task) {
        // A canceled task also reports isSuccessful() as false, so the isCanceled() test is what
        // keeps cancellation away from the failure listener.
        if (!task.isSuccessful() && !task.isCanceled()) {
            this.executor.execute(new Runnable() {
                @Override
                public final void run() {
                    synchronized (getLock(FailureDispatcher.this)) {
                        if (listenerOf(FailureDispatcher.this) != null) {
                            listenerOf(FailureDispatcher.this).onFailure(task.getException());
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
