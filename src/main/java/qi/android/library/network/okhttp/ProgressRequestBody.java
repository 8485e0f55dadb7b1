/*
 * Wraps an OkHttp request body so that every chunk written to the network is counted and reported
 * to a ProgressListener. writeTo wraps the sink it is given, lets the inner body write through the
 * wrapper and then flushes; the type and length come from the inner body.
 */
package qi.android.library.network.okhttp;

import android.support.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 包装okhttp [RequestBody]
 */
public class ProgressRequestBody extends RequestBody {

    private RequestBody body;
    private BufferedSink bufferedSink;
    private ProgressListener listener;

    /**
     * 构造方法
     */
    public ProgressRequestBody(RequestBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    /**
     * 包装写操作
     */
    private Sink wrapSink(BufferedSink sink) {

        return new ForwardingSink(sink) {

            long bytesWritten = 0;
            long contentLength = 0;

            @Override
            public void write(@NonNull Buffer source, long byteCount) throws IOException {

                super.write(source, byteCount);

                // The length is looked up on the first write and cached; a reported length of 0 is
                // looked up again on every write.
                if (contentLength == 0) {
                    contentLength = contentLength();
                }

                bytesWritten += byteCount;
                // Counts as finished only when the running count equals the length exactly, e.g.
                // two writes of 4096 bytes against a length of 8192 finish on the second write.
                listener.onProgress(bytesWritten, contentLength, bytesWritten == contentLength);
            }
        };
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        // 包装: each write wraps the sink it is given, and counts from zero
        bufferedSink = Okio.buffer(wrapSink(sink));
        // 写入
        body.writeTo(bufferedSink);
        // 必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink.flush();

    }
}
