/*
 * Delegate for the first upload attempt. When the response layer calls onRelease, it either starts
 * the counted retry phase or reports final failure. Which one depends only on the retry flag given
 * at construction.
 */
package app.upload.internal;

import com.kwai.logger.BaseConfigurator;
import com.kwai.logger.utils.KwaiLogConstant;

import app.log4.LogFacade;

import app.helper.StringUtils2;

import i.u.m.upload.CallbackDelegate;
import i.u.m.upload.CountDownCounter;
import i.u.m.upload.UploadCallback;
import i.u.m.upload.UploadTask;

import app.util.ThreadUtils;

import java.util.concurrent.TimeUnit;

public final class RetryUploadCallback extends CallbackDelegate {
	public final boolean retry;
	public final String path;
	public final UploadTask task;
	public final String fileType;
	public final String bizTag;
	public final UploadCallback callback;

	public RetryUploadCallback(UploadCallback callback, boolean retry, String path, UploadTask task, String fileType, String bizTag, UploadCallback callback1) {
		super(callback);
		this.retry = retry;
		this.path = path;
		this.task = task;
		this.fileType = fileType;
		this.bizTag = bizTag;
		this.callback = callback1;
	}

	@Override public void onRelease() {
		// With retry set, a new CountDownCounter sized from currentConfig.retryCount starts the
		// counted phase. RetryCountUploadCallback carries it on from there. The delay is
		// configured in seconds and converted to milliseconds.
		if (retry) {
			LogFacade.e(StringUtils2.builder("upload file ").append(path).append(" retry start.").toString(), (Throwable) null);
			ThreadUtils.postDelayed(() -> FileUploader.uploadWithRetry(task, path, fileType, bizTag, new CountDownCounter(BaseConfigurator.currentConfig.retryCount), callback), TimeUnit.MILLISECONDS.convert(BaseConfigurator.currentConfig.retryDelay, TimeUnit.SECONDS));
		} else {
			LogFacade.e(StringUtils2.builder("upload file ").append(path).append(" failed.").toString(), (Throwable) null);
			// Without retry, only callback gets the final error, and no failure event is logged
			// here.
			UploadCallback callback = this.callback;
			if (callback != null) {
				callback.onError(KwaiLogConstant.Error.RESPONSE_HTTP_ERROR.getErrCode(), KwaiLogConstant.Error.RESPONSE_HTTP_ERROR.getErrMsg());
			}
		}
	}
}
