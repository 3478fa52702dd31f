package app.chat.session.util;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.imsdk.internal.UploadManager;

import io.reactivex.functions.Cancellable;

/**
 * Upload of files above the sub-business size limit. The resumable KTP transfer of the uploader
 * SDK is not available here, so these files go through the regular IM file upload
 * ({@link FileResourceHelper#upload}), with the same callback and a task that cancels it.
 */
public final class KtpUploadHelper {

  public static final String TAG = "KtpUploadHelper";

  private KtpUploadHelper() {}

  /**
   * Starts the upload, with the same arguments as UploadManager's regular path; returns null when
   * nothing was started (the callback was told why). {@code clientSeq} identifies the message in
   * the log.
   */
  public static Cancellable startKtpUpload(String subBiz, String target, int targetType,
      long clientSeq, boolean forceUpload, String localPath, UploadManager.UploadCallback callback) {
    MyLog.d(TAG, "large file upload clientSeq=" + clientSeq + " targetType=" + targetType
        + " force=" + forceUpload);
    return FileResourceHelper.upload(subBiz, target, targetType, forceUpload, localPath, callback);
  }
}
