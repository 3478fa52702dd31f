/*
 * Posted by DownloadTaskListener.onCancel after the task id has already left the manager's task
 * and index maps. run passes the task id and cancel reason to each registered callback's
 * onDownloadStarted.
 */
package app.download.task;

import com.kwai.video.ksvodplayerkit.downloader.BaseDownloadTask;

public class CancelNotifyRunnable implements Runnable {

    public final DownloadTaskListener listener;

    public final BaseDownloadTask task;

    public final String reason;

    public CancelNotifyRunnable(DownloadTaskListener listener, BaseDownloadTask task, String reason) {
        this.listener = listener;
        this.task = task;
        this.reason = reason;
    }

    @Override
    public void run() {
        for (AudioDownloadManager.DownloadCallback callback : AudioDownloadManager.getCallbacks(listener.manager)) {
            callback.onDownloadStarted(
                    ((ExportTask) task).getTaskId(),
                    reason);
        }
    }
}
