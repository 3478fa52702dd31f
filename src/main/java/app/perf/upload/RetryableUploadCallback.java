/*
 * Sits between UploadResponseCallback and the caller's UploadListener. Success, error and progress
 * pass straight through when a callback is set, and an invalid token either restarts the upload or
 * becomes an error. The restart calls FileUploader.upload with needRetry false, so a second 401
 * ends in the TOKEN_INVALID error.
 */
package app.perf.upload;

import app.helper.StringUtils2;
import app.log4.LogFacade;

import com.kwai.logger.utils.KwaiLogConstant;

import i.u.m.upload.UploadTask;

public final class RetryableUploadCallback implements FileUploader.RetryableUploadListener {

    public final boolean needRetry;
    public final UploadTask uploadParams;
    public final String path;
    public final String fileType;
    public final int bizType;
    public final FileUploader.UploadListener callback;

    public RetryableUploadCallback(FileUploader.UploadListener callback, boolean needRetry, UploadTask uploadParams, String path, String fileType, int bizType) {
        this.callback = callback;
        this.needRetry = needRetry;
        this.uploadParams = uploadParams;
        this.path = path;
        this.fileType = fileType;
        this.bizType = bizType;
    }

    @Override
    public void onError(int code, String errMsg) {
        if (callback != null) {
            callback.onError(code, errMsg);
        }
    }

    @Override
    public void onTokenInvalid() {
        if (needRetry) {
            // Restarts from scratch, with a new token request and a new body, on the thread that
            // delivered the 401. The file is sent again, so progress restarts from the first
            // chunk.
            FileUploader.upload(uploadParams, path, fileType, bizType, false, callback);
        } else {
            LogFacade.e(StringUtils2.newBuilderWith("upload file ").append(path).append(" failed, error token.").toString());
            if (callback != null) {
                callback.onError(KwaiLogConstant.Error.TOKEN_INVALID.getErrCode(), KwaiLogConstant.Error.TOKEN_INVALID.getErrMsg());
            }
        }
    }

    @Override
    public void onSuccess() {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onProgress(long total, long current) {
        if (callback != null) {
            callback.onProgress(total, current);
        }
    }
}
