/*
 * Finishes a zip upload. On success or error it deletes the zip file and forwards the outcome to
 * the optional listener. It then clears LogUploadManager's uploading flag so the next upload can
 * start, and reports the result to UploadReporter. Progress events are only passed on to the
 * listener.
 */
package i.u.m.upload;

import app.logging.UploadListener;

import app.lib.logger.report.UploadReporter;

import java.io.File;

public final class ZipUploadCallback implements UploadCallback {

  public final UploadListener listener;
  public final File file;
  public final UploadTask uploadTask;

  public ZipUploadCallback(UploadListener listener, File file,
      UploadTask uploadTask) {
    this.listener = listener;
    this.file = file;
    this.uploadTask = uploadTask;
  }

  @Override
  public void onError(int errorCode, String errorMsg) {
    if (file.exists()) {
      file.delete();
    }

    if (listener != null) {
      listener.onError(errorCode, errorMsg);
    }

    // 无论成功 失败 都需要重置此标志
    LogUploadManager.getInstance().setUploading(false);
    // Reports the uploader's own error code and message with an empty URL.
    UploadReporter.reportResult(uploadTask.mTaskId,
        errorCode, "", errorMsg);
  }

  @Override
  public void onProgress(long finished, long total) {

    if (listener != null) {
      listener.onProgress(finished, total);
    }
  }

  @Override
  public void onSuccess(String url) {

    // 上传成功后，删除拷贝文件
    if (file.exists()) {
      file.delete();
    }

    if (listener != null) {
      // The listener's success call takes no argument, so the URL reaches only UploadReporter
      // below.
      listener.onSuccess();
    }
    // 无论成功 失败 都需要重置此标志
    LogUploadManager.getInstance().setUploading(false);
    UploadReporter.reportResult(
        uploadTask.mTaskId, LogUploader.SUCCESS_CODE,
        url, "");
  }
}
