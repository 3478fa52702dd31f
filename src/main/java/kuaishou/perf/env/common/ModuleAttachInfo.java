/*
 * Carries one open flag per monitor kind into a monitor's attach method through initMonitor. Every
 * flag starts false.
 */
package kuaishou.perf.env.common;

public class ModuleAttachInfo {
  public boolean mIsActivitySwitchMonitorOpen;
  public boolean mIsBlockMonitorOpen;
  public boolean mIsBatteryMonitorOpen;
  public boolean mIsThreadMonitorOpen;
  public boolean mIsFrameRateMonitorOpen;
  public boolean mIsFDMonitorOpen;
  public boolean mIsSharedPreferencesMonitorOpen;
  public boolean mIsJvmHeapMonitorOpen;

  public ModuleAttachInfo() {
  }
}
