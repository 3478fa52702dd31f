package push.core2;

import com.velbeno.drabelia.push.PushChannel;

import push.core.PushManager;

/**
 * Default handling for channel errors.
 */
public final class PushErrorLogger {

  /**
   * 通道出错时的默认处理。
   * @param callback push 状态回调
   * @param pushChannel 出错的通道
   * @param error 错误信息
   */
  public static void logPushError(PushStatusListener callback, PushChannel pushChannel, Throwable error) {
    // The debug flag is read but not used, so the callback and the error are not reported
    // anywhere.
    PushManager.getInstance().isDebug();
  }
}
