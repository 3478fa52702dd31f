/*
 * OkHttp request body that streams a file to the upload connection and reports percent progress to
 * an UploadCallback after each chunk is written.
 */
package app.chat.session.util;

import com.kwai.imsdk.internal.UploadManager;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public final class ProgressRequestBody extends RequestBody {

  public final MediaType mediaType;
  public final File file;
  public final UploadManager.UploadCallback callback;

  public ProgressRequestBody(MediaType mediaType, File file,
      UploadManager.UploadCallback callback) {
    this.mediaType = mediaType;
    this.file = file;
    this.callback = callback;
  }

  @Override
  public long contentLength() {
    // The size is taken from the file at call time, and writeTo uses the same value as the
    // progress denominator.
    return file.length();
  }

  @Override
  public MediaType contentType() {
    return mediaType;
  }

  @Override
  public void writeTo(BufferedSink sink) throws IOException {
    try (Source source = Okio.source(file)) {
      Buffer sourceBuffer = new Buffer();
      long length = contentLength();
      long uploadCount = 0;
      long readCount;
      // source is closed when the write ends. Exceptions are printed and then rethrown to the caller.
      while ((readCount = source.read(sourceBuffer, 2048)) != -1) {
        sink.write(sourceBuffer, readCount);
        uploadCount += readCount;
        // Progress is a float percent; e.g. 2048 of 10000 bytes gives 20.48.
        float progress = (uploadCount * 100.0f) / length;
        callback.onProgress(progress);
      }
    } catch (Exception e) {
      e.printStackTrace();
      throw e;
    }
  }
}
