package push.core2;

import com.velbeno.drabelia.push.PushChannel;

/**
 * Notify decisions that ignore the callback and the app id.
 */
public final class PushNotifyHelper {

  /**
   * 默认实现：不处理通道事件。
   * @param callback 推送通道回调接口
   * @param pushChannel 推送通道
   * @param appId app id
   * @return 始终返回 false
   */
  public static boolean shouldPushNotify(PushChannelCallback callback, PushChannel pushChannel, String appId,
      boolean defVal) {
    // Always false, even when defVal is true.
    return false;
  }
}
