/*
 * Drives one image upload batch from start to commit. setTask decides whether to upload from
 * scratch, resume a paused kit or go straight to the commit. startUpload asks the API for one
 * token per file, and uploadTokens hands the tokens, paths and ids to a fresh uploader kit. The
 * kit's UploadListener completes that chain, so TokenConsumer calls finishUpload and then
 * commitTask. commitTask sends the tokens to the import endpoint, and ImportResultConsumer handles
 * the reply. The task, kit, status and retry count are shared with the listener and the consumers
 * through the static accessors.
 */
package app.imageimport;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.upload.UploadException;
import com.kuaishou.athena.business.upload.UploadTokenInfo;
import com.kwai.video.ksuploaderkit.KSUploaderKit;
import com.kwai.video.ksuploaderkit.KSUploaderKitCommon;
import com.kwai.video.ksuploaderkit.KSUploaderKitConfig;
import com.kwai.video.ksuploaderkit.apicenter.ServerAddress;

import androidx.annotation.MainThread;
import app.CollectionUtils;
import app.helper.StringUtils2;
import app.log3.TaskEvent;
import app.logging.LogManager;
import app.util2.NetworkErrors;
import app.util2.ResourceUtils;
import app.util2.RxUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传逻辑, 任务处理
 */

public class ImportUploader implements UploadController {

    /**
     * Kit error code that UploadListener treats as retryable, restarting the same kit in place
     * while retryCount is below MAX_RETRY.
     */
    public static final int FAILURE_RETRY_CODE = 100001;
    /**
     * Once retryCount reaches 3, the next setTask sets it back to zero and starts a full upload
     * with new tokens.
     */
    public static final int MAX_RETRY = 3;
    public static final String TAG = "n";
    public Context context;
    public Disposable uploadSubscription;
    public UploadBatch task;
    /**
     * Last status reported by the kit or set by pause and resume; it is null after reset, which
     * makes isUploading and isInterrupted both false.
     */
    public KSUploaderKitCommon.Status uploadStatus;
    /**
     * Counts in-place retries; it survives reset and is set back to zero only in the first branch
     * of setTask.
     */
    public int retryCount;
    /**
     * Total size of the batch, used to turn the kit's progress value into bytes.
     */
    public long totalBytes;
    public long lastProgressBytes;
    public KSUploaderKit kit;

    public ImportUploader(Context context) {
        this.context = context;
    }

    private void cancelUpload() {
        if (kit != null) {
            kit.cancel();
        }
        // reset also releases the kit and drops the batch, so setTask must run again before
        // commitTask or startUpload.
        reset();
    }

    private void pauseUpload() {
        // The status is set before the kit pauses, so that UploadListener.onProgress drops any
        // progress callbacks that still arrive.
        uploadStatus = KSUploaderKitCommon.Status.Pause;
        if (kit != null) {
            kit.pause();
        }
        EventBus.getDefault().post(new JsBridge.PauseEvent());
    }

    private void resumeUpload() {
        uploadStatus = KSUploaderKitCommon.Status.Resume;
        if (kit != null) {
            kit.resume();
        }
        EventBus.getDefault().post(new JsBridge.ResumeEvent());
    }

    private void finishUpload() {
        LogManager.log(2, "upload finish ok", "import_image", new Object[0]);
        EventBus.getDefault().post(new JsBridge.UploadFinishEvent());
        // The commit runs right after the finish event; commitTask checks the tokens and the
        // status again itself.
        commitTask();
    }

    private void showIdentifyFailBar() {
        Bundle data = new Bundle();
        data.putString("type", "identify_fail_bar");
        data.putInt("count", 0);
        // Both bars go out as the same TOAST_BAR task event and are told apart by the type string
        // and count.
        TaskEvent.sendTaskWithType("TOAST_BAR", data, 3);
    }

    private void showIdentifySuccessBar(int count) {
        Bundle data = new Bundle();
        data.putString("type", "identify_success_bar");
        data.putInt("count", count);
        TaskEvent.sendTaskWithType("TOAST_BAR", data, 3);
    }

    private void updateProgress(double progress) {
        // For example, 2,000,000 total bytes and progress 0.25 give 500,000 uploaded bytes.
        long uploadedBytes = (long) (totalBytes * progress);

        if (lastProgressBytes == 0 || (uploadedBytes - lastProgressBytes) <= 0) {
            lastProgressBytes = uploadedBytes;
        }
        // Posted on every call, with the raw progress alongside the computed bytes.
        EventBus.getDefault().post(new JsBridge.UploadProgressEvent(totalBytes, uploadedBytes, progress));

    }

    private void clearLastProgressBytes() {
        lastProgressBytes = 0;
    }

    /**
     * The static accessors below let UploadListener, TokenConsumer and ImportResultConsumer read
     * and change this uploader's private state and call its private steps.
     */
    public static UploadBatch getTask(ImportUploader uploader) {
        return uploader.task;
    }

    public static KSUploaderKitCommon.Status getUploadStatus(ImportUploader uploader) {
        return uploader.uploadStatus;
    }

    public static void resetState(ImportUploader uploader) {
        uploader.reset();
    }

    public static void showIdentifyFail(ImportUploader uploader) {
        uploader.showIdentifyFailBar();
    }

    public static void callFinishUpload(ImportUploader uploader) {
        uploader.finishUpload();
    }

    public static int getRetryCount(ImportUploader uploader) {
        return uploader.retryCount;
    }

    public static int incrementRetryCount(ImportUploader uploader) {
        // As a post-increment, this returns the count as it was before being raised.
        return uploader.retryCount++;
    }

    public static KSUploaderKit getKit(ImportUploader uploader) {
        return uploader.kit;
    }

    public static KSUploaderKitCommon.Status setUploadStatus(ImportUploader uploader, KSUploaderKitCommon.Status status) {
        uploader.uploadStatus = status;
        return status;
    }

    public static void showSuccessBar(ImportUploader uploader, int count) {
        uploader.showIdentifySuccessBar(count);
    }

    public static void onProgress(ImportUploader uploader, double progress) {
        uploader.updateProgress(progress);
    }

    @MainThread
    @Override
    public void setTask(UploadBatch task) {
        // A null or empty batch posts an upload_task_empty failure and leaves the current task,
        // kit and status untouched.
        if (task == null || CollectionUtils.isEmpty(task.uploadFileList)) {
            postError(-1, ResourceUtils.getString(R.string.upload_task_empty));
            LogManager.log(2, "upload fail task is empty", "import_image", new Object[0]);
            return;
        }
        this.task = task;
        EventBus es = EventBus.getDefault();
        es.post(new JsBridge.StartEvent());
        // The byte total and progress baseline are reset on every setTask, even when the upload is
        // then resumed or skipped.
        totalBytes = task.getTotalBytes();
        lastProgressBytes = 0;

        // The branches are checked in this order: retries used up leads to a fresh upload; tokens
        // present with a Success status leads to a commit without uploading; a pause with a live
        // kit leads to a resume; anything else leads to a fresh upload.
        if (retryCount >= MAX_RETRY) {
            LogManager.log(2, "start upload 1", "import_image", new Object[0]);
            retryCount = 0;
            startUpload();
        } else if (uploadStatus == KSUploaderKitCommon.Status.Success && this.task != null && !CollectionUtils.isEmpty(this.task.tokenList)) {
            LogManager.log(2, "start upload 2", "import_image", new Object[0]);
            finishUpload();
        } else if (uploadStatus == KSUploaderKitCommon.Status.Pause && kit != null) {
            LogManager.log(2, "start upload 3", "import_image", new Object[0]);
            resumeUpload();
        } else {
            LogManager.log(2, "start upload 4", "import_image", new Object[0]);
            startUpload();
        }
    }


    @Override
    public void pause() {
        pauseUpload();
    }

    @Override
    public void resume() {
        resumeUpload();
    }

    @Override
    public void cancel() {
        cancelUpload();
    }

    @Override
    public boolean isUploading() {
        // Only Start and Resume count as uploading; any other status, or null, gives false.
        return uploadStatus == KSUploaderKitCommon.Status.Start || uploadStatus == KSUploaderKitCommon.Status.Resume;
    }

    @Override
    public boolean isInterrupted() {
        return uploadStatus == KSUploaderKitCommon.Status.Fail || uploadStatus == KSUploaderKitCommon.Status.Pause;
    }

    @Override
    public void commitTask() {  //  检查状态, 进入提交业务接口
        LogManager.log(2, "commit task", "import_image", new Object[0]);
        // Without the tokens stored by uploadTokens there is nothing to commit; this case posts an
        // ErrorMessageEvent rather than a FailEvent.
        if (CollectionUtils.isEmpty(task.tokenList)) {
            EventBus.getDefault().post(new JsBridge.ErrorMessageEvent(ResourceUtils.getString(R.string.upload_commit_failed)));
            LogManager.log(16, "commitTask  tokenList is null", "import_image", new Object[0]);
            return;
        }

        // The kit must have reported Success; any other status, including null after reset, posts
        // a FailEvent instead.
        if (uploadStatus != KSUploaderKitCommon.Status.Success) {
            EventBus.getDefault().post(new JsBridge.FailEvent(-1, ResourceUtils.getString(R.string.upload_commit_failed)));
            LogManager.log(16, "uploadStatus:  " + uploadStatus, "import_image", new Object[0]);

            return;
        }

        CommitRequest request = new CommitRequest();
        // The batch's sessionId becomes the request's taskId, and the token list is copied into
        // the request.
        request.taskId = task.sessionId;
        request.tokens = new ArrayList<>(task.tokenList);

        StringUtils2.wrap(KwaiApp.getApiService().importImage(request))
                .subscribe(new ImportResultConsumer(this), throwable -> {
                    LogManager.log(16, "commitTask failed:  " + Log.getStackTraceString(throwable), "import_image", new Object[0]);
                    EventBus.getDefault().post(new JsBridge.ErrorMessageEvent(throwable.getMessage()));
                    // A failed commit resets the uploader, so a retry has to start again from
                    // setTask.
                    reset();
                });
    }

    private void postError(int errorCode, String message) {
        EventBus es = EventBus.getDefault();
        es.post(new JsBridge.FailEvent(errorCode, message));
    }


    private SingleSource<String> uploadTokens(List<String> tokens) {
        // The tokens are kept on the batch so that commitTask and the Success branch of setTask
        // can use them later.
        task.tokenList = new ArrayList<>(tokens);

        LogManager.log(2, "start real upload", "import_image", new Object[0]);
        // The returned source does nothing until it is subscribed. The observer it receives goes
        // to UploadListener, which completes it with the kit's success string or an
        // UploadException.
        return observer -> {
            // 获取上传类sdk
            KSUploaderKitConfig config = new KSUploaderKitConfig(tokens.toArray(new String[0]), task.getFilePaths(), task.getTaskIds());
            // Any previous kit is cancelled and released first, so only one kit is held at a time.
            if (kit != null) {
                kit.cancel();
                kit.release();
                kit = null;
            }

            kit = new KSUploaderKit(context, config);
            kit.setEventListener(new UploadListener(this, observer));
            kit.startUpload();

            LogManager.log(2, "start real real upload", "import_image", new Object[0]);
            // A ResumeEvent marks the start of the transfer; resumeUpload posts the same event.
            EventBus.getDefault().post(new JsBridge.ResumeEvent());
        };
    }

    /**
     * Releases the kit and clears the reference; retryCount is kept.
     */
    private void reset() {
        if (kit != null) {
            kit.release();
            kit = null;
        }
        task = null;
        RxUtils.dispose(uploadSubscription);
        totalBytes = 0;
        uploadStatus = null;
        clearLastProgressBytes();
    }

    private void startUpload() {
        // Requires a non-null task; an empty file list posts a failure instead of asking for
        // tokens.
        if (CollectionUtils.isEmpty(task.uploadFileList)) {
            LogManager.log(2, "start upload return no task", "import_image", new Object[0]);
            postError(-1, "没有上传任务");
            return;
        }
        // Disposing the old subscription drops any token chain still running before a new one
        // starts.
        RxUtils.dispose(uploadSubscription);
        // One token is requested per file, so a batch of three files asks for 3.
        this.uploadSubscription = StringUtils2.wrap(KwaiApp.getApiService().getUploadToken(task.uploadFileList.size()))
                .map(uploadTokenResponse -> uploadTokenResponse.list)
                .flatMap(uploadTokenInfos -> {
                    if (CollectionUtils.isEmpty(uploadTokenInfos)) {
                        // An empty token reply becomes an empty token list, which still reaches
                        // uploadTokens.
                        return Observable.fromArray(new UploadTokenInfo[0]);
                    }
                    if (!CollectionUtils.isEmpty(uploadTokenInfos.get(0).endpointUrls)) {
                        // The first endpoint of the first token replaces the kit's static server
                        // address for every later upload.
                        ServerAddress.onlineServerAddress = uploadTokenInfos.get(0).endpointUrls.get(0);
                    }
                    return Observable.fromArray(uploadTokenInfos.toArray(new UploadTokenInfo[0]));
                })
                .map(uploadTokenInfo -> uploadTokenInfo.token)
                .toList()
                .flatMap(tokens -> uploadTokens(tokens))
                .subscribe(new TokenConsumer(this), throwable -> {
                    // This handler receives both token-fetch failures and kit failures, because
                    // UploadListener reports kit failures as an UploadException through the same
                    // chain.
                    LogManager.log(2, "get token error " + Log.getStackTraceString(throwable), "import_image", new Object[0]);
                    // An UploadException keeps the kit's error code; any other error is shown as a
                    // network error and posted with code -1.
                    if (throwable instanceof UploadException) {
                        postError(((UploadException) throwable).code, throwable.getMessage());
                    } else {
                        NetworkErrors.showError(throwable, "");
                        EventBus.getDefault().post(new JsBridge.FailEvent(-1, "检查网络"));
                    }
                });

    }

}
