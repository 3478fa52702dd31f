/*
 * Feeds the uploader kit's callbacks back into ImportUploader and the pending upload Single. Every
 * status change is written to the uploader. onComplete then succeeds the observer, restarts the
 * kit on a retryable failure, or fails the observer. onUploadFinished removes the files that
 * uploaded, leaving only the failed ones for ImportResultConsumer to name.
 */
package app.imageimport;

import android.text.TextUtils;

import com.ks.ksuploader.KSUploaderCloseReason;
import com.kuaishou.athena.business.upload.UploadException;
import com.kwai.video.ksuploaderkit.KSUploaderKitCommon;
import com.kwai.video.ksuploaderkit.KSUploaderKitEventListener;
import com.kwai.video.ksuploaderkit.UploadResponse;

import app.logging.LogManager;

import java.util.Iterator;

import io.reactivex.SingleObserver;

public class UploadListener implements KSUploaderKitEventListener {
    public final SingleObserver observer;
    public final ImportUploader uploader;

    public UploadListener(ImportUploader uploader, SingleObserver observer) {
        this.uploader = uploader;
        this.observer = observer;
    }

    @Override
    public void onComplete(KSUploaderKitCommon.Status status, int errorCode, String s) {
        // The status is recorded before branching, so a retried Fail keeps uploadStatus at Fail
        // until the kit reports a new state.
        ImportUploader.setUploadStatus(uploader, status);
        switch (status) {
            case Success:
                LogManager.log(2, "upload ok", "import_image", new Object[0]);
                // The kit's string becomes the Single's value, which reaches TokenConsumer and
                // triggers the commit.
                observer.onSuccess(s);
                break;
            case Fail:
                // Only FAILURE_RETRY_CODE is retried. Starting from 0, counts 0, 1 and 2 restart
                // the same kit, and the fourth such failure falls through to onError.
                if (errorCode == ImportUploader.FAILURE_RETRY_CODE) {
                    if (ImportUploader.getRetryCount(uploader) < ImportUploader.MAX_RETRY) {
                        ImportUploader.incrementRetryCount(uploader);
                        ImportUploader.getKit(uploader).startUpload();
                        LogManager.log(2, "upload fail retry", "import_image", new Object[0]);
                        break;
                    }
                }
                // a failure without a retry is reported like a cancel
            case Cancel:
                LogManager.log(2, "upload fail " + errorCode, "import_image", new Object[0]);
                observer.onError(new UploadException(errorCode, status));
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgress(double progress) {
        // Progress that arrives while paused is dropped, so no progress event is posted.
        if (ImportUploader.getUploadStatus(uploader) == KSUploaderKitCommon.Status.Pause) {
            return;
        }
        ImportUploader.onProgress(uploader, progress);
    }

    @Override
    public void onStateChanged(KSUploaderKitCommon.Status status) {
        ImportUploader.setUploadStatus(uploader, status);
    }

    @Override
    public void onUploadFinished(KSUploaderCloseReason ksUploaderCloseReason, UploadResponse uploadResponse) {
        // Without a response there is no task id to match, so the call is ignored.
        if (uploadResponse == null) {
            return;
        }
        Iterator<UploadTask> iterator = ImportUploader.getTask(uploader).uploadFileList.iterator();
        while (iterator.hasNext()) {
            UploadTask task = iterator.next();
            // Files are matched by the index-based id set in ImportManager; a file that uploaded
            // is removed, and a failed one keeps its close reason and response.
            if (TextUtils.equals(task.taskId, uploadResponse.taskId())) {
                if (ksUploaderCloseReason == KSUploaderCloseReason.KSUploaderCloseReason_UploadSucceeded) {
                    iterator.remove();
                } else {
                    task.ksUploaderCloseReason = ksUploaderCloseReason;
                    task.uploadResponse = uploadResponse;
                }
            }
        }

    }
}
