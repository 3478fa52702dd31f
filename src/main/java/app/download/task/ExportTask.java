/*
 * Wraps a media-cache export job as a download task bound to one AudioDownloadEntity. The
 * constructor fills the inherited id, path, URL and header fields, marks the task exclusive and
 * calls addTask. addTaskInternal builds the ExportMediaCacheTask from the URL's cache key, the
 * export path, this priority and the callback adapter. Status and CDN reports come back through
 * TaskCallbackAdapter, which uses the static forward methods to reach the protected handlers.
 */
package app.download.task;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.video.hodor.BaseTaskInfo;
import com.kwai.video.hodor.ExportMediaCacheTask;
import com.kwai.video.ksvodplayerkit.Utils.NetworkUtils;
import com.kwai.video.ksvodplayerkit.Utils.VodPlayerUtils;
import com.kwai.video.ksvodplayerkit.downloader.BaseDownloadTask;

import app.db.migration.entity.AudioDownloadEntity;

import java.util.Map;

public class ExportTask extends BaseDownloadTask {

    public static final String TAG = "KayakExportVideoTask";
    public int priority = 1000; // default

    /**
     * Initialized with the field, before the constructor body runs, so it already exists whenever
     * addTaskInternal attaches it.
     */
    public final ExportMediaCacheTask.ExportMediaCacheTaskCallback mExportMediaCacheTaskCallback = new TaskCallbackAdapter(this);

    public ExportTask(@NonNull String downloadUrl, AudioDownloadEntity item, Map<String, String> header, @Nullable String taskId, @NonNull String exportFilePath, @Nullable int priority) {
        super();
        mTaskId = taskId;
        this.priority = priority;
        mExportFilePath = exportFilePath;
        downloadItem = item;
        mDownloadUrl = downloadUrl;
        if (null != header) {
            mHeader.putAll(header);
        }
        mIsExclusive = true;
        addTask();
    }

    public AudioDownloadEntity downloadItem;

    // Lets the callback adapter reach the protected status handler.
    public static void forwardTaskStatus(ExportTask task, BaseTaskInfo taskInfo) {
        task.handleTaskStatusChange(taskInfo);
    }

    public AudioDownloadEntity getDownloadItem() {
        return downloadItem;
    }

    @Override
    public void addTaskInternal(String downloadUrl, String ip) {
        // The Host header is set to ip only when ip is non-empty and the URL's host is an IP
        // address.
        if (!TextUtils.isEmpty(ip) && NetworkUtils.isIp(NetworkUtils.getHost(downloadUrl))) {
            mHeader.put("Host", ip);
        }
        String cacheKey = VodPlayerUtils.getCacheKey(downloadUrl);
        mTask = new ExportMediaCacheTask(downloadUrl, mHeader, cacheKey, mExportFilePath);
        mTask.setPriority(priority);
        setExclusiveDownload(mIsExclusive);
        mTask.setExportMediaCacheTaskCallback(mExportMediaCacheTaskCallback);
    }

    public String getTaskId() {
        return mTaskId;
    }

    public void setFileSize(long size) {
        // Writes into the entity given to the constructor; the manager passes its own item, so the
        // change shows there.
        downloadItem.fileSize = size;
    }

    // Lets the callback adapter reach the protected CDN report handler.
    public static void forwardCdnReport(ExportTask task, BaseTaskInfo taskInfo, String taskType, String loadSource) {
        task.handleCdnReport(taskInfo, taskType, loadSource);
    }
}
