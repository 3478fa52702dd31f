/*
 * Configures the performance SDK. Tuning thresholds come from AppPrefs on each call, while debug
 * mode, isHuidu, the default switch value, the product initial and the activity prefix are fixed.
 * It owns one logger, switch config and file sender, created with the config object, and returns
 * the same instances on every call.
 */
package app.perf.upload;

import android.app.Application;

import com.kuaishou.athena.KwaiApp;

import app.main.AppPrefs;

import kuaishou.perf.env.IFileSender;
import kuaishou.perf.env.IOnlineSwitchConfig;
import kuaishou.perf.env.IPerfLogger;
import kuaishou.perf.sdk.AbstractPerformanceSdkConfig;

public class PerformanceSdkConfig extends AbstractPerformanceSdkConfig {

    public PerfLoggerImpl logger = new PerfLoggerImpl();
    public PerfSwitchConfig switchConfig = new PerfSwitchConfig();
    public PerfFileSender fileSender = new PerfFileSender();

    @Override
    public long getStackSampleIntervalMillis() {
        return AppPrefs.getStackSampleIntervalMillis();
    }

    @Override
    public long getBlockTimeThreshold() {
        return AppPrefs.getBlockTimeThresholdMillis();
    }

    @Override
    public int getBitmapAllocateMonitorCheckInterval() {
        return AppPrefs.getBitmapAllocateMonitorCheckInterval();
    }

    @Override
    public int getBitmapAllocateMonitorMaxExistTime() {
        return AppPrefs.getBitmapAllocateMonitorMaxExistTime();
    }

    @Override
    public int getBitmapAllocateMonitorMemoryMoreThan() {
        return AppPrefs.getBitmapAllocateMonitorMemoryMoreThan();
    }

    @Override
    public int getBitmapAllocateMonitorDumpMemoryLimit() {
        return AppPrefs.getBitmapAllocateMonitorDumpMemoryLimit();
    }

    @Override
    public float getDefaultSwitchValue() {
        // Fixed at 0.001, one in a thousand as a fraction, rather than read from preferences like
        // the switch ratios.
        return 0.001f;
    }

    @Override
    public int getThreadCountThrehold() {
        return AppPrefs.getThreadCountThreshold();
    }

    @Override
    public float getFdCountRatioThreshold() {
        return AppPrefs.getFdCountRatioThreshold();
    }

    @Override
    public String getActivityClassNamePrefixForLaunchSppedMonitor() {
        // Activity class-name prefix handed to the SDK's launch-speed monitor; fixed, not read
        // from preferences.
        return "com.kuaishou.athena";
    }

    @Override
    public Application getApplication() {
        return KwaiApp.theApp;
    }

    @Override
    public IPerfLogger getLogger() {
        return logger;
    }

    @Override
    public IOnlineSwitchConfig getOnlineSwitchConfig() {
        return switchConfig;
    }

    @Override
    public IFileSender getFileSender() {
        return fileSender;
    }

    @Override
    public boolean isDebug() {
        // This flag and isHuidu below are fixed false whatever the build type.
        return false;
    }

    @Override
    public boolean isHuidu() {
        return false;
    }

    @Override
    public String getProductInitial() {
        // Matches the prefix of the Timber tag used by the logger and the file sender.
        return "spaceship";
    }

}
