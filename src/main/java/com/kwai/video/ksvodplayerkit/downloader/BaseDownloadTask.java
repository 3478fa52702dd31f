package com.kwai.video.ksvodplayerkit.downloader;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.kwai.video.hodor.BaseTaskInfo;
import com.kwai.video.hodor.ExportMediaCacheTask;
import com.kwai.video.ksvodplayerkit.Utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One download through the media cache. A subclass builds the cache task for the URL in
 * addTaskInternal; status reports of that task come back through handleTaskStatusChange and are
 * handed to the IDownloadListener and, with it, to the DownloadListener (the task's manager keeps
 * its task map through that one).
 */
public abstract class BaseDownloadTask {
    public static final String TAG = "BaseDownloadTask";

    public interface IDownloadListener {
        void onStart(String taskId, String path);

        void onProgress(String taskId, long downloadedSize, long totalSize);

        void onComplete(String taskId, String path, long resDownloadedSize);

        void onError(String taskId, String path, int errorCode);

        void onCancel(String taskId);
    }

    public String mTaskId;
    public final List<String> mUrlList = new ArrayList<>();
    public String mDownloadUrl;
    public String mExportFilePath;
    public final Map<String, String> mHeader = new HashMap<>();
    public boolean mIsExclusive;
    public ExportMediaCacheTask mTask;
    public IDownloadListener mDownloadListener;
    public DownloadListener mTaskListener;
    public boolean mCancelled;

    /** Builds mTask for the URL; firstHost is the host the URL was given with. */
    public abstract void addTaskInternal(String url, String firstHost);

    public void addTask() {
        String url = !TextUtils.isEmpty(mDownloadUrl) ? mDownloadUrl
                : (mUrlList.isEmpty() ? null : mUrlList.get(0));
        if (TextUtils.isEmpty(url)) {
            Log.w(TAG, "no url for task " + mTaskId);
            return;
        }
        mDownloadUrl = url;
        addTaskInternal(url, NetworkUtils.getHost(url));
    }

    public void setExclusiveDownload(boolean exclusive) {
        mIsExclusive = exclusive;
    }

    public void setDownloadListener(IDownloadListener listener) {
        mDownloadListener = listener;
    }

    public void setDownloadListener(DownloadListener listener) {
        mTaskListener = listener;
    }

    public String getTaskId() {
        return mTaskId;
    }

    public String getExportFilePath() {
        return mExportFilePath;
    }

    public void start() {
        if (mTask == null) {
            if (mDownloadListener != null) {
                mDownloadListener.onError(mTaskId, mExportFilePath, BaseTaskInfo.ERROR_NO_TASK);
            }
            return;
        }
        mCancelled = false;
        mTask.submit();
    }

    public void pause() {
        if (mTask != null) {
            mTask.pause();
        }
    }

    public void resume() {
        if (mTask != null) {
            mTask.resume();
        }
    }

    public void cancel() {
        if (mCancelled) {
            return;
        }
        mCancelled = true;
        if (mTask != null) {
            mTask.cancel();
        }
        if (mDownloadListener != null) {
            mDownloadListener.onCancel(mTaskId);
        }
        if (mTaskListener != null) {
            mTaskListener.onCancel(this, mTaskId);
        }
    }

    public void handleTaskStatusChange(BaseTaskInfo taskInfo) {
        if (taskInfo == null || mDownloadListener == null) {
            return;
        }
        // The cache task reports on its own thread; the listener hears on the main thread, where
        // its callbacks update views.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> handleTaskStatusChange(taskInfo));
            return;
        }
        switch (taskInfo.getTaskState()) {
            case BaseTaskInfo.STATE_STARTED:
                mDownloadListener.onStart(mTaskId, mExportFilePath);
                if (mTaskListener != null) {
                    mTaskListener.onStart(this, taskInfo.getTotalBytes());
                }
                break;
            case BaseTaskInfo.STATE_PROGRESS:
                mDownloadListener.onProgress(mTaskId, taskInfo.getProgressBytes(), taskInfo.getTotalBytes());
                if (mTaskListener != null) {
                    mTaskListener.onProgress(this, taskInfo.getProgressBytes(), taskInfo.getTotalBytes());
                }
                break;
            case BaseTaskInfo.STATE_FINISHED:
                mDownloadListener.onComplete(mTaskId, mExportFilePath, taskInfo.getProgressBytes());
                if (mTaskListener != null) {
                    mTaskListener.onCompleted(this, mTaskId, mExportFilePath);
                }
                break;
            case BaseTaskInfo.STATE_FAILED:
                mDownloadListener.onError(mTaskId, mExportFilePath, taskInfo.getErrorCode());
                if (mTaskListener != null) {
                    mTaskListener.onFailed(this, mTaskId, taskInfo.getErrorCode());
                }
                break;
            case BaseTaskInfo.STATE_CANCELLED:
                if (!mCancelled) {
                    mCancelled = true;
                    mDownloadListener.onCancel(mTaskId);
                    if (mTaskListener != null) {
                        mTaskListener.onCancel(this, mTaskId);
                    }
                }
                break;
            default:
                break;
        }
    }

    public void handleCdnReport(BaseTaskInfo taskInfo, String resourceType, String loadSource) {
        if (taskInfo == null) {
            return;
        }
        Log.i(TAG, "cdn report " + resourceType + " task " + mTaskId + " from " + loadSource
                + " bytes " + taskInfo.getProgressBytes() + "/" + taskInfo.getTotalBytes());
    }
}
