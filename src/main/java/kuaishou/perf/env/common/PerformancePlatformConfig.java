/*
 * Settings a host platform supplies to the performance SDK: the application, build and version
 * info, and one open flag per monitor kind. It also receives error and custom-event callbacks,
 * whose arguments are declared non-null.
 */
package kuaishou.perf.env.common;

import android.app.Application;

import androidx.annotation.NonNull;

public interface PerformancePlatformConfig {
  Application getApplication();

  boolean isTestChannel();

  boolean isJvmHeapMonitorOpen();

  boolean isFrameRateMonitorOpen();

  boolean isSharedPreferencesMonitorOpen();

  boolean isBatteryMonitorOpen();

  boolean isBlockMonitorOpen();

  boolean isActivitySwitchMonitorOpen();

  boolean isThreadMonitorOpen();

  boolean isDebug();

  int getVersionCode();

  void onThrowableError(@NonNull String key, @NonNull Throwable throwable);

  void onCustomEvent(@NonNull String key, @NonNull String value);
}
