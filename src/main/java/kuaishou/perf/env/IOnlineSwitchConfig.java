/*
 * Supplies one float ratio for each monitor: activity launch, block, power, thread count, fd,
 * frame rate, JVM heap and bitmap allocation.
 */
package kuaishou.perf.env;

public interface IOnlineSwitchConfig {

    float getActivityLaunchMonitorRatio();

    float getBlockMonitorRatio();

    float getPowerMonitorRatio();

    float getThreadCountMonitorRatio();

    float getFdMonitorRatio();

    float getFrameRateMonitorRatio();

    float getJvmHeapMonitorRatio();

    float getBitmapAllocateMonitorRatio();
}
