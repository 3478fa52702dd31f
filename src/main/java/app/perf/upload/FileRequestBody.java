package app.perf.upload;

import app.log4.LogFacade;

import java.io.File;
import java.io.IOException;

import q.G;
import q.Q;

import r.w;

/**
 * Streams the file in reads of at most 2048 bytes and reports the cumulative byte count after each
 * write.
 */
public final class FileRequestBody extends Q {
    public final G contentType;
    public final File file;
    public final FileUploader.RetryableUploadListener listener;

    public FileRequestBody(G contentType, File file, FileUploader.RetryableUploadListener listener) {
        this.contentType = contentType;
        this.file = file;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public G contentType() {
        return this.contentType;
    }

    @Override
    public void writeTo(r.h_2 sink) throws IOException {
        try {
            r.G source = w.m(file);
            r.g_2 buffer = new r.g_2();
            long completed = 0L;
            long len;
            // The length is read once, so every progress call shares the same total. A 5000-byte
            // file read in full chunks reports 2048, 4096, then 5000.
            long totalLength = contentLength();
            while ((len = source.c(buffer, 2048L)) != -1L) {
                sink.b(buffer, len);
                completed += len;
                if (listener != null) {
                    listener.onProgress(totalLength, completed);
                }
            }
        } catch (Exception e) {
            LogFacade.error(e);
        }
    }


}
