/*
 * Adapts BaseTaskListener so that a subclass must implement only the speed, size-change and
 * byte-progress callbacks. The lifecycle hooks (start, pause, resume, error and finish) and the
 * onProgress and onRetry callbacks all have empty bodies. A subclass can therefore override just
 * the events it cares about and leave the others as no-ops.
 */
package app.task.core;

public abstract class AbstractProgressListener extends BaseTaskListener {
    @Override
    public void onPause(TransferTask task, int completedCount, int blockSize) {

    }

    @Override
    public void onStart(TransferTask task, int completedCount, int blockSize) {

    }

    @Override
    public void onResume(TransferTask task, int completedCount, int blockSize) {

    }

    @Override
    public void onError(TransferTask task, Throwable e, int completedCount, int blockCount) {

    }

    @Override
    public void onFinish(TransferTask task, String filePath, boolean finish, int completedCount, int blockCount) {

    }

    public abstract void onSpeedUpdate(TransferTask task, long totalLength, long completedLength);

    public abstract void onSizeChanged(TransferTask task, long totalLength, long completedLength);

    public abstract void onBytesProgress(TransferTask task, long totalLength, long completedLength);

    public void onProgress(TransferTask urlJob, String path, boolean isChunked, long completedLength, long totalLength) {

    }

    public void onRetry(TransferTask urlJob, Throwable e, int currentRetryCount, long totalLength) {

    }
}
