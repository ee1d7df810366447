/*
 * Holds the state of one task, which is completed once by whichever of setResult, setException or
 * trySetCanceled runs first; later calls do nothing. All state except canceled is read and written
 * under lock. Completion wakes threads waiting on lock, then runs each queued CompletionListener
 * in order while still holding lock. The add methods wrap callbacks in dispatchers that choose by
 * outcome whether to post them to an executor, by default the main one.
 */
package app.sdk.tasks.core.impl;

import app.sdk.tasks.core.ClickTimeUtils;
import app.sdk.tasks.core.CompletionListener;
import app.sdk.tasks.core.DensityUtils;
import app.sdk.tasks.core.OnFailureListener;
import app.sdk.tasks.core.ThreadExecutors;
import app.sdk.tasks.core.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class TaskImpl<TResult> extends Task<TResult> {
    public final Object lock = new Object();
    public boolean completed;
    /**
     * Set to null once its listeners have been notified, so nothing may be added after completed
     * is true.
     */
    public List<CompletionListener<TResult>> listeners = new ArrayList<>();
    public TResult result;
    public Exception exception;
    public volatile boolean canceled;

    @Override
    public final boolean isSuccessful() {
        synchronized (this.lock) {
            // A canceled task counts as completed but never as successful.
            return this.completed && !isCanceled() && this.exception == null;
        }
    }

    public final boolean isComplete() {
        boolean z;
        synchronized (this.lock) {
            z = this.completed;
        }
        return z;
    }

    // Runs the listener at once if the task is already complete, otherwise queues it.
    public final Task<TResult> addListener(CompletionListener<TResult> completionListener) {
        boolean isComplete;
        synchronized (this.lock) {
            // The check and the add happen under one lock, so a listener cannot be queued after
            // notifyListeners has nulled the list. A late listener is then called directly,
            // outside the lock.
            isComplete = isComplete();
            if (!isComplete) {
                this.listeners.add(completionListener);
            }
        }
        if (isComplete) {
            completionListener.onComplete(this);
        }
        return this;
    }

    public final Task<TResult> addListener(Executor executor, ClickTimeUtils<TResult> completeListener) {
        return addListener(new CompleteDispatcher<>(executor, completeListener));
    }

    @Override
    public final TResult getResult() {
        TResult result;
        synchronized (this.lock) {
            // A failed task throws here. A canceled task returns null, since result is never set
            // for it.
            if (this.exception != null) {
                throw new RuntimeException(this.exception);
            }
            result = this.result;
        }
        return result;
    }

    public final void setResult(TResult result) {
        synchronized (this.lock) {
            if (this.completed) {
                return;
            }
            this.completed = true;
            this.result = result;
            this.lock.notifyAll();
            notifyListeners();
        }
    }

    @Override
    public final Exception getException() {
        Exception exc;
        synchronized (this.lock) {
            exc = this.exception;
        }
        return exc;
    }

    public final void setException(Exception exc) {
        synchronized (this.lock) {
            if (this.completed) {
                return;
            }
            this.completed = true;
            this.exception = exc;
            this.lock.notifyAll();
            notifyListeners();
        }
    }

    @Override
    public final Task<TResult> addOnCompleteListener(ClickTimeUtils<TResult> clickTimeUtils) {
        return addListener(ThreadExecutors.getMainExecutor(), clickTimeUtils);
    }

    /**
     * The listener goes into a FailureDispatcher on the main executor, so it is called only for
     * failed, non-canceled tasks.
     */
    @Override
    public final Task<TResult> addOnSuccessListener(OnFailureListener onFailureListener) {
        return addOnSuccessListener(ThreadExecutors.getMainExecutor(), onFailureListener);
    }

    public final Task<TResult> addOnSuccessListener(Executor executor, OnFailureListener onFailureListener) {
        return addListener(new FailureDispatcher<>(executor, onFailureListener));
    }

    public final Task<TResult> forwardResultTo(Executor executor, DensityUtils<TResult> densityUtils) {
        return addListener(new SuccessDispatcher<>(executor, densityUtils));
    }

    @Override
    public final boolean isCanceled() {
        return this.canceled;
    }

    @Override
    public final Task<TResult> forwardResultTo(DensityUtils<TResult> densityUtils) {
        return forwardResultTo(ThreadExecutors.getMainExecutor(), densityUtils);
    }

    /**
     * Each listener is called synchronously under lock; dispatchers only post work to their
     * executor here. A RuntimeException from one listener ends the loop, so later listeners are
     * not called and listeners is not set to null.
     */
    public final void notifyListeners() {
        synchronized (this.lock) {
            for (CompletionListener<TResult> completionListener : this.listeners) {
                try {
                    completionListener.onComplete(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e2) {
                    throw new RuntimeException(e2);
                }
            }
            this.listeners = null;
        }
    }

    /**
     * Returns true only if this call completed the task. The task is left with no result and no
     * exception, and the dispatchers then skip success and failure callbacks, while
     * CompleteDispatcher still delivers it.
     */
    public final boolean trySetCanceled() {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.canceled = true;
            this.lock.notifyAll();
            notifyListeners();
            return true;
        }
    }
}
