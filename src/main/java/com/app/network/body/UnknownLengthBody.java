package com.app.network.body;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Wraps a response body that came without a Content-Length: the body is read into memory when
 * first asked for, so its length is known.
 */
public class UnknownLengthBody extends ResponseBody {
    private final ResponseBody mDelegate;
    private Buffer mBuffer;

    public UnknownLengthBody(ResponseBody delegate) {
        mDelegate = delegate;
    }

    @Override
    public MediaType contentType() {
        return mDelegate.contentType();
    }

    @Override
    public long contentLength() {
        return buffer().size();
    }

    @Override
    public BufferedSource source() {
        return buffer();
    }

    @Override
    public void close() {
        mDelegate.close();
    }

    private synchronized Buffer buffer() {
        if (mBuffer == null) {
            mBuffer = new Buffer();
            try {
                mBuffer.writeAll(mDelegate.source());
            } catch (IOException e) {
                throw new IllegalStateException("reading response body failed", e);
            } finally {
                mDelegate.close();
            }
        }
        return mBuffer;
    }
}
