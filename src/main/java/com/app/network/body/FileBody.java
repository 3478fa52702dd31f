package com.app.network.body;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Request body that sends a file's contents (a file part of a multipart upload; the signing
 * interceptor does not read such parts as form fields).
 */
public class FileBody extends RequestBody {
    private final MediaType mContentType;
    private final File mFile;

    public FileBody(MediaType contentType, File file) {
        mContentType = contentType;
        mFile = file;
    }

    @Override
    public MediaType contentType() {
        return mContentType;
    }

    @Override
    public long contentLength() {
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        try (Source source = Okio.source(mFile)) {
            sink.writeAll(source);
        }
    }
}
