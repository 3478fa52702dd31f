package push.core2;

import android.app.Activity;
import android.content.Context;

import com.velbeno.drabelia.push.PushChannel;
import com.velbeno.drabelia.push.model.PushMessageData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 推送配置
 */
public interface PushConfig {

  /**
   * @return 推送接口配置
   */
  @NonNull
  PushApi createPushApi();

  /**
   * @return push配置的消息可用的类型
   */
  Class<? extends PushMessageData> getMessageClass();

  /**
   * @return 推送消息处理器
   */
  @NonNull
  PushMessageHandler getMessageHandler();

  /**
   * 获取通道使用到的Context
   *
   * @param pushChannel 推送的通道
   * @return push配置的通道的Context
   */
  @NonNull
  Context getChannelContext(PushChannel pushChannel);

  /**
   * @param pushChannel 推送的通道
   */
  @Deprecated
  boolean isChannelDisabled(PushChannel pushChannel);

  /**
   * @return 是否开启推送功能
   */
  boolean isPushEnabled();

  /**
   * @return push配置当注册失败的重试间隔
   */
  int getRetryInterval();

  /**
   * @return push配置最大并发数
   */
  int getMaxConcurrency();

  /**
   * @return push配置的通用回调
   */
  PushStatusListener getFallbackConfig();

  /**
   * @return push配置通用的消息回调，可以为null
   */
  @Nullable
  PushChannelCallback getChannelCallback();

  /**
   * @return push配置一些老的回调，可以为null
   */
  @Deprecated
  @Nullable
  PushService getLegacyCallback();

  /**
   * @param pushChannel 推送通道
   * @return 该通道是否使用
   */
  boolean isChannelEnabled(PushChannel pushChannel);

  /**
   * @param activity 当前的 Activity
   * @return 是否在该页面显示
   */
  boolean shouldShowOn(Activity activity);

  /**
   * 通知APP内的状态
   */
  boolean handleAppState(boolean isForeground);
}
