/*
 * Starts file uploads for chat messages and tracks them so they can be cancelled. A path is
 * checked, then sent by size either to the KTP helper (above a per-biz limit) or to the normal
 * resource helper. The returned Cancellable is stored in a shared concurrent map keyed by client
 * sequence. Each upload's callback is wrapped so timing, size and extra info are reported as log
 * events before the caller's callback is invoked. A separate per-message progress map is kept on
 * the singleton, keyed by message key rather than by sequence.
 */
package com.kwai.imsdk.internal;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.sdk.logreport.config.LogConstants;
import com.kwai.chat.sdk.logreport.utils.GsonUtil;
import com.kwai.chat.sdk.logreport.utils.LogProvider;
import com.kwai.chat.sdk.signal.BizDispatcher;

import androidx.annotation.NonNull;

import app.message.model.ChatMessage;
import app.message.keyvalue.MessageBiz;
import app.message.client.ClientSeqTracker;
import app.chat.session.util.CollectionUtils;
import app.chat.session.util.FileResourceHelper;
import app.chat.session.util.KtpUploadHelper;
import app.chat.session.util.MessageUtils;
import app.AppContextHolder;
import app.async.TaskExecutor;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.functions.Cancellable;

public class UploadManager {
  
  public static final String TAG = "UploadManager";
  /**
   * The task key is the client sequence followed by an underscore, e.g. seq 42 gives "42_".
   */
  public static final String KEY_FORMAT = "%s_";
  
  //大于10M走ktp
  public static final long DEFAULT_FILE_SIZE_LIMIT = 10 * 1024 * 1024;
  //整体大小限制，拒绝过大的文件 4G
  public static final long MAX_FILE_SIZE = 4L * 1024 * 1024 * 1024;

  /**
   * Entries are added only by startUpload and removed by cancelTaskByKey or cancelAndRemove.
   */
  public static final Map<String, Cancellable> pendingTasks = new ConcurrentHashMap<>();

  public static final UploadManager INSTANCE = new UploadManager();
  
  /**
   * Keyed by MessageUtils.getMsgKey, not by toTaskKey, so progress and pending tasks are looked up
   * with different keys for the same message.
   */
  public final Map<String, Float> progressMap = new HashMap<>();


  public static String toTaskKey(long seq) {
    return String.format(Locale.US, KEY_FORMAT, String.valueOf(seq));
  }

  /**
   * 取消任务
   *
   * @param message 消息
   */
  public static boolean cancelPending(@NonNull ChatMessage message) {
    return cancelTaskByKey(toTaskKey(message.getClientSeq()));
  }
  
  /**
   * cancelTaskByKey already removes the key from the map, so the final remove only has an effect
   * if a task was put back in between.
   */
  public static void cancelAndRemove(@NonNull ChatMessage message) {
    cancelTaskByKey(toTaskKey(message.getClientSeq()));
    getInstance().removeProgress(message);
    pendingTasks.remove(getTaskKey(message));
  }

  /**
   * A null message yields a null key, which cancelTaskByKey treats as empty and answers with
   * false.
   */
  public static String getTaskKey(ChatMessage message) {
    return message != null ? toTaskKey(message.getClientSeq()) : null;
  }

  public static boolean cancelTaskByKey(String key) {
    if (TextUtils.isEmpty(key)) {
      MyLog.d(TAG, "pending task canceled. fail: key is empty");
      return false;
    }
    MyLog.d(TAG, "pending task canceled." + key);
    // The task leaves the map before cancel runs, so it is gone even when cancel throws. The
    // result is true only if a task was found and cancel returned normally.
    Cancellable task = pendingTasks.remove(key);
    if (task == null) {
      return false;
    }
    try {
      task.cancel();
      return true;
    } catch (Exception e) {
      MyLog.e(TAG, e);
      return false;
    }
  }


  /**
   * A null or missing file passes. Only an existing file over 4 GiB throws, and it throws an
   * IllegalArgumentException subtype.
   */
  public static void checkMaxFileSize(File file) {
    if (file != null && file.exists() && file.length() > MAX_FILE_SIZE) {
      throw new FileSizeExceedException(MAX_FILE_SIZE);
    }
  }

  public static void checkFileSizeLimit(File file) {
    // The limit is resolved for the biz returned by BizDispatcher.getStringOrMain(null), not for a
    // caller-supplied biz.
    if (file != null && file.exists() && file.length() > getFileSizeLimit(BizDispatcher.getStringOrMain(null))) {
      throw new FileSizeExceedException(getFileSizeLimit(BizDispatcher.getStringOrMain(null)));
    }
  }

  public static long getFileSizeLimit(String subBiz) {
    // A positive config value is taken as the byte limit, and zero or negative falls back to 10
    // MiB. Because the field is an int, the configured limit cannot exceed Integer.MAX_VALUE
    // bytes.
    int fileSizeLimit = ClientSeqTracker.getInstance(subBiz).getClientConfig().batteryLevel;
    return fileSizeLimit > 0 ? fileSizeLimit : DEFAULT_FILE_SIZE_LIMIT;
  }

  // 普通上传结果回调
  public interface Listener<T> {
    void onStart();
    void onSuccess(T result);
    void onFailure(int errorCode, String reason);
  }
  
  public static UploadManager getInstance() {
    return INSTANCE;
  }
  
  public float getProgress(ChatMessage message) {
    String msgKey = MessageUtils.getMsgKey(message);
    if (progressMap.containsKey(msgKey)) {
      // Returns -1 when nothing was recorded, so callers can tell "no progress" apart from 0.
      return progressMap.get(msgKey);
    }
    return -1;
  }
  
  
  public boolean hasProgress(ChatMessage message) {
    String msgKey = MessageUtils.getMsgKey(message);
    return progressMap.containsKey(msgKey);
  }

  public void removeProgress(ChatMessage message) {
    String msgKey = MessageUtils.getMsgKey(message);
    progressMap.remove(msgKey);
  }

  public void setProgress(ChatMessage message, float progress) {
    String msgKey = MessageUtils.getMsgKey(message);
    progressMap.put(msgKey, progress);
  }
  
  /**
   * Wraps the caller's callback and passes cancel, progress, success and failure on to it when it
   * is non-null, adding timing and size log reports for success and failure.
   */
  private static class CallbackWrapper implements UploadCallback {
    public final String mSubBiz;
    public final UploadCallback mCallback;
    @UploadType
    public String command = UploadType.NORMAL;
    public long mFileSize;
    public long mStartTime;
    public Map<String, Object> extras = new HashMap<>();
    
    public CallbackWrapper(String subBiz, UploadCallback callback) {
      mSubBiz = subBiz;
      this.mCallback = callback;
    }
    
    private Map<String, Object> buildReportParams() {
      // If onStart was never called, mStartTime is 0 and timeCost is the whole time since boot.
      long timeSpent = SystemClock.elapsedRealtime() - mStartTime;
      Map<String, Object> extra = LogProvider.getCommonParams();
      extra.put("timeCost", timeSpent);
      extra.put("command", command);
      extra.put("fileSize", mFileSize);
      if (!CollectionUtils.mapIsEmpty(extras)) {
        // Extras gathered from onExtraInfo and setTaskId are nested as one JSON string under
        // "extra".
        extra.put("extra", GsonUtil.toJson(extras));
      }
      return extra;
    }
    
    public void setCommand(@UploadType String command) {
      this.command = command;
    }

    public void setFileSize(long fileSize) {
      this.mFileSize = fileSize;
    }
  
    @Override
    public void onCanceled() {
      if (mCallback != null) {
        mCallback.onCanceled();
      }
    }
  
    @Override
    public void onExtraInfo(Map<String, Object> params) {
      // Later keys overwrite earlier ones with the same name.
      extras.putAll(params);
    }
    
    @Override
    public void onStart() {
      // Only records the start time. The wrapped callback's onStart is not called from here.
      mStartTime = SystemClock.elapsedRealtime();
    }
    
    @Override
    public void onSuccess(String result) {
      // The report is built and logged on TaskExecutor, so the caller's onSuccess below runs
      // without waiting for it.
      TaskExecutor.submit(()->{
        AppContextHolder.get().getLogger()
            .logCustomEvent("pigeon", mSubBiz, LogConstants.LogEventKey.IMSDK_TCPLINK_MESSAGESEND_SUCCESS.getEventKey(),
                GsonUtil.toJson(buildReportParams()));
      });
      if (mCallback != null) {
        mCallback.onSuccess(result);
      }
    }
    
    @Override
    public void onProgress(float progress) {
      if (mCallback != null) {
        mCallback.onProgress(progress);
      }
    }
    
    @Override
    public void setTaskId(String taskId) {
      extras.put("taskId", taskId);
    }
    
    @Override
    public void onFailure(int errorCode, String reason) {
      // The same asynchronous report as on success, plus the error code, is logged under the
      // failure event key.
      TaskExecutor.submit(()->{
        Map<String, Object> extra = buildReportParams();
        extra.put("errorCode", errorCode);
        AppContextHolder.get().getLogger()
            .logCustomEvent("pigeon", mSubBiz, LogConstants.LogEventKey.IMSDK_TCPLINK_MESSAGESEND_FAILED.getEventKey(),
                GsonUtil.toJson(extra));
      });
      
      if (mCallback != null) {
        mCallback.onFailure(errorCode, reason);
      }
    }
    
    /**
     * The chosen value is logged as "command" to tell the two upload paths apart.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UploadType {
      String NORMAL = "Resource.Upload";
      String KTP = "Resource.KTPUpload";
    }
  }
  
  public interface UploadCallback extends Listener<String> {
    void onProgress(float progress);
    
    /**
     * 上报
     */
    void onExtraInfo(Map<String, Object> extra);
    
    /**
     * 取消上传回调
     */
    void onCanceled();
    
    void setTaskId(String taskId);

    /** Told after onFailure when the server refused the credentials; nothing more by default. */
    default void onUnauthorized() {
    }
  }
  
  /**
   * @param subBiz 子业务
   * @param targetType 会话类型
   * @param forceUpload 是否强制重传
   * @param localPath 本地文件地址
   * @param callback 回调
   * @return 上传任务序号
   */
  public static long upload(String subBiz, String target, int targetType, boolean forceUpload,
      String localPath, final UploadCallback callback) {
    // This sequence is both the clientSeq passed on and the pending-task key, so
    // cancelTaskByKey(toTaskKey(returned value)) cancels this upload.
    long taskSeq = MessageBiz.get().generateTimeBasedId();
    
    startUpload(subBiz, target, targetType, taskSeq, forceUpload, localPath,callback);
    
    return taskSeq;
  }
  
  public static void startUpload(String subBiz, String target, int targetType, long clientSeq, boolean forceUpload,
      String localPath, final UploadCallback callback) {
    Uri uri = Uri.parse(localPath);
    
    if (uri.getScheme() != null && !uri.getScheme().contains("file") || TextUtils.isEmpty(uri.getPath())) {
      callback.onFailure(-100, "file is null");
      return;
    }
    
    File file = new File(uri.getPath());
  
    CallbackWrapper callbackWrapper = new CallbackWrapper(subBiz, callback);
    Cancellable uploadTask = null;
    MyLog.d(TAG, "pending task putted." + localPath);
    // With the default 10 MiB limit, a 15 MiB file goes to KTP. A missing file takes the normal
    // branch and is reported with size 0.
    if (file.exists() && file.length() > getFileSizeLimit(subBiz)) {//走ktp上传
      callbackWrapper.setCommand(CallbackWrapper.UploadType.KTP);
      callbackWrapper.setFileSize(file.length());
      uploadTask = KtpUploadHelper.startKtpUpload(subBiz, target, targetType, clientSeq, forceUpload, localPath, callbackWrapper);
    } else {
      callbackWrapper.setCommand(CallbackWrapper.UploadType.NORMAL);
      callbackWrapper.setFileSize(file.exists() ? file.length() : 0);
      uploadTask = FileResourceHelper.upload(subBiz, target, targetType, forceUpload, localPath, callbackWrapper);
    }
    // When a helper returns null, nothing is stored and the upload cannot be cancelled through
    // this class.
    if (uploadTask != null) {
      pendingTasks.put(toTaskKey(clientSeq), uploadTask);
    }
  }
  
  /**
   * Unchecked, so callers of the check methods see it as an IllegalArgumentException carrying the
   * limit in its message.
   */
  private static class FileSizeExceedException extends IllegalArgumentException {
    
    public FileSizeExceedException(long sizeLimit) {
      super(String.format("file bytes too much, limit=%s", sizeLimit));
    }
  }
}
