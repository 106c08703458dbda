/*
 * Passes content type and length through from the wrapped body, and on writeTo wraps the outgoing
 * sink in a counting sink so each chunk written adds to a running total reported to the listener.
 */
package tv.torridex.pclass.data.http.upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body and reports, as it is written, the bytes sent so far and the body's total
 * length to the listener.
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody mDelegate;
    private final UploadProgressListener mListener;

    public ProgressRequestBody(RequestBody delegate, UploadProgressListener listener) {
        mDelegate = delegate;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return mDelegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mDelegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once before writing; if the wrapped body reports -1 for an unknown length, the
        // listener gets -1 as the total.
        final long total = contentLength();
        Sink counting = new ForwardingSink(sink) {
            private long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                if (mListener != null) {
                    mListener.onProgress(written, total);
                }
            }
        };
        BufferedSink buffered = Okio.buffer(counting);
        mDelegate.writeTo(buffered);
        // Flushing pushes the last buffered bytes through the counting sink, so the final report
        // reaches the full count.
        buffered.flush();
    }
}
