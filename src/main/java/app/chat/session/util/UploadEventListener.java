/*
 * Forwards uploader kit events for a single upload task to an UploadCallback. Progress is reported
 * as a percentage. onComplete first reports a result map, then calls onSuccess or onFailure, and
 * afterwards hands the kit's release to TaskExecutor.
 */
package app.chat.session.util;

import android.text.TextUtils;

import com.ks.ksuploader.KSUploaderCloseReason;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.imsdk.internal.UploadManager;
import com.kwai.video.ksuploaderkit.KSFileUploaderKit;
import com.kwai.video.ksuploaderkit.KSUploaderKitCommon;
import com.kwai.video.ksuploaderkit.KSUploaderKitEventListener;

import i.u.h.h.parcel.KeyValueEntity;
import app.async.TaskExecutor;
import app.message.keyvalue.KeyValueTypeBiz;

import java.util.HashMap;
import java.util.Map;

public final class UploadEventListener implements KSUploaderKitEventListener {
  public final UploadManager.UploadCallback callback;
  public final String taskId;
  public final LoadMoreCallback.TaskInfo taskInfo;
  public final KSFileUploaderKit uploaderKit;

  public UploadEventListener(UploadManager.UploadCallback callback, final String taskId,
      final LoadMoreCallback.TaskInfo taskInfo, KSFileUploaderKit uploaderKit) {
    this.callback = callback;
    this.taskId = taskId;
    this.taskInfo = taskInfo;
    this.uploaderKit = uploaderKit;
  }

  @Override
  public void onProgress(double percent) {
    // The kit reports a 0–1 fraction, so 0.42 becomes 42.0.
    callback.onProgress((float)(100.0 * percent));
  }

  @Override
  public void onComplete(KSUploaderKitCommon.Status status, int errorCode, String mediaToken) {
    Map<String, Object> result = new HashMap<>();
    result.put("status", status);
    result.put("mediaToken", mediaToken);
    result.put("taskId", taskId);
    callback.onComplete(result);

    // On success, the resource id is read from the key-value store under type 2003 and keyed by
    // the media token. A found entry is deleted and its value reported. A missing entry or empty
    // value falls back to taskInfo.fallbackId.
    if (KSUploaderCloseReason.valueOf(errorCode) == KSUploaderCloseReason.KSUploaderCloseReason_UploadSucceeded) {
      KeyValueEntity keyValue = KeyValueTypeBiz
          .getByTypeAndKey(2003, mediaToken);
      if (keyValue == null || TextUtils.isEmpty(keyValue.getValue())) {
        callback.onSuccess(taskInfo.fallbackId);
      } else {
        String resourceId = keyValue.getValue();
        KeyValueTypeBiz.deleteByTypeAndKey(2003,
            mediaToken);
        MyLog.d("RickonFileHelper", "resume upload " + "resourceId success= " + resourceId);
        callback.onSuccess(resourceId);
      }
    } else {
      MyLog.d("RickonFileHelper", "status=" + status + ", errorCode=" + errorCode
          + ", mediaToken=" + mediaToken);
      // A cancelled upload reports -120 instead of the uploader's error code. Every other status
      // passes the error code through.
      if (KSUploaderKitCommon.Status.Cancel == status) {
        callback.onFailure(-120, status.name());
      } else {
        callback.onFailure(errorCode, status.name());
      }
    }
    // Runs after the callbacks on both the success and failure paths, and is submitted to
    // TaskExecutor rather than called inline.
    TaskExecutor.submit(uploaderKit::release);
  }
}
