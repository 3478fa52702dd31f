/*
 * Handles the outcome of one counted retry attempt. onRelease counts down the shared counter and
 * either schedules another uploadWithRetry after the configured delay, or reports a final error
 * and a failure event. onError and onSuccess forward the result and log an event with the number
 * of attempts used.
 */
package app.upload.internal;

import com.kwai.logger.BaseConfigurator;
import com.kwai.logger.internal.LogConstants;
import com.kwai.logger.utils.KwaiLogConstant;

import app.log4.LogFacade;

import app.helper.StringUtils2;

import i.u.m.upload.CallbackDelegate;
import i.u.m.upload.CountDownCounter;
import i.u.m.upload.UploadCallback;
import i.u.m.upload.UploadTask;

import app.util.ThreadUtils;

import java.util.concurrent.TimeUnit;

public final class RetryCountUploadCallback extends CallbackDelegate {
	public final String path;
	public final CountDownCounter counter;
	public final UploadTask task;
	public final String fileType;
	public final String bizTag;
	public final UploadCallback callback;

	public RetryCountUploadCallback(UploadCallback callback, String path, CountDownCounter counter, UploadTask task, String fileType, String bizTag, UploadCallback callback1) {
		super(callback);
		this.path = path;
		this.counter = counter;
		this.task = task;
		this.fileType = fileType;
		this.bizTag = bizTag;
		this.callback = callback1;
	}

	@Override public void onRelease() {
		// The logged count is read before countDown() changes it.
		LogFacade.e(StringUtils2.builder("upload file ").append(path).append(" retry count down:").append(counter.getCount()).toString(), (Throwable) null);
		// Retries go on while countDown() returns >= 0. retryDelay is in seconds and is converted
		// to milliseconds: 3 becomes 3000.
		if (counter.countDown() >= 0) {
			ThreadUtils.postDelayed(() -> FileUploader.uploadWithRetry(task, path, fileType, bizTag, counter, callback), TimeUnit.MILLISECONDS.convert(BaseConfigurator.currentConfig.retryDelay, TimeUnit.SECONDS));
		} else {
			LogFacade.e(StringUtils2.builder("upload file ").append(path).append(" failed.").toString(), (Throwable) null);
			UploadCallback callback = this.callback;
			if (callback != null) {
				callback.onError(KwaiLogConstant.Error.RESPONSE_HTTP_ERROR.getErrCode(), KwaiLogConstant.Error.RESPONSE_HTTP_ERROR.getErrMsg());
			}
			// Attempts used is maxCount minus the remaining count. For example, a maximum of 3
			// with 0 remaining reports 3.
			FileUploader.sendLogEvent(LogConstants.LogEventKey.OBIWAN_DID_UPLOAD_FAILED.getEventKey(), task.mTaskId, task.mExtraInfo, counter.getMaxCount() - counter.getCount());
		}
	}

	/**
	 * Calls mCallback, then logs the failure event, then calls callback. Each callback is called
	 * only if it is non-null.
	 */
	@Override public void onError(int code, String msg) {
		if (mCallback != null) {
			mCallback.onError(code, msg);
		}
		FileUploader.sendLogEvent(LogConstants.LogEventKey.OBIWAN_DID_UPLOAD_FAILED.getEventKey(), task.mTaskId, task.mExtraInfo, counter.getMaxCount() - counter.getCount());
		if (callback != null) {
			callback.onError(code, msg);
		}
	}

	/**
	 * Success goes only to mCallback. The success event records how many retries were used.
	 */
	@Override public void onSuccess(String uploadToken) {
		if (mCallback != null) {
			mCallback.onSuccess(uploadToken);
		}
		FileUploader.sendLogEvent(LogConstants.LogEventKey.OBIWAN_DID_UPLOAD_SUCCEED.getEventKey(), task.mTaskId, task.mExtraInfo, counter.getMaxCount() - counter.getCount());
	}
}
