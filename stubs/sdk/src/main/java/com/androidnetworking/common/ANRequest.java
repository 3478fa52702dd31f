// Stand-in for com.androidnetworking.common.ANRequest of Fast-Android-Networking (not served on the
// configured registry): only the download request, done with OkHttp on a background thread; the
// listener is called on the main thread, as the library does.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest<T extends ANRequest> {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Object tag;
    private final Priority priority;

    private ANRequest(DownloadBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
        this.tag = builder.tag;
        this.priority = builder.priority;
    }

    public Object getTag() {
        return tag;
    }

    public Priority getPriority() {
        return priority;
    }

    public void startDownload(final DownloadListener listener) {
        Thread thread = new Thread(() -> {
            ANError error = null;
            try {
                Request request = new Request.Builder().url(url).tag(tag).build();
                try (Response response = CLIENT.newCall(request).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        error = new ANError("responseFromServerError");
                        error.setErrorCode(response.code());
                        error.setErrorDetail("responseFromServerError");
                    } else {
                        File dir = new File(dirPath);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        try (InputStream in = response.body().byteStream();
                             OutputStream out = new FileOutputStream(new File(dir, fileName))) {
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                error = new ANError(e);
                error.setErrorDetail("connectionError");
            }
            final ANError result = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener == null) {
                    return;
                }
                if (result == null) {
                    listener.onDownloadComplete();
                } else {
                    listener.onError(result);
                }
            });
        }, "ANRequest-download");
        thread.setPriority(priority == Priority.LOW ? Thread.MIN_PRIORITY : Thread.NORM_PRIORITY);
        thread.start();
    }

    public static class DownloadBuilder<T extends DownloadBuilder> {
        private final String url;
        private final String dirPath;
        private final String fileName;
        private Object tag;
        private Priority priority = Priority.MEDIUM;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public T setTag(Object tag) {
            this.tag = tag;
            return (T) this;
        }

        public T setPriority(Priority priority) {
            this.priority = priority;
            return (T) this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
