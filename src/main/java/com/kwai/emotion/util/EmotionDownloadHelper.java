package com.kwai.emotion.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.kwai.emotion.data.CDNUrl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches one emotion image into a local file, trying the addresses in order. Addresses may be
 * asset:///path (files shipped in the app's assets), file:// or http(s) urls. Runs on the caller's
 * thread; a file that is already there counts as fetched.
 */
public final class EmotionDownloadHelper {

    /** Result of fetching one file. */
    public interface DownLoadListenner {

        void onSuccess(String path);

        void onError();
    }

    private static final String ASSET_PREFIX = "asset:///";

    private static volatile OkHttpClient sClient;

    private EmotionDownloadHelper() {}

    public static void download(Context context, List<CDNUrl> urls, File target,
            DownLoadListenner listener) {
        if (target.exists() && target.length() > 0) {
            listener.onSuccess(target.getAbsolutePath());
            return;
        }
        if (urls != null) {
            for (CDNUrl url : urls) {
                if (url == null || TextUtils.isEmpty(url.mUrl)) {
                    continue;
                }
                try {
                    fetch(context, url.mUrl, target);
                    listener.onSuccess(target.getAbsolutePath());
                    return;
                } catch (IOException e) {
                    // next address
                }
            }
        }
        listener.onError();
    }

    private static void fetch(Context context, String url, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        File temp = new File(target.getAbsolutePath() + ".tmp");
        InputStream in;
        ResponseBody body = null;
        if (url.startsWith(ASSET_PREFIX)) {
            in = context.getAssets().open(url.substring(ASSET_PREFIX.length()));
        } else if (url.startsWith("file://")) {
            in = new FileInputStream(new File(Uri.parse(url).getPath()));
        } else {
            Response response = client().newCall(new Request.Builder().url(url).build()).execute();
            body = response.body();
            if (!response.isSuccessful() || body == null) {
                response.close();
                throw new IOException("http " + response.code());
            }
            in = body.byteStream();
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            if (body != null) {
                body.close();
            }
        }
        if (!temp.renameTo(target)) {
            temp.delete();
            throw new IOException("cannot write " + target);
        }
    }

    private static OkHttpClient client() {
        if (sClient == null) {
            synchronized (EmotionDownloadHelper.class) {
                if (sClient == null) {
                    sClient = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return sClient;
    }
}
