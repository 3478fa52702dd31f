/*
 * Drives the download button's image from download manager callbacks for the presenter's current
 * task. Progress and success events are ignored unless their task id equals the presenter's
 * downloadTask itemId. Progress draws a ProgressCircleDrawable, and success posts a
 * DownloadPlaceholderRunnable to the presenter's handler. Start and failure events are only
 * logged.
 */
package app.play.binding;

import android.text.TextUtils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.play.presenter.DownloadPresenter;

import app.download.list.ProgressCircleDrawable;
import app.download.task.AudioDownloadManager;
import app.log2.SpaceShipLog;
import app.util2.ResourceUtils;

public class DownloadTaskCallback implements AudioDownloadManager.DownloadCallback
{
    public final DownloadPresenter presenter;

    public DownloadTaskCallback(DownloadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDownloadStarted(String taskId, String url) {
        SpaceShipLog.d(DownloadPresenter.TAG, "onCancel: " + url);
    }

    @Override
    public void onDownloadProgress(String taskid, Long sofar, Long total) {
        SpaceShipLog.d(DownloadPresenter.TAG, "onProgress  taskid也就是itemId  " + taskid + "  sofar  " + sofar + " total  " + total);
        if(!TextUtils.equals(taskid, this.presenter.downloadTask.itemId)) {
            return;
        }

        // When zero bytes have arrived, a fixed drawable is shown instead of an empty ring.
        if(sofar == 0L) {
            this.presenter.imageDownload.setImageDrawable(ResourceUtils.getDrawable(R.drawable.Cug));
            return;
        }
        else {
            // An existing ring is reused and only its progress changes; otherwise a new ring
            // replaces the current image. Progress is a fraction, so 250 of 1000 bytes gives 0.25.
            if(this.presenter.imageDownload.getDrawable() instanceof ProgressCircleDrawable) {
                ((ProgressCircleDrawable)this.presenter.imageDownload.getDrawable()).setProgress(sofar * 1.0F / total * 1.0F);
            }
            else {
                ProgressCircleDrawable drawable = new ProgressCircleDrawable();
                drawable.setProgress(sofar * 1.0F / total * 1.0F);
                this.presenter.imageDownload.setImageDrawable(drawable);
            }

            return;
        }
    }

    @Override
    public void onDownloadFailed(String taskId, String url, int errorCode) {
        SpaceShipLog.d(DownloadPresenter.TAG, "onFailed reason: " + url + "  code " + errorCode);
    }

    @Override
    public void onDownloadSucceeded(String taskId, String itemId, String filePath) {
        SpaceShipLog.d(DownloadPresenter.TAG, "onCompleted: " + itemId + "  s  s1  " + filePath);
        if(!TextUtils.equals(taskId, this.presenter.downloadTask.itemId)) {
            return;
        }

        // The image change is posted through the presenter's handler rather than applied here.
        DownloadPresenter.getHandler(this.presenter).post(new DownloadPlaceholderRunnable(this));
    }
}
