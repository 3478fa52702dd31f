/*
 * Runs on the manager's handler for each progress report. It keeps the stored file size in step
 * with the reported total, then passes the downloaded and total sizes to every callback.
 */
package app.download.task;

import com.kwai.video.ksvodplayerkit.downloader.BaseDownloadTask;

import app.db.migration.entity.AudioDownloadEntity;
import app.emotion.thread.Schedulers;

public class ProgressNotifyRunnable implements Runnable {

    public final DownloadTaskListener listener;
    public final BaseDownloadTask task;
    public final Long totalSize;
    public final Long downloadedSize;

    public ProgressNotifyRunnable(DownloadTaskListener listener, BaseDownloadTask task, Long totalSize, Long downloadedSize) {
        this.listener = listener;
        this.task = task;
        this.totalSize = totalSize;
        this.downloadedSize = downloadedSize;
    }

    @Override
    public void run() {

        AudioDownloadEntity entity = ((ExportTask) task).getDownloadItem();
        // Writes only for a positive total that differs from entity.fileSize: a stored 0 with a
        // total of 4096 is written, while a total of 0 or below is skipped.
        if (totalSize > 0 && totalSize != entity.fileSize) {
            ((ExportTask) task).setFileSize(totalSize);
            DownloadManager.updateEntity(entity)
                    .observeOn(Schedulers.MAIN)
                    .subscribe();

        }
        // Callbacks receive downloadedSize before totalSize, the reverse of this class's
        // constructor order.
        for (AudioDownloadManager.DownloadCallback callback : AudioDownloadManager.getCallbacks(listener.manager)) {
            callback.onDownloadProgress(
                    ((ExportTask) task).getTaskId(),
                    downloadedSize,
                    totalSize);
        }
    }
}
