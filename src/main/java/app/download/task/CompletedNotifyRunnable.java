/*
 * Runs on the manager's handler after a download completes. It reports the file path and extra to
 * every callback, drops the task from the manager's maps, and may call resumeAll.
 */
package app.download.task;

import com.kuaishou.athena.KwaiApp;
import com.kwai.video.ksvodplayerkit.downloader.BaseDownloadTask;

import app.main.AppPrefs;
import app.NetworkUtil;

public class CompletedNotifyRunnable implements Runnable {

    public final DownloadTaskListener listener;
    public final BaseDownloadTask task;
    public final String filePath;
    public final String extra;

    public CompletedNotifyRunnable(DownloadTaskListener listener, BaseDownloadTask task, String filePath, String extra) {
        this.listener = listener;
        this.task = task;
        this.filePath = filePath;
        this.extra = extra;
    }

    @Override
    public void run() {
        for (AudioDownloadManager.DownloadCallback callback : AudioDownloadManager.getCallbacks(listener.manager)) {
            callback.onDownloadSucceeded(
                    ((ExportTask) task).getTaskId(),
                    filePath,
                    extra);
        }
        // Removal comes after the callbacks, so callbacks still find the task id in both maps.
        AudioDownloadManager.getTaskMap(listener.manager).remove(((ExportTask) task).getTaskId());
        AudioDownloadManager.getIndexMap(listener.manager).remove(((ExportTask) task).getTaskId());
        // resumeAll runs on Wi-Fi, or on mobile data only when AppPrefs allows mobile download; on
        // mobile with that preference off, nothing is resumed.
        if (NetworkUtil.isWifiConnected(KwaiApp.theApp) || (NetworkUtil.isMobileNetworkConnected(KwaiApp.theApp) && AppPrefs.getAllowMobileDownload())) {
            listener.manager.resumeAll();
        }
    }
}
