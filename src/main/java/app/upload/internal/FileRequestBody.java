/*
 * Streams a file as an OkHttp request body and reports upload progress. writeTo copies the file
 * into the sink in reads of at most 2048 bytes, and after each read the optional delegate gets the
 * file length and the bytes written so far.
 */
package app.upload.internal;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import app.log4.LogFacade;

import i.u.m.upload.CallbackDelegate;

public final class FileRequestBody extends RequestBody {
	public final MediaType mediaType;
	public final File file;
	public final CallbackDelegate callback;

	public FileRequestBody(MediaType mediaType, File file, CallbackDelegate callback) {
		this.mediaType = mediaType;
		this.file = file;
		this.callback = callback;
	}

	@Override public long contentLength() {
		return file.length();
	}

	@Override public MediaType contentType() {
		return mediaType;
	}

	@Override public void writeTo(BufferedSink sink) throws IOException {
		try (Source source = Okio.source(file)) {
			Buffer buffer = new Buffer();
			// The total is taken once, before the loop. For example, a 5000-byte file read in full
			// 2048-byte chunks reports (5000, 2048), then (5000, 4096), then (5000, 5000).
			long total = contentLength();
			long result = 0;
			long read;
			while ((read = source.read(buffer, 2048L)) != -1) {
				sink.write(buffer, read);
				result += read;
				if (callback != null) {
					callback.onProgress(total, result);
				}
			}
		} catch (Exception e) {
			// The error is logged and rethrown, so OkHttp still sees that the write failed.
			LogFacade.e(e.getMessage(), e);
			throw e;
		}
	}
}
