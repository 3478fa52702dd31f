/*
 * Base SDK config with defaults for everything except build flavor and environment getters. The
 * grey-or-debug check combines isDebug and isHuidu, and each per-monitor test flag is decided by
 * TestSwitches, which receives this config. Whitelist, test channel and the deprecated test flag
 * all default to false.
 */
package kuaishou.perf.sdk;

import kuaishou.perf.env.IPerformanceSdkConfig;

import perfsdk.config.test.TestSwitches;

public abstract class AbstractPerformanceSdkConfig implements IPerformanceSdkConfig {
    public AbstractPerformanceSdkConfig() {
    }

    public boolean isHuiduOrDebug() {
        // isDebug is checked first, so isHuidu is not called in debug builds.
        return this.isDebug() || this.isHuidu();
    }

    public abstract boolean isHuidu();

    public boolean isCurrentUserInWhiteList() {
        return false;
    }

    public boolean isTestChannel() {
        return false;
    }

    public boolean getActivityLaunchTest() {
        // Passing this lets TestSwitches read the other getters of the same config.
        return TestSwitches.activityLaunchTest(this);
    }

    public boolean getBatteryTest() {
        return TestSwitches.batteryTest(this);
    }

    public boolean getBitmapTest() {
        return TestSwitches.bitmapTest(this);
    }

    public boolean getBlockTest() {
        return TestSwitches.blockTest(this);
    }

    public boolean getFileDescriptorTest() {
        return TestSwitches.fileDescriptorTest(this);
    }

    public boolean getFrameRateTest() {
        return TestSwitches.frameRateTest(this);
    }

    public boolean getJvmHeapTest() {
        return TestSwitches.jvmHeapTest(this);
    }

    public boolean getSharedPreferencesTest() {
        return TestSwitches.sharedPreferencesTest(this);
    }

    public boolean getThreadTest() {
        return TestSwitches.threadTest(this);
    }

    @Deprecated
    public boolean getYaoYiYaoTest() {
        return false;
    }
}
