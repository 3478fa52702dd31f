/*
 * Process-wide cache bookkeeping for chat media: an in-memory map from message keys to Uris, plus
 * size and cleanup passes over the file directory named by the IM config. getCacheSize both prunes
 * files older than DAYS_TO_KEEP and measures what is left, walking the tree recursively.
 */
package app.chat.session.util;

import android.net.Uri;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.components.utils.FileUtils;

import app.im.dispatch.ImManagerInternal;
import app.message.model.ChatMessage;
import app.message.model.VideoMessage;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ImageCacheManager {

    public static final int DAYS_TO_KEEP = 7;
    public final static ImageCacheManager INSTANCE = new ImageCacheManager();

    /**
     * Keys are MessageUtils.getMsgKey(message), optionally followed by a suffix such as
     * "_original" or a VideoMessage path key; nothing here removes entries.
     */
    public final Map<String, Uri> uriCache = new HashMap<>();

    public static ImageCacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * Deletes files older than DAYS_TO_KEEP days, going into subdirectories, and returns the size
     * left behind.
     */
    private long deleteOldFilesAndGetSize(File file) {
        long size = 0;
        if (file.isFile()) {
            Calendar calendar = Calendar.getInstance();
            // The cutoff is now minus seven calendar days, and a file last modified before it is
            // deleted.
            calendar.add(Calendar.DAY_OF_YEAR, -DAYS_TO_KEEP);
            Date fileTime = new Date(file.lastModified());
            if (fileTime.before(calendar.getTime())) {
                long s = file.length();
                // Bytes count only if the delete failed and the file remains.
                if (!file.delete())
                    size += s;
            } else {
                size += file.length();
            }
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null on an I/O error, and such a directory adds 0.
            if (files != null && files.length > 0) {
                for (File subFile : files) {
                    size += deleteOldFilesAndGetSize(subFile);
                }
            }
        }
        return size;
    }

    @androidx.annotation.WorkerThread
    public void clearCache() {
        try {
            // Any exception, including one from the config lookup, is logged and not rethrown.
            File cacheDir = new File(getCacheDir());
            FileUtils.deleteFile(cacheDir);
        } catch (Exception e) {
            MyLog.e(e);
        }
    }

    /**
     * Deletes expired files and returns the bytes remaining in the cache; on error it
     * returns 0.
     */
    @androidx.annotation.WorkerThread
    public long getCacheSize() {
        try {
            File cacheDir = new File(getCacheDir());
            return deleteOldFilesAndGetSize(cacheDir);
        } catch (Exception e) {
            MyLog.e(e);
            return 0;
        }
    }

    public void putUri(ChatMessage message, String key, Uri uri) {
        // The suffix is appended to the message key; e.g. suffix "_original" yields the key that
        // getOriginalUri reads.
        key = MessageUtils.getMsgKey(message) + key;
        uriCache.put(key, uri);
    }

    public void putUri(ChatMessage message, Uri uri) {
        String key = MessageUtils.getMsgKey(message);
        uriCache.put(key, uri);
    }

    public Uri getThumbnailUri(VideoMessage message) {
        return uriCache.get(MessageUtils.getMsgKey(message) + VideoMessage.VIDEO_PATH_KEY);
    }

    public Uri getPreviewUri(VideoMessage message) {
        return uriCache.get(MessageUtils.getMsgKey(message) + VideoMessage.COVER_PATH_KEY);
    }

    /**
     * Returns null when nothing was put for this message.
     */
    @androidx.annotation.Nullable
    public Uri getUri(ChatMessage message) {
        String key = MessageUtils.getMsgKey(message);
        return uriCache.get(key);
    }

    @androidx.annotation.Nullable
    public Uri getOriginalUri(ChatMessage message) {
        String key = MessageUtils.getMsgKey(message) + "_original";
        return uriCache.get(key);
    }

    public String getCacheDir() {
        // The path is resolved from the IM config's fileSavePath on every call, so clearCache and
        // getCacheSize act on the current setting.
        return ImManagerInternal.getInstance().requireConfig().fileSavePath;
    }
}
