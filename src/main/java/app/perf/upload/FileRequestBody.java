/*
 * Streams a file from disk as an OkHttp request body and reports the running byte count to an
 * optional retryable listener. FileUploader uses it as the file part of its multipart upload form.
 */
package app.perf.upload;

import app.log4.LogFacade;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Okio;

public final class FileRequestBody extends RequestBody {
    public final MediaType contentType;
    public final File file;
    public final FileUploader.RetryableUploadListener listener;

    public FileRequestBody(MediaType contentType, File file, FileUploader.RetryableUploadListener listener) {
        this.contentType = contentType;
        this.file = file;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        // Read from the file on each call; writeTo uses this value as the total in every progress
        // report.
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return this.contentType;
    }

    @Override
    public void writeTo(okio.BufferedSink sink) throws IOException {
        try (okio.Source source = Okio.source(file)) {
            okio.Buffer buffer = new okio.Buffer();
            long completed = 0L;
            long len;
            long totalLength = contentLength();
            // Copies at most 2048 bytes per pass. When each read fills the chunk, a 5000-byte file
            // reports progress 2048, 4096, then 5000.
            while ((len = source.read(buffer, 2048L)) != -1L) {
                sink.write(buffer, len);
                completed += len;
                if (listener != null) {
                    listener.onProgress(totalLength, completed);
                }
            }
        } catch (Exception e) {
            LogFacade.e(e);
            throw e;
        }
    }


}
