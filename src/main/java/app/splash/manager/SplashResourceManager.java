/*
 * Maps splash media URLs to cache files and downloads missing images there. Each file name is the
 * MD5 digest of its URL, so downloadResources writes to exactly the path that isImageCached checks
 * later. The base directory is the external cache when storage is mounted, and the internal cache
 * otherwise.
 */
package app.splash.manager;

import android.os.Environment;
import android.os.SystemClock;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.splash.model.SplashScreenInfo;
import com.kuaishou.athena.model.CDNUrl;
import com.velbeno.download.DownloadTask;

import app.download.manager.DownloadManager;
import app.upload.internal.Md5Utils;
import app.helper.StringUtils2;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class SplashResourceManager {
    public static final String EMPTY_PATH = "";
    public static final long NO_TIME = 0;
    public static final String TAG = "SplashResourceManager";

    /**
     * The range is inclusive at both ends, so time 10 with start 10 and end 20 is in range.
     */
    public static boolean inRange(long time, long start, long end) {
        return time >= start && time <= end;
    }

    public static String getImageDir() {
        return getBaseDir() + "/img";
    }

    /**
     * "mounted" is the value of Environment.MEDIA_MOUNTED. If the chosen cache directory is null,
     * the base is empty, so the subdirectories resolve to root paths such as /img.
     */
    public static String getBaseDir() {
        File dest;
        if ("mounted".equals(Environment.getExternalStorageState())) {
            dest = KwaiApp.theApp.getExternalCacheDir();
        } else {
            dest = KwaiApp.theApp.getCacheDir();
        }
        if (dest != null) {
            return dest.getAbsolutePath() + "/splash";
        }
        return EMPTY_PATH;
    }

    public static String getVideoDir() {
        return getBaseDir() + "/video";
    }

    /**
     * The list holds only info.cdnUrl, so the result equals isImageCached for that one URL. An
     * empty URL counts as not cached, and a null cdnUrl throws NullPointerException.
     */
    public static boolean isAllCached(SplashScreenInfo info) {
        List<CDNUrl> mCateList = Collections.singletonList(info.cdnUrl);
        SystemClock.elapsedRealtime();
        boolean[] isListCached = new boolean[mCateList.size()];
        for (int i = 0; i < mCateList.size(); i++) {
            isListCached[i] = isImageCached(mCateList.get(i).mUrl);
        }
        for (boolean isCached : isListCached) {
            if (!isCached) {
                return false;
            }
        }
        return true;
    }

    /**
     * Enqueues a download only when the URL is non-empty and its file is absent. An empty URL ends
     * the method without downloading anything.
     */
    public static void downloadResources(SplashScreenInfo info) {
        List<CDNUrl> mCateList = Collections.singletonList(info.cdnUrl);
        for (CDNUrl cdnUrl : mCateList) {
            String imageUrl = cdnUrl.mUrl;
            if (!StringUtils2.isEmpty(imageUrl)) {
                if (!isImageCached(imageUrl)) {
                    DownloadTask.DownloadRequest mDownloadRequest = new DownloadTask.DownloadRequest(imageUrl);
                    mDownloadRequest.setDestinationDir(getImageDir());
                    mDownloadRequest.setDestinationFileName(getFileName(imageUrl));
                    DownloadManager.getInstance().download(mDownloadRequest);
                }
            } else {
                return;
            }
        }
    }

    /**
     * The same URL always gives the same name, which makes the file path a stable cache key.
     */
    public static String getFileName(String url) {
        return Md5Utils.getMd5Digest(url);
    }

    public static File getImageFile(String url) {
        return new File(getImageDir(), getFileName(url));
    }

    public static boolean isImageCached(String url) {
        if (StringUtils2.isEmpty(url)) {
            return false;
        }
        return new File(getImageDir(), getFileName(url)).exists();
    }

    /**
     * Uses the same naming as images, but under the video subdirectory.
     */
    public static boolean isVideoCached(String url) {
        if (StringUtils2.isEmpty(url)) {
            return false;
        }
        return new File(getVideoDir(), getFileName(url)).exists();
    }
}
