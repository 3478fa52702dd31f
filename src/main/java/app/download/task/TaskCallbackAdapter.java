/*
 * Receives callbacks from an ExportMediaCacheTask and passes them to its ExportTask: status
 * changes as they are, and CDN reports tagged VIDEO_DOWNLOAD plus CACHE or NETWORK depending on
 * whether the data came from cache.
 */
package app.download.task;

import com.kwai.video.hodor.ExportMediaCacheTask;

public class TaskCallbackAdapter implements ExportMediaCacheTask.ExportMediaCacheTaskCallback {
    public final ExportTask exportTask;

    public TaskCallbackAdapter(ExportTask parent) {
        this.exportTask = parent;
    }

    @Override
    public void onCdnReport(ExportMediaCacheTask.TaskInfo taskInfo) {
        ExportTask.forwardCdnReport(exportTask, taskInfo, "VIDEO_DOWNLOAD", taskInfo.isLoadFromCache() ? "CACHE" : "NETWORK");
    }

    @Override
    public void onTaskStatusChanged(ExportMediaCacheTask.TaskInfo taskInfo) {
        ExportTask.forwardTaskStatus(exportTask, taskInfo);
    }
}
