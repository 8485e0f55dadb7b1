/*
 * Wraps an OkHttp response body so that reading it reports progress. source() builds a forwarding
 * source once, and each read adds its byte count to a running total, then calls the listener with
 * the inner body's length.
 */
package qi.android.library.network.okhttp;

import android.support.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 包装okhttp [ResponseBody]
 */
public class ProgressResponseBody extends ResponseBody {

    private ResponseBody responseBody;
    private ProgressListener listener;
    private BufferedSource bufferedSource;

    /**
     * 构造方法
     *
     * @param responseBody 对应okhttp ResponseBody
     * @param listener     进度监听器
     */
    public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    /**
     * 包装source
     *
     */
    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {

            // 当前读取字节数
            long bytesRead = 0L;

            @Override
            public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                // Example: reads of 8192 and 8192 bytes, then -1, report 8192, 16384 and again
                // 16384 with isFinish true, since the end-of-stream read adds nothing.
                long read = super.read(sink, byteCount);
                // read() 返回值是字节数或读完之后是 -1
                bytesRead += read != -1 ? read : 0;
                // 回调
                listener.onProgress(bytesRead, responseBody.contentLength(), read == -1);
                return read;
            }
        };
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // Cached so that repeated source() calls share one wrapped stream and one running count; a
        // second wrapper would start counting from zero again.
        if (bufferedSource == null) {
            //包装完成BufferedSource
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }
}
