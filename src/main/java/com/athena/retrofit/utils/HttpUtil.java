package com.athena.retrofit.utils;

import app.net.util.ConnectionPoolHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Plain HTTP helpers outside the API services.
 */
public final class HttpUtil {

    /** Told how far a download has come; total is -1 when the server gives no length. */
    public interface DownloadListener {
        void onProgress(long downloaded, long total);
    }

    private static final int DEFAULT_TIMEOUT_MS = 15000;

    private HttpUtil() {
    }

    /**
     * Downloads url into target (replacing it). A timeout of 0 or less takes the default of 15
     * seconds. Throws on a network error or an unsuccessful HTTP status.
     */
    public static void downloadFile(String url, File target, DownloadListener listener, int timeoutMs)
            throws IOException {
        int timeout = timeoutMs > 0 ? timeoutMs : DEFAULT_TIMEOUT_MS;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectionPool(ConnectionPoolHolder.getInstance().getConnectionPool())
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();
        Response response = client.newCall(new Request.Builder().url(url).build()).execute();
        try {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("download failed: " + response.code() + " " + url);
            }
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            long total = body.contentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (listener != null) {
                        listener.onProgress(done, total);
                    }
                }
            }
        } finally {
            response.close();
        }
    }
}
