// Stand-in for RxHttp's rxhttp.wrapper.entity.Progress (not served): an upload's percent and bytes.
package rxhttp.wrapper.entity;

public class Progress {
    public final int progress;
    public final long currentSize;
    public final long totalSize;

    public Progress(int progress, long currentSize, long totalSize) {
        this.progress = progress;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }
}
