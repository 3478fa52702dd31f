/*
 * Contract the host app fills in to configure the performance SDK. It covers the build flavor, the
 * application and the logger, one test flag per monitor kind, and the thresholds and limits each
 * monitor reads. It also supplies the file sender and the online switch config that carries the
 * per-monitor sampling ratios. AbstractPerformanceSdkConfig supplies defaults for the flavor,
 * whitelist and test-flag methods.
 */
package kuaishou.perf.env;

import android.app.Application;

import androidx.annotation.NonNull;

public interface IPerformanceSdkConfig {

  boolean isHuiduOrDebug();

  String getProductInitial();

  Application getApplication();

  boolean isDebug();

  IPerfLogger getLogger();

  boolean isTestChannel();

  boolean isCurrentUserInWhiteList();

  /**
   * The get*Test flags are routed through TestSwitches by AbstractPerformanceSdkConfig.
   */
  boolean getActivityLaunchTest();

  boolean getBitmapTest();

  boolean getBlockTest();

  boolean getBatteryTest();

  boolean getThreadTest();

  boolean getSharedPreferencesTest();

  boolean getFrameRateTest();

  @Deprecated
  boolean getYaoYiYaoTest();

  boolean getFileDescriptorTest();

  boolean getJvmHeapTest();

  long getBlockTimeThreshold();

  String getActivityClassNamePrefixForLaunchSppedMonitor();

  /**
   * Both getters are declared non-null, so callers dereference the result without a check.
   */
  @NonNull
  IFileSender getFileSender();

  @NonNull
  IOnlineSwitchConfig getOnlineSwitchConfig();

  float getFdCountRatioThreshold();

  int getThreadCountThrehold();

  long getStackSampleIntervalMillis();

  float getDefaultSwitchValue();

  int getBitmapAllocateMonitorDumpMemoryLimit();

  int getBitmapAllocateMonitorMaxExistTime();

  int getBitmapAllocateMonitorCheckInterval();

  int getBitmapAllocateMonitorMemoryMoreThan();
}
