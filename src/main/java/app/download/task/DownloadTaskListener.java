/*
 * Receives one audio download's events from the downloader and forwards them to the manager's
 * handler as runnables, which update state and notify the registered callbacks. Completion and
 * failure also send a DOWNLOAD_STATUS task event with the item id and a success or fail action.
 * Every callback except onStart's size check casts the task to ExportTask, so only ExportTask
 * instances may be passed in.
 */
package app.download.task;

import android.os.Bundle;

import com.kwai.video.ksvodplayerkit.downloader.BaseDownloadTask;
import com.kwai.video.ksvodplayerkit.downloader.DownloadListener;

import app.db.migration.entity.AudioDownloadEntity;
import app.log2.SpaceShipLog;
import app.log3.TaskEvent;
import app.emotion.thread.Schedulers;

public class DownloadTaskListener implements DownloadListener {

    public final AudioDownloadManager manager;

    public final AudioDownloadEntity entity;

    public DownloadTaskListener(AudioDownloadManager manager, AudioDownloadEntity entity) {
        this.manager = manager;
        this.entity = entity;
    }

    @Override
    public void onCancel(BaseDownloadTask task, String reason) {
        SpaceShipLog.d(AudioDownloadManager.TAG, "onCancel " + reason);
        // Cancel clears the task and index maps here on the calling thread, before posting,
        // whereas completion clears them inside its posted runnable.
        AudioDownloadManager.getTaskMap(manager).remove(((ExportTask) task).getTaskId());
        AudioDownloadManager.getIndexMap(manager).remove(((ExportTask) task).getTaskId());
        AudioDownloadManager.getHandler(this.manager).post(new CancelNotifyRunnable(this, task, reason));
    }

    @Override
    public void onCompleted(BaseDownloadTask task, String filePath, String extra) {
        SpaceShipLog.d(AudioDownloadManager.TAG, "onCompleted " + filePath + " " + extra);
        AudioDownloadManager.getHandler(this.manager).post(new CompletedNotifyRunnable(this, task, filePath, extra));
        Bundle params = new Bundle();
        params.putString("item_id", entity.itemId);
        params.putString("action", "success");
        // The status event is sent right after posting, without waiting for the posted callbacks
        // to run.
        TaskEvent.sendTaskWithType("DOWNLOAD_STATUS", params, 3);
    }

    @Override
    public void onFailed(BaseDownloadTask task, String errorMessage, int errorCode) {
        SpaceShipLog.d(AudioDownloadManager.TAG, "onFailed " + errorMessage + " " + errorCode);
        AudioDownloadManager.getHandler(this.manager).post(new FailedNotifyRunnable(this, task, errorMessage, errorCode));
        Bundle params = new Bundle();
        params.putString("item_id", entity.itemId);
        params.putString("action", "fail");
        TaskEvent.sendTaskWithType("DOWNLOAD_STATUS", params, 3);
    }

    @Override
    public void onProgress(BaseDownloadTask task, Long downloadedSize, Long totalSize) {
        SpaceShipLog.d(AudioDownloadManager.TAG, "onProgress now=" + downloadedSize + " total=" + totalSize + " id=" + ((ExportTask) task).getTaskId());
        AudioDownloadManager.getHandler(this.manager).post(new ProgressNotifyRunnable(this, task, totalSize, downloadedSize));
    }

    @Override
    public void onStart(BaseDownloadTask task, Long totalSize) {
        SpaceShipLog.d(AudioDownloadManager.TAG, "onStart total = " + totalSize);
        // totalSize is unboxed here, so it must not be null; a size of 0 or less leaves the stored
        // entity untouched.
        if (totalSize > 0) {
            ((ExportTask) task).setFileSize(totalSize);
            // The write is subscribed with no error handler, and its result is observed on
            // Schedulers.MAIN.
            DownloadManager.updateEntity(((ExportTask) task).getDownloadItem())
                    .observeOn(Schedulers.MAIN)
                    .subscribe();
        }
    }

}
