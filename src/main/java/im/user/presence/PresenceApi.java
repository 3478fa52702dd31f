/*
 * Public presence operations: two request-and-confirm calls, an online-status query that can also
 * refresh stored conversations, and a login device fetch. Each reports its outcome only through
 * the callback it is given.
 */
package im.user.presence;

import com.kwai.imsdk.UserStatus;
import com.kwai.imsdk.profile.KwaiUserLoginDeviceResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chat.sync.ResultCallback;
import app.chat.sync.SuccessCallback;

import java.util.List;
import java.util.Map;

public interface PresenceApi {

  /**
   * 发送请求, 通过回调返回请求是否成功.
   */
  void checkMessageState(@Nullable String trackId, int messageType, SuccessCallback onSuccessCallback);

  /**
   * 发送请求, 通过回调返回请求是否成功.
   */
  void removeMessage(@NonNull String clientId, SuccessCallback onSuccessCallback);

  /**
   * 该API用于查询用户在线状态和最后在线时间.
   *
   * @param userIds     要查询的用户.
   * @param updateDb    是否将在线状态更新到数据库并触发通知会话列表刷新.
   * @param onSuccess   数据获取成功
   */
  void queryOnlineStatus(List<String> userIds, boolean updateDb,
      @Nullable ResultCallback<Map<String, UserStatus>> onSuccess);

  /**
   * 拉取在线设备信息.
   *
   * @param onSuccess  数据获取成功
   */
  void fetchLoginDevices(ResultCallback<List<KwaiUserLoginDeviceResponse>> onSuccess);
}
