package com.kwai.emotion.core;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.kwai.emotion.EmotionManager;
import com.kwai.emotion.OnEmotionDownloadListener;
import com.kwai.emotion.data.CDNUrl;
import com.kwai.emotion.data.EmotionPackage;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.emoji.download.EmojiDownloadCallback;

/**
 * Third-party sticker packages (type 3): downloads the zip of a package with FileDownloader and
 * unpacks it into the package's folder of the emotion folder.
 */
public class ThirdEmotionManager {

    public static final String TAG = "ThirdEmotionManager";

    public static final ThirdEmotionManager INSTANCE = new ThirdEmotionManager();

    private final Map<String, Long> startTimes = new ConcurrentHashMap<>();
    private final Set<String> downloadedIds =
            Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    /** Starts the download of the package's zip; the download listener hears the result. */
    public void downEmotionPackage(EmotionPackage emotionPackage) {
        CDNUrl url = null;
        if (emotionPackage.mPackageDownloadUrl != null) {
            for (CDNUrl candidate : emotionPackage.mPackageDownloadUrl) {
                if (candidate != null && !TextUtils.isEmpty(candidate.mUrl)) {
                    url = candidate;
                    break;
                }
            }
        }
        if (url == null) {
            OnEmotionDownloadListener listener = getDownloadListener(this);
            if (listener != null) {
                listener.onError(emotionPackage, new IOException("no download url"));
            }
            return;
        }
        startTimes.put(emotionPackage.mId, SystemClock.elapsedRealtime());
        FileDownloader.getImpl().create(url.mUrl)
                .setPath(zipFile(emotionPackage).getAbsolutePath())
                .setTag(emotionPackage)
                .setListener(new EmojiDownloadCallback(this, emotionPackage, url, new long[1], new long[1]))
                .start();
    }

    public boolean isDownloaded(String packageId) {
        return downloadedIds.contains(packageId);
    }

    public static OnEmotionDownloadListener getDownloadListener(ThirdEmotionManager manager) {
        return EmotionManager.getDownloadListener(EmotionManager.INSTANCE);
    }

    public static Map<String, Long> getStartTimes(ThirdEmotionManager manager) {
        return manager.startTimes;
    }

    public static Set<String> getDownloadedIds(ThirdEmotionManager manager) {
        return manager.downloadedIds;
    }

    /**
     * Logs a download state: 1 finished, 2 paused, 3 failed, with the bytes so far, the address,
     * whether unpacking failed, and the time since the start.
     */
    public static void reportStatus(ThirdEmotionManager manager, int status, long downloadedBytes,
            long totalBytes, CDNUrl url, boolean unzipFailed, long costMillis, Throwable error) {
        Log.i(TAG, "status=" + status + " bytes=" + downloadedBytes + "/" + totalBytes
                + " url=" + (url == null ? null : url.mUrl) + " unzipFailed=" + unzipFailed
                + " cost=" + costMillis + "ms", error);
    }

    /** True when the package folder next to the zip {@code file} is unpacked and not empty. */
    public static boolean hasValidFile(ThirdEmotionManager manager, File file) {
        File dir = packageDir(file);
        String[] names = dir.list();
        return dir.isDirectory() && names != null && names.length > 0;
    }

    /**
     * Unpacks the downloaded zip of the package into its folder; on success the package counts as
     * downloaded and the download listener hears it complete.
     */
    public static boolean unzipEmotion(ThirdEmotionManager manager, EmotionPackage emotionPackage,
            CDNUrl url) {
        File zip = zipFile(emotionPackage);
        if (!zip.isFile()) {
            return false;
        }
        File dir = packageDir(zip);
        try {
            unzip(zip, dir);
        } catch (IOException e) {
            Log.w(TAG, "unzip " + zip, e);
            return false;
        }
        manager.downloadedIds.add(emotionPackage.mId);
        OnEmotionDownloadListener listener = getDownloadListener(manager);
        if (listener != null) {
            listener.onComplete(emotionPackage);
        }
        return true;
    }

    private static File zipFile(EmotionPackage emotionPackage) {
        return new File(EmotionManager.INSTANCE.getPackageDir(emotionPackage.mType, emotionPackage.mId)
                .getAbsolutePath() + ".zip");
    }

    private static File packageDir(File zip) {
        String name = zip.getName();
        return new File(zip.getParentFile(), name.endsWith(".zip") ? name.substring(0, name.length() - 4) : name);
    }

    private static void unzip(File zip, File dir) throws IOException {
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("entry outside the folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
