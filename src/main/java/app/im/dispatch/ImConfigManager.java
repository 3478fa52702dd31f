/*
 * Groups configuration and status queries for the chat client behind a lazily created singleton.
 * Most methods pass straight through to ClientSeqTracker, the message manager or PresenceManager
 * and are marked for worker threads.
 */
package app.im.dispatch;

import com.kwai.imsdk.UserStatus;

import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.annotation.WorkerThread;

import app.message.client.ClientSeqTracker;
import app.metrics.proto.MetricsProto;
import app.online.proto.OnlineProto;
import com.kwai.chat.components.mylogger.MyLog;
import im.user.presence.PresenceManager;

import java.util.List;
import java.util.Map;

/**
 * 会话相关配置
 */
public class ImConfigManager {
  public static final int MAX_CACHE_SIZE = 200;
  public static final long DEFAULT_TIMEOUT = 10000L;
  /**
   * Fallback for getTimeout when the client config gives no positive platform value.
   */
  public long timeout = DEFAULT_TIMEOUT;

  /**
   * Holder idiom: INSTANCE is built on the first getInstance call, and class initialization makes
   * that thread safe.
   */
  public static class Holder {
    public static final ImConfigManager INSTANCE = new ImConfigManager();
  }

  public ImConfigManager() {

  }

  public static ImConfigManager getInstance() {
    return Holder.INSTANCE;
  }

  @WorkerThread
  public List<OnlineProto.UserOnline> getCachedOnlineUsers() {
    return ClientSeqTracker.getCachedOnlineUsers();
  }

  /** Signs the user's login on another device out (Profile.KickUserLoginDevice); true when the server accepted. */
  @WorkerThread
  public boolean kickUserLoginDevice(String deviceId) {
    com.kwai.chat.kwailink.data.PacketData packet = app.message.receipt.MessageManager.getInstance().kickUserLoginDevice(deviceId);
    // A null packet or any nonzero error code returns false.
    return packet != null && packet.getErrorCode() == 0;
  }

  @WorkerThread
  public boolean hasCachedSubBizData(String subBiz) {
    return ClientSeqTracker.hasCachedSubBizData(subBiz);
  }

  @WorkerThread
  @NonNull
  public Map<String, UserStatus> queryStatuses(@NonNull @Size(200L)
          List<String> userIds) {
    return PresenceManager.getInstance().queryStatuses(userIds);
  }

  public long getTimeout() {
    MetricsProto.MetricsReport config = ClientSeqTracker.getInstance().getClientConfig();
    MyLog.d("config is " + config);
    // The platform value is read as seconds, so 15 gives 15000 ms; a null config or a value of 0
    // or less falls back to timeout, which is 10000 ms unless changed.
    if (config != null && config.platform > 0) {
      return config.platform * 1000L;
    }
    return timeout;
  }

  private int mapActionType(int actionType) {
    if (actionType == 1) {
      return 1;
    } else if (actionType == 2) {
      return 2;
    } else {
      return 0;
    }
  }

}
