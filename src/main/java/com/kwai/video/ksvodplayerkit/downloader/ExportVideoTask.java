/*
 * Exports a URL's media from the Hodor cache to a destination file. The constructor fills the
 * inherited task fields, marks the task exclusive and calls addTask. addTaskInternal builds the
 * ExportMediaCacheTask, and its callback forwards status changes and CDN reports to the base
 * class.
 */
package com.kwai.video.ksvodplayerkit.downloader;

import android.text.TextUtils;

import com.kwai.video.hodor.ExportMediaCacheTask;
import com.kwai.video.ksvodplayerkit.Utils.NetworkUtils;
import com.kwai.video.ksvodplayerkit.Utils.VodPlayerUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class ExportVideoTask extends BaseDownloadTask {
  public static final String TAG = "ExportVideoTask";
  public ExportVideoTask(@NonNull String url, Map<String, String> headers, @Nullable String taskId, @NonNull String dstPath) {
    mTaskId = taskId;
    mUrlList.add(url);
    mExportFilePath = dstPath;
    mDownloadUrl = url;
    if (headers != null) {
      mHeader.putAll(headers);
    }
    mIsExclusive = true;
    // Field initializers run before this constructor body, so mExportMediaCacheTaskCallback is
    // already set when addTask runs.
    addTask();
  }

  @Override
  public void addTaskInternal(String url, String firstHost) {
    // when the url points to a raw ip, keep the original host in the header
    if (!TextUtils.isEmpty(firstHost) && NetworkUtils.isIp(NetworkUtils.getHost(url))) {
      // The entry goes into the shared mHeader map, so it stays there after this call.
      mHeader.put("Host", firstHost);
    }
    String cacheKey = VodPlayerUtils.getCacheKey(url);
    mTask = new ExportMediaCacheTask(url, mHeader, cacheKey, mExportFilePath);
    setExclusiveDownload(mIsExclusive);
    mTask.setExportMediaCacheTaskCallback(mExportMediaCacheTaskCallback);
  }

  public ExportMediaCacheTask.ExportMediaCacheTaskCallback mExportMediaCacheTaskCallback = new ExportMediaCacheTask.ExportMediaCacheTaskCallback() {
    @Override
    public void onTaskStatusChanged(ExportMediaCacheTask.TaskInfo taskInfo) {
      handleTaskStatusChange(taskInfo);
    }

    @Override
    public void onCdnReport(ExportMediaCacheTask.TaskInfo taskInfo) {
      // Each report is tagged VIDEO_DOWNLOAD, plus CACHE or NETWORK depending on whether the data
      // came from the cache.
      handleCdnReport(taskInfo, ResourceType.VIDEO_DOWNLOAD, taskInfo.isLoadFromCache() ?
          "CACHE" : "NETWORK");
    }
  };

}
