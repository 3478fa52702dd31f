/*
 * Receives push SDK setup and app lifecycle signals: init reports whether it succeeded, then
 * pause, resume, foreground changes and attach events follow.
 */
package push.core2;

import android.app.Activity;
import android.content.Context;

/**
 * PushSdk的初始化工作
 */

public interface PushLifecycleListener {

  /**
   * 初始化推送sdk
   *
   * @return 初始化操作是否成功
   */
  boolean init(Context context);

  void onActivityPaused(Activity activity);

  void onActivityResumed(Activity activity);

  void onForegroundChanged(boolean isForeground);

  void onAppAttached(Context context);
}
