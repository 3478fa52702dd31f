package com.velbeno.download;

import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.exception.FileDownloadNetworkPolicyException;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.download.manager.DownloadContext;
import app.download.manager.DownloadQueue;
import app.download.manager.TaskDownloadListener;
import app.download.manager.TaskEventDispatcher;
import app.download.manager.TaskListenerAdapter;

/**
 * One download: a FileDownloader task built from a {@link DownloadRequest}, started through a
 * {@link DownloadQueue}, whose callbacks reach the added {@link TaskDownloadListener}s and, when
 * the request asks for a notification, the {@link TaskEventDispatcher}.
 */
public class DownloadTask {

    public final BaseDownloadTask mBaseDownloadTask;
    public DownloadRequest mRequest;
    public final DownloadQueue mQueue;
    public final CopyOnWriteArrayList<TaskDownloadListener> mListeners = new CopyOnWriteArrayList<>();
    public volatile boolean mEnqueue;
    public volatile boolean mCanceled;
    public volatile boolean mUserPaused;
    public volatile boolean mErrorBecauseWifiRequired;

    public DownloadTask(DownloadRequest request, DownloadQueue queue) {
        mRequest = request;
        mQueue = queue;
        mBaseDownloadTask = FileDownloader.getImpl().create(request.getDownloadUrl())
                .setPath(request.getTargetFilePath(), false)
                .setAutoRetryTimes(request.mRetryTimes)
                .setWifiRequired(request.mWifiRequired)
                .setCallbackProgressMinInterval(request.mProgressInterval)
                .setListener(new TaskListenerAdapter(this));
        for (Map.Entry<String, String> header : request.mHeaders.entrySet()) {
            mBaseDownloadTask.addHeader(header.getKey(), header.getValue());
        }
    }

    public BaseDownloadTask unwrap() {
        return mBaseDownloadTask;
    }

    public int getId() {
        return mBaseDownloadTask.getId();
    }

    public String getUrl() {
        return mBaseDownloadTask.getUrl();
    }

    public String getFilename() {
        return mBaseDownloadTask.getFilename();
    }

    /** The file the download is written to. */
    public String getPath() {
        return mBaseDownloadTask.getPath();
    }

    public String getTargetFilePath() {
        return mBaseDownloadTask.getTargetFilePath();
    }

    public int getPriority() {
        return mRequest.mPriority;
    }

    public int getSmallFileSoFarBytes() {
        return mBaseDownloadTask.getSmallFileSoFarBytes();
    }

    public int getSmallFileTotalBytes() {
        return mBaseDownloadTask.getSmallFileTotalBytes();
    }

    public boolean isEnqueue() {
        return mEnqueue;
    }

    public void setEnqueue(boolean enqueue) {
        mEnqueue = enqueue;
    }

    public boolean isRunning() {
        return mBaseDownloadTask.isRunning();
    }

    public boolean isWaiting() {
        return mQueue != null && mQueue.isWaiting(this);
    }

    public boolean isPaused() {
        return mBaseDownloadTask.getStatus() == FileDownloadStatus.paused;
    }

    public boolean isError() {
        return mBaseDownloadTask.getStatus() == FileDownloadStatus.error;
    }

    public boolean isCompleted() {
        return mBaseDownloadTask.getStatus() == FileDownloadStatus.completed;
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    /** True while the task has not been started or has no state worth showing. */
    public boolean isInvalid() {
        return mBaseDownloadTask.getStatus() == FileDownloadStatus.INVALID_STATUS;
    }

    public boolean isErrorBecauseWifiRequired() {
        return isError() && mErrorBecauseWifiRequired;
    }

    public void addListener(TaskDownloadListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(TaskDownloadListener listener) {
        mListeners.remove(listener);
    }

    public void clearListener() {
        mListeners.clear();
    }

    public void submit() {
        mCanceled = false;
        mEnqueue = true;
        if (mQueue != null) {
            mQueue.enqueue(this);
        } else {
            mBaseDownloadTask.start();
        }
    }

    /**
     * Starts the task again after a pause or an error, or has it wait while its queue is full; a
     * non-null request replaces the settings the notifications follow.
     */
    public void resume(DownloadRequest request) {
        if (request != null) {
            mRequest.mNotificationVisibility = request.mNotificationVisibility;
        }
        mCanceled = false;
        mUserPaused = false;
        if (mBaseDownloadTask.isRunning()) {
            return;
        }
        if (mBaseDownloadTask.isUsing()) {
            mBaseDownloadTask.reuse();
        }
        for (TaskDownloadListener listener : mListeners) {
            listener.onResumed(this, getSmallFileSoFarBytes(), getSmallFileTotalBytes());
        }
        if (mQueue != null) {
            mQueue.resume(this);
        } else {
            mBaseDownloadTask.start();
        }
    }

    /** A pause the user asked for. */
    public void userPause() {
        mUserPaused = true;
        mBaseDownloadTask.pause();
    }

    /** Stops the task, deletes what was written and tells the listeners. */
    public void cancel() {
        mCanceled = true;
        mEnqueue = false;
        if (mQueue != null) {
            mQueue.cancel(this);
        } else {
            mBaseDownloadTask.pause();
        }
        String path = getTargetFilePath();
        if (!TextUtils.isEmpty(path)) {
            new File(path).delete();
            new File(path + ".temp").delete();
        }
        for (TaskDownloadListener listener : mListeners) {
            listener.onCancelled(this);
        }
    }

    private boolean showsProgress() {
        return mRequest.mNotificationVisibility == DownloadRequest.VISIBILITY_VISIBLE
                || mRequest.mNotificationVisibility == DownloadRequest.VISIBILITY_VISIBLE_NOTIFY_COMPLETED;
    }

    private boolean showsCompletion() {
        return mRequest.mNotificationVisibility != DownloadRequest.VISIBILITY_HIDDEN;
    }

    // Callbacks of the FileDownloader task, handed on by TaskListenerAdapter.

    public void onPending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        for (TaskDownloadListener listener : mListeners) {
            listener.onPending(this, soFarBytes, totalBytes);
        }
    }

    public void onStarted(BaseDownloadTask task) {
        for (TaskDownloadListener listener : mListeners) {
            listener.onStarted(this);
        }
        if (showsProgress()) {
            TaskEventDispatcher.getInstance().dispatchStart(this);
        }
    }

    public void onConnected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        for (TaskDownloadListener listener : mListeners) {
            listener.onConnected(this, etag, isContinue, soFarBytes, totalBytes);
        }
    }

    public void onDownloading(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        for (TaskDownloadListener listener : mListeners) {
            listener.onProgress(this, soFarBytes, totalBytes);
        }
        if (showsProgress()) {
            TaskEventDispatcher.getInstance().dispatchProgress(this);
        }
    }

    public void onBlockCompleted(BaseDownloadTask task) {
        for (TaskDownloadListener listener : mListeners) {
            listener.onBlockComplete(this);
        }
    }

    public void onCompleted(BaseDownloadTask task) {
        mEnqueue = false;
        for (TaskDownloadListener listener : mListeners) {
            listener.onCompleted(this);
        }
        if (showsCompletion()) {
            TaskEventDispatcher.getInstance().dispatchStatus(this, true);
        }
    }

    public void onPause(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        mEnqueue = false;
        if (mCanceled) {
            return;
        }
        for (TaskDownloadListener listener : mListeners) {
            listener.onPaused(this, soFarBytes, totalBytes);
        }
        if (showsProgress()) {
            TaskEventDispatcher.getInstance().dispatchStatus(this, mUserPaused);
        }
    }

    public void onError(BaseDownloadTask task, Throwable e) {
        mEnqueue = false;
        mErrorBecauseWifiRequired = e instanceof FileDownloadNetworkPolicyException;
        for (TaskDownloadListener listener : mListeners) {
            listener.onError(this, e);
        }
        if (showsProgress()) {
            TaskEventDispatcher.getInstance().dispatchStatus(this, false);
        }
    }

    public void onWarn(BaseDownloadTask task) {
        for (TaskDownloadListener listener : mListeners) {
            listener.onWarn(this);
        }
    }

    /**
     * What to download and where to; the notification visibility takes the values of
     * android.app.DownloadManager.Request.
     */
    public static class DownloadRequest {

        public static final int VISIBILITY_VISIBLE = 0;
        public static final int VISIBILITY_VISIBLE_NOTIFY_COMPLETED = 1;
        public static final int VISIBILITY_HIDDEN = 2;
        public static final int VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION = 3;

        public final String mDownloadUrl;
        public String mDestinationDir;
        public String mDestinationFileName;
        public int mNotificationVisibility = VISIBILITY_VISIBLE;
        public int mRetryTimes;
        public int mPriority;
        public int mProgressInterval = 500;
        public boolean mWifiRequired;
        public boolean mIsPhotoAdDownloadRequest;
        public final Map<String, String> mHeaders = new ConcurrentHashMap<>();

        public DownloadRequest(String url) {
            mDownloadUrl = url;
        }

        public String getDownloadUrl() {
            return mDownloadUrl;
        }

        public DownloadRequest setDestinationDir(String dir) {
            mDestinationDir = dir;
            return this;
        }

        public DownloadRequest setDestinationFileName(String fileName) {
            mDestinationFileName = fileName;
            return this;
        }

        public DownloadRequest setNotificationVisibility(int visibility) {
            mNotificationVisibility = visibility;
            return this;
        }

        public DownloadRequest setRetryTimes(int retryTimes) {
            mRetryTimes = retryTimes;
            return this;
        }

        public boolean isPhotoAdDownloadRequest() {
            return mIsPhotoAdDownloadRequest;
        }

        /**
         * The destination folder (the download folder when none is set) joined with the file name
         * (the file name part of the URL's last segment when none is set, so that the file stays in
         * the folder).
         */
        public String getTargetFilePath() {
            String dir = mDestinationDir;
            if (TextUtils.isEmpty(dir)) {
                File downloadDir = DownloadContext.getDownloadDir();
                dir = downloadDir != null ? downloadDir.getPath() : DownloadContext.getContext().getCacheDir().getPath();
            }
            String name = mDestinationFileName;
            if (TextUtils.isEmpty(name)) {
                String path = android.net.Uri.parse(mDownloadUrl).getLastPathSegment();
                path = path == null ? null : new File(path).getName();
                name = TextUtils.isEmpty(path) || ".".equals(path) || "..".equals(path)
                        ? String.valueOf(mDownloadUrl.hashCode()) : path;
            }
            return new File(dir, name).getPath();
        }
    }
}
