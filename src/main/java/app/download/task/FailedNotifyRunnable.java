/*
 * Runs on the manager's handler after a download fails and decides whether the callbacks hear of
 * the failure.
 */
package app.download.task;

import com.kwai.video.ksvodplayerkit.downloader.BaseDownloadTask;

public class FailedNotifyRunnable implements Runnable {

    public final DownloadTaskListener listener;
    public final BaseDownloadTask task;
    public final String errorMessage;
    public final int errorCode;

    public FailedNotifyRunnable(DownloadTaskListener listener, BaseDownloadTask task, String errorMessage, int errorCode) {
        this.listener = listener;
        this.task = task;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        // handleEntity receives the task's entity with true. When it returns true, no
        // onDownloadFailed call is made; otherwise every callback gets the task id, message and
        // code.
        if (!AudioDownloadManager.handleEntity(listener.manager, ((ExportTask) task).getDownloadItem(), true)) {
            for (AudioDownloadManager.DownloadCallback callback : AudioDownloadManager.getCallbacks(listener.manager)) {
                callback.onDownloadFailed(
                        ((ExportTask) task).getTaskId(),
                        errorMessage,
                        errorCode);
            }
        }
    }
}
