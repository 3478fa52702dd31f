/*
 * Lazily created singleton that passes download, cancel and clear requests to a DownloadApi found
 * through ModuleRegistry from the IM config. While the loader is null, each request looks it up
 * again, so a later request can work once the module is found. Each download wraps the caller's
 * listener in ListenerProxy. The proxy times the task from onStart and, on success or failure,
 * submits a stat event to TaskExecutor before forwarding the callback.
 */
package imsdk.download;

import android.os.SystemClock;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.sdk.logreport.config.LogConstants;
import com.kwai.chat.sdk.logreport.utils.GsonUtil;
import com.kwai.chat.sdk.logreport.utils.LogProvider;

import androidx.annotation.NonNull;

import app.AppContextHolder;
import app.track.event.CommonParams;
import app.track.event.CustomStatEvent;
import app.track.event.CustomStatEventImpl;
import app.async.TaskExecutor;
import app.helper.StringUtils2;
import app.im.dispatch.BaseMessage;
import app.im.dispatch.ImManagerInternal;
import app.message.client.ClientSeqTracker;
import download.DownloadApi;
import download.ModuleRegistry;
import app.message.model.ChatMessage;

import java.util.Map;

/**
 * 文件下载器
 */
public class DownloadManager {
  public static final String TAG = "DownloadManager";
  /**
   * Null when no download module matched the config; each public method retries the lookup.
   */
  public DownloadApi loader;
  public static DownloadManager instance;

  public DownloadManager() {
    loader = createLoader();
  }

  private DownloadApi createLoader() {
    return ModuleRegistry.findDownloadApi(ImManagerInternal.getInstance().requireConfig());
  }

  /**
   * synchronized so concurrent first calls share one instance.
   */
  public static synchronized DownloadManager getInstance() {
    if (instance == null) {
      instance = new DownloadManager();
    }
    return instance;
  }

  /**
   * Only onSuccess must be implemented; the other callbacks default to doing nothing.
   */
  public static abstract class DownloadListener2 {

    public abstract void onSuccess(final int taskId, final String filePath);

    public void onStart(final int taskId) {
      // no-op
    }

    public void onErrorWithCode(final int taskId, final Throwable e, final Integer errorCode) {
      // no-op
    }

    /**
     * @deprecated use {@link #onErrorWithCode}
     */
    @Deprecated
    public void onError(final int taskId, final Throwable e) {
      // no-op
    }

    public void onProgress(final int taskId, final int progress, final int size) {
      // no-op
    }
  }

  /**
   * Forwards every callback to the wrapped listener, skipping it when null, and adds timing stats
   * for success and for both error callbacks.
   */
  private static class ListenerProxy extends DownloadListener2 {
    public DownloadListener2 mListener;
    public String mSubBiz;
    /**
     * Set in onStart from elapsedRealtime. It stays 0 if the loader never calls onStart, and then
     * the reported cost is the time since boot.
     */
    public long mStartTime;

    public ListenerProxy(String subBiz, DownloadListener2 listener) {
      mListener = listener;
      mSubBiz = subBiz;
    }

    @Override
    public void onStart(int taskId) {
      mStartTime = SystemClock.elapsedRealtime();
      if(mListener != null) {
        mListener.onStart(taskId);
      }
    }

    @Override
    public void onError(int taskId, Throwable e) {
      logFailure(mSubBiz, null, mStartTime);
      if(mListener != null) {
        mListener.onError(taskId, e);
      }
    }

    @Override
    public void onErrorWithCode(int taskId, Throwable e, Integer errorCode) {
      logFailure(mSubBiz, errorCode, mStartTime);
      if(mListener != null) {
        mListener.onErrorWithCode(taskId, e, errorCode);
      }
    }

    @Override
    public void onProgress(int taskId, int progress, int size) {
      if(mListener != null) {
        mListener.onProgress(taskId, progress, size);
      }
    }

    @Override
    public void onSuccess(int taskId, String filePath) {
      logSuccess(mSubBiz, mStartTime);
      if(mListener != null) {
        mListener.onSuccess(taskId, filePath);
      }
    }
  }

  public static void logFailure(String subBiz, Integer errorCode, long startTime) {
    // Cost is measured on the callback thread before submitting, so executor queueing does not
    // inflate it; for example, a start at 1000 ms and a failure at 1450 ms give 450.
    long timeCost = SystemClock.elapsedRealtime() - startTime;
    TaskExecutor.submit(() -> reportLog(subBiz, LogConstants.LogEventKey.IMSDK_TCPLINK_MESSAGESEND_FAILED.getEventKey(),
        errorCode, timeCost));
  }

  public static void logSuccess(String subBiz, long startTime) {
    long timeCost = SystemClock.elapsedRealtime() - startTime;
    TaskExecutor.submit(() -> reportLog(subBiz, LogConstants.LogEventKey.IMSDK_TCPLINK_MESSAGESEND_SUCCESS.getEventKey(), null,
        timeCost));
  }

  public static final String RESOURCE_DOWNLOAD_COMMAND = "Resource.Download";

  /**
   * Builds a JSON value from the common log params plus timeCost, the command name and errorCode
   * when present. It logs that value under the given key with the sdk name, subBiz (empty if null)
   * and the command sample ratio.
   */
  public static void reportLog(String subBiz, @NonNull String key, Integer errorCode, long timeCost) {
    Map<String, Object> data = LogProvider.getCommonParams();
    data.put("timeCost", timeCost);
    data.put("command", RESOURCE_DOWNLOAD_COMMAND);
    if(errorCode != null) {
      data.put("errorCode", errorCode);
    }

    CustomStatEvent event = new CustomStatEventImpl.Builder()
        .commonParams(CommonParams.builder()
                .sdkName("imsdk").subBiz(StringUtils2.nullToEmpty(subBiz)).sampleRatio(ClientSeqTracker.getInstance().getCommandSampleRatio()).build())
        .key(key)
        .value(GsonUtil.toJson(data))
        .build();
    AppContextHolder.get().getLogger().log(event);

  }

  /**
   * Cancels by the message's id, the same id the loader's cancel receives.
   */
  public void cancelTask(BaseMessage baseMessage) {
    cancel(baseMessage.getMessageId());
  }

  public void cancel(String messageId) {
    // If the lookup still finds nothing, the cancel is dropped without notice.
    if (loader == null) {
      loader = createLoader();
    }
    if (loader != null) {
      loader.cancel(messageId);
    }
  }

  public void clearTask(BaseMessage baseMessage) {
    clear(baseMessage.getMessageId());
  }

  public void clear(String messageId) {
    // Same lazy lookup as cancel; nothing happens when no loader is found.
    if (loader == null) {
      loader = createLoader();
    }
    if (loader != null) {
      loader.clear(messageId);
    }
  }

  /**
   * 启动下载任务
   *
   * @param subBiz          外部传入子业务
   * @param fileSaveDir     文件保存目录
   * @param fileSaveName    保存的文件名
   */
  public void startDownload(final String subBiz, final ChatMessage message,
      @NonNull final String fileSaveDir, @NonNull final String fileSaveName,
      final boolean shouldRequestIM, final boolean shouldApply, @NonNull DownloadListener2 listener) {
    if (loader == null) {
      loader = createLoader();
    }
    if (loader != null) {
      // The loader gets the proxy, not the caller's listener, so stats are logged for each task
      // that reports success or failure.
      loader.download(subBiz, message, fileSaveDir, fileSaveName, shouldRequestIM, shouldApply,
          new ListenerProxy(subBiz, listener));
    } else {
      // Without a loader no listener callback ever fires; callers get only this debug log.
      MyLog.d("mDownloadLoader is null");
    }
  }

  /**
   * 启动下载任务
   *
   * @param subBiz          外部传入子业务
   * @param fileSaveDir     文件保存目录
   */
  public void startDownloadSimple(final String subBiz, final ChatMessage message,
      @NonNull final String fileSaveDir,
      final boolean shouldRequestIM, final boolean shouldApply, @NonNull DownloadListener2 listener) {
    if (loader == null) {
      loader = createLoader();
    }
    if (loader != null) {
      // No file name is passed; the loader's overload picks it.
      loader.download(subBiz, message, fileSaveDir, shouldRequestIM, shouldApply,
          new ListenerProxy(subBiz, listener));
    } else {
      MyLog.d("mDownloadLoader is null");
    }
  }

  /**
   * 启动下载任务，和startDownload()差别在于该api新增isImage标识。
   * @param fileSaveDir     文件保存目录
   * @param isImage 是否是图片
   */
  public void startDownloadWithFlag(final String subBiz, final ChatMessage message,
      @NonNull final String fileSaveDir,
      final boolean shouldRequestIM, final boolean shouldApply,final boolean isImage, @NonNull DownloadListener2 listener) {
    if (loader == null) {
      loader = createLoader();
    }
    if (loader != null) {
      // subBiz is not given to the loader; it only labels the proxy's stats.
      loader.downloadImage(message, fileSaveDir, shouldRequestIM, shouldApply, isImage,
          new ListenerProxy(subBiz, listener));
    } else {
      MyLog.d("mDownloadLoader is null");
    }
  }

}
