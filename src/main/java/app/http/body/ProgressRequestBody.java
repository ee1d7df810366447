/*
 * Wraps another request body so that writing it to a network sink reports upload progress through
 * a callback. On the first such write, writeTo wraps the sink in a counting ForwardingSink under
 * an Okio buffer and keeps that wrapper in a field for later calls. Each write through the wrapper
 * adds its byte count to a running total and computes an integer percentage against the delegate's
 * content length. notifyProgress fires only when that percentage rises. Writes into an in-memory
 * Buffer go straight to the delegate and are not counted.
 */
package app.http.body;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.ForwardingSink;
import okio.Sink;
import okio.Buffer;

import rxhttp.wrapper.callback.ProgressCallback;
import rxhttp.wrapper.entity.Progress;

/**
 * @Name 带进度封装的请求体
 */
public class ProgressRequestBody extends RequestBody {

    public final RequestBody delegate;     //真正的请求体
    public final ProgressCallback listener;    //监听器,上传进度回调
    /**
     * Created on the first writeTo whose sink is not a Buffer and reused afterwards; it wraps the
     * sink passed on that first call.
     */
    public BufferedSink bufferedSink;

    public ProgressRequestBody(RequestBody delegate, ProgressCallback listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    public RequestBody getBody() {
        return delegate;
    }

    /**
     * 通过监听器回调通知上传的进度
     */
    public final void notifyProgress(int progress, long current, long total) {
        // Without a listener, bytes are still counted but no progress is reported.
        if (listener == null) {
            return;
        }
        listener.onProgress(new Progress(progress, current, total));
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A write into an in-memory Buffer goes straight to the delegate and reports no progress.
        if (sink instanceof Buffer) {
            delegate.writeTo(sink);
            return;
        }
        if (bufferedSink == null) {
            //包装 sink,每次写入时统计已写字节数
            bufferedSink = Okio.buffer(countingSink(sink));
        }
        // The buffered wrapper holds bytes back until it fills, so without the flush the last
        // bytes would not reach the sink and the final percentage, normally 100, would not be
        // reported.
        delegate.writeTo(bufferedSink);
        //调用flush()是保证将缓冲区的数据全部写出
        bufferedSink.flush();
    }

    // ---------------------------------------------------------------------------------------------

    public final Sink countingSink(Sink sink) {
        return new ForwardingSink(sink) {

            // Running total of bytes passed through this sink across all writes.
            public long byteWrite = 0;
            /**
             * 请求体总长度
             */
            public long contentLength = 0;
            /**
             * 上次回调的百分比,只在百分比增长时回调
             */
            public int lastProgress;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The length is fetched lazily on the first write and cached. A length of 0 stays
                // uncached, and the division below then throws ArithmeticException. An unknown
                // length of -1 gives a negative percentage, so no callback fires.
                if (contentLength == 0) {
                    contentLength = ProgressRequestBody.this.contentLength();
                }
                byteWrite += byteCount;
                //当前进度
                int currProgress = (int) (100 * (byteWrite) / (contentLength));
                // lastProgress starts at 0, so 0% is never reported and each higher percentage is
                // reported at most once.
                if (currProgress <= lastProgress) {
                    return;
                }
                lastProgress = currProgress;
                notifyProgress(currProgress, byteWrite, contentLength);
            }

        };
    }

}
