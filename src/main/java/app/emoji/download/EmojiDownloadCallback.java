/*
 * Download listener for one emotion package that records progress into one-element arrays shared
 * with its creator. It reports pause, error and completion through
 * ThirdEmotionManager.reportStatus with statuses 2, 3 and 1, the last recorded byte counts and the
 * time elapsed since the package's recorded start. A completed download hands validation and
 * unzipping to UnzipResultRunnable on TaskExecutor. An error still attempts an unzip and notifies
 * the manager's listener only if that unzip fails.
 */
package app.emoji.download;

import android.os.SystemClock;

import com.kwai.emotion.core.ThirdEmotionManager;
import com.kwai.emotion.data.CDNUrl;
import com.kwai.emotion.data.EmotionPackage;

import app.async.TaskExecutor;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

public class EmojiDownloadCallback extends FileDownloadListener {

    public final ThirdEmotionManager manager;
    public final EmotionPackage emotionPackage;
    public final CDNUrl cdnUrl;
    /**
     * One-element arrays, so values written by progress are seen by later callbacks and by the
     * code that passed the arrays in.
     */
    public final long[] downloadedBytes;
    public final long[] totalBytes;

    public EmojiDownloadCallback(ThirdEmotionManager thirdEmotionManager, EmotionPackage emotionPackage, CDNUrl url, long[] currSize, long[] normalizeSize) {
        this.manager = thirdEmotionManager;
        this.emotionPackage = emotionPackage;
        this.cdnUrl = url;
        this.downloadedBytes = currSize;
        this.totalBytes = normalizeSize;
    }

    /**
     * Reports status 2 with the last byte counts recorded by progress.
     */
    @Override
    public void paused(BaseDownloadTask task, int offset, int length) {
        long loadInMillis = 0;
        try {
            // If the start time cannot be read, the exception is printed and the reported duration
            // stays 0; error and completed do the same.
            loadInMillis = SystemClock.elapsedRealtime() - ThirdEmotionManager.getStartTimes(manager).get(emotionPackage.getMId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        ThirdEmotionManager.reportStatus(manager, 2, downloadedBytes[0], totalBytes[0], cdnUrl, false,
                loadInMillis, null);
    }

    @Override
    public void pending(BaseDownloadTask task, int soFar, int total) {
    }

    @Override
    public void progress(BaseDownloadTask task, int done, int total) {
        // Only the latest values are kept, so terminal reports use whatever was last stored here,
        // or the creator's initial values if progress never ran.
        downloadedBytes[0] = done;
        totalBytes[0] = total;
    }

    @Override
    public void warn(BaseDownloadTask task) {

    }

    @Override
    public void error(BaseDownloadTask task, Throwable e) {
        long loadInMillis = 0;
        try {
            loadInMillis = SystemClock.elapsedRealtime() - ThirdEmotionManager.getStartTimes(manager).get(emotionPackage.getMId());
        } catch (Exception del) {
            del.printStackTrace();
        }
        // ret is true when the unzip attempt fails; it gates the listener notification and is
        // passed on to the report.
        boolean ret = !ThirdEmotionManager.unzipEmotion(manager, emotionPackage, cdnUrl);
        if (ret && ThirdEmotionManager.getDownloadListener(manager) != null && task.getTag() instanceof EmotionPackage) {
            ThirdEmotionManager.getDownloadListener(manager).onError((EmotionPackage) task.getTag(), e);
        }

        ThirdEmotionManager.reportStatus(manager, 3, downloadedBytes[0], totalBytes[0], cdnUrl, ret,
                loadInMillis,  e);

    }

    @Override
    public void completed(BaseDownloadTask task) {
        long loadInMillis = 0;
        try {
            loadInMillis = SystemClock.elapsedRealtime() - ThirdEmotionManager.getStartTimes(manager).get(emotionPackage.getMId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unzipping runs off this thread, so the status 1 report below can be sent before it
        // finishes.
        TaskExecutor.submit(new UnzipResultRunnable(this, task));

        ThirdEmotionManager.reportStatus(manager, 1, downloadedBytes[0], totalBytes[0], cdnUrl, false,
                loadInMillis,  null);


    }
}
