/*
 * Holds the performance SDK's process-wide settings in one shared instance that get creates on
 * first use. attach copies values from an IPerformanceSdkConfig: identity, loggers, test switches,
 * thresholds and bitmap limits. It also records the attach time. init then takes the per-monitor
 * enable flags from a ModuleAttachInfo, narrows the activity launch flag, and checks that the
 * process name agrees with the main-process flag. attach must run before init, because init reads
 * mApplication, mCurrentProcessName and mIsMainProcess, which only attach fills. The getters then
 * hand these stored values to the monitors.
 */
package kuaishou.perf.env;

import android.app.Application;
import android.os.Build;

import app.helper.StringUtils2;

import java.util.concurrent.TimeUnit;

import kuaishou.perf.env.common.AbstractMonitor;
import kuaishou.perf.env.common.ModuleAttachInfo;
import kuaishou.perf.util.tool.PerfLog;
import kuaishou.perf.util.tool.PerfUtil;
import kuaishou.perf.util.tool.PerformancePreferencesUtils;

public class ContextManager {
    public static final float DEBUG_RATIO_VALUE = 1.f;

    public Application mApplication;
    public String mAndroidDeviceId;
    public boolean mIsDebug;
    public boolean mIsHuiduOrDebug;
    public boolean mIsMainProcess;
    public String mCurrentProcessName;
    public IPerfLogger mPerfLogMgr;
    public boolean mIsTestChannel;

    public IFileSender mFileSender;

    /**
     * Stays 0 until attach, then holds the wall-clock milliseconds at which attach ran.
     */
    public long mProcessStartTime = 0;

    /**
     * The *Enabled flags stay false until init copies them from ModuleAttachInfo, while the
     * *TestOpen flags come from the config in attach.
     */
    public boolean mActivityLaunchEnabled;
    // Activity启动测速测试开关
    public boolean mActivityLaunchTestOpen = false;

    public boolean mBlockMonitorEnabled;
    // 主线程耗时测试开关
    public boolean mBlockTestOpen = false;

    public boolean mBatteryMonitorEnabled;
    public boolean mBatteryTestOpen = false;

    public boolean mThreadMonitorEnabled;
    public boolean mThreadTestOpen = false;

    /**
     * This switch has no matching enabled flag in this class, so attach's config value alone
     * decides it here.
     */
    public boolean mFileDescriptorTestOpen = false;

    public boolean mFrameRateMonitorEnabled;
    public boolean mFrameRateTestOpen = false;

    public boolean mSharedPreferencesMonitorEnabled;
    public boolean mSharedPreferencesTestOpen = false;

    public boolean mJvmHeapMonitorEnabled;
    public boolean mJvmHeapTestOpen = false;

    public boolean mBitmapTestOpen = false;

    public float mDefaultOnlineMonitorRatio;
    public String mActivityClassNamePrefix;
    public String mProductInitial;
    /**
     * Guards init so that its flags and checks are applied once; a second call only logs.
     */
    public boolean mIsInited = false;
    public boolean mIsInWhitelist;
    public IOnlineSwitchConfig mOnlineSwitchConfig;
    public int mThreadCountThrehold;
    public float mFdCountRatioThreshold;
    /**
     * Starts at 1000 ms, because one second converts to 1000 milliseconds; attach or
     * setBlockTimeThresholdMillis replaces it.
     */
    public long mBlockTimeThresholdMillis = TimeUnit.SECONDS.toMillis(1);
    public long mStackSampleIntervalMillis;


    public int mBitmapAllocateMonitorDumpMemoryLimit;
    public int mBitmapAllocateMonitorMemoryMoreThan;
    public int mBitmapAllocateMonitorCheckInterval;
    public int mBitmapAllocateMonitorMaxExistTime;

    /**
     * Neither attach nor init fills this field; it changes only through setBitmapAllocateMonitor.
     */
    public AbstractMonitor mBitmapAllocateMonitor;

    public static ContextManager sInstance;

    /**
     * Creates the instance on the first call and returns that same instance on every later call,
     * so all monitors share one set of settings.
     */
    public static ContextManager get() {
        if (sInstance == null) {
            sInstance = new ContextManager();
        }
        return sInstance;
    }

    /**
     * Copies the config into fields and records the process context. It must come before init,
     * which dereferences mApplication. Calling it again overwrites every field it sets, including
     * any earlier setter values.
     */
    public void attach(IPerformanceSdkConfig config) {
        mApplication = config.getApplication();
        mIsDebug = config.isDebug();
        mIsHuiduOrDebug = config.isHuiduOrDebug();
        // Reads the Android ID through PerfUtil and stores it after StringUtils2.normalize.
        mAndroidDeviceId = StringUtils2.normalize(PerfUtil.getAndroidId(mApplication));
        mIsMainProcess = PerfUtil.isInMainProcess(mApplication);
        mCurrentProcessName = PerfUtil.getProcessName(mApplication);
        // This timestamp is taken at attach, so it trails the real process start by however long
        // startup took before the SDK attached.
        mProcessStartTime = System.currentTimeMillis();
        mPerfLogMgr = config.getLogger();
        mIsTestChannel = config.isTestChannel();
        mFileSender = config.getFileSender();
        mActivityLaunchTestOpen = config.getActivityLaunchTest();
        mBlockTestOpen = config.getBlockTest();
        mBatteryTestOpen = config.getBatteryTest();
        mThreadTestOpen = config.getThreadTest();
        mFileDescriptorTestOpen = config.getFileDescriptorTest();
        mFrameRateTestOpen = config.getFrameRateTest();
        mSharedPreferencesTestOpen = config.getSharedPreferencesTest();
        mJvmHeapTestOpen = config.getJvmHeapTest();
        mBitmapTestOpen = config.getBitmapTest();
        mDefaultOnlineMonitorRatio = config.getDefaultSwitchValue();
        mActivityClassNamePrefix = config.getActivityClassNamePrefixForLaunchSppedMonitor();
        mProductInitial = config.getProductInitial();
        mIsInWhitelist = config.isCurrentUserInWhiteList();
        mOnlineSwitchConfig = config.getOnlineSwitchConfig();
        mThreadCountThrehold = config.getThreadCountThrehold();
        mFdCountRatioThreshold = config.getFdCountRatioThreshold();
        // Replaces the one-second default and any earlier setBlockTimeThresholdMillis value with
        // the config's threshold.
        mBlockTimeThresholdMillis = config.getBlockTimeThreshold();
        mStackSampleIntervalMillis = config.getStackSampleIntervalMillis();
        mBitmapAllocateMonitorDumpMemoryLimit = config.getBitmapAllocateMonitorDumpMemoryLimit();
        mBitmapAllocateMonitorMemoryMoreThan = config.getBitmapAllocateMonitorMemoryMoreThan();
        mBitmapAllocateMonitorCheckInterval = config.getBitmapAllocateMonitorCheckInterval();
        mBitmapAllocateMonitorMaxExistTime = config.getBitmapAllocateMonitorMaxExistTime();
    }

    public String getActivityClassNamePrefix() {
        return mActivityClassNamePrefix;
    }

    public String getAndroidDeviceId() {
        return mAndroidDeviceId;
    }

    public int getBitmapAllocateMonitorCheckInterval() {
        return mBitmapAllocateMonitorCheckInterval;
    }

    public int getBitmapAllocateMonitorDumpMemoryLimit() {
        return mBitmapAllocateMonitorDumpMemoryLimit;
    }

    public int getBitmapAllocateMonitorMaxExistTime() {
        return mBitmapAllocateMonitorMaxExistTime;
    }

    public int getBitmapAllocateMonitorMemoryMoreThan() {
        return mBitmapAllocateMonitorMemoryMoreThan;
    }

    public long getBlockTimeThresholdMillis() {
        return mBlockTimeThresholdMillis;
    }

    public Application getContext() {
        return mApplication;
    }

    /**
     * Replaces a null process name with the literal text "null" and stores it. Later calls, and
     * init's package-name comparison, then see that text instead of null.
     */
    public String getCurrentProcessName() {
        if (mCurrentProcessName == null) {
            mCurrentProcessName = "null";
        }
        return mCurrentProcessName;
    }

    public float getDefaultOnlineMonitorRatio() {
        return mDefaultOnlineMonitorRatio;
    }

    public float getFdCountRatioThreshold() {
        return mFdCountRatioThreshold;
    }

    public IFileSender getFileSender() {
        return mFileSender;
    }

    public IOnlineSwitchConfig getOnlineSwitchConfig() {
        return mOnlineSwitchConfig;
    }

    public IPerfLogger getPerfLogger() {
        return mPerfLogMgr;
    }

    public long getProcessStartTime() {
        return mProcessStartTime;
    }

    public String getProductInitial() {
        return mProductInitial;
    }

    public long getStackSampleIntervalMillis() {
        return mStackSampleIntervalMillis;
    }

    public int getThreadCountThrehold() {
        return mThreadCountThrehold;
    }

    public boolean isActivityLaunchEnabled() {
        return mActivityLaunchEnabled;
    }

    public boolean isActivityLaunchTestOpen() {
        return mActivityLaunchTestOpen;
    }

    public boolean isBatteryMonitorEnabled() {
        return mBatteryMonitorEnabled;
    }

    public boolean isBatteryTestOpen() {
        return mBatteryTestOpen;
    }

    public boolean isBitmapTestOpen() {
        return mBitmapTestOpen;
    }

    public boolean isBlockMonitorEnabled() {
        return mBlockMonitorEnabled;
    }

    public boolean isBlockTestOpen() {
        return mBlockTestOpen;
    }

    public boolean isDebug() {
        return mIsDebug;
    }

    public boolean isFileDescriptorTestOpen() {
        return mFileDescriptorTestOpen;
    }

    public boolean isFrameRateMonitorEnabled() {
        return mFrameRateMonitorEnabled;
    }

    public boolean isFrameRateTestOpen() {
        return mFrameRateTestOpen;
    }

    public boolean isHuiduOrDebug() {
        return mIsHuiduOrDebug;
    }

    public boolean isInWhitelist() {
        return mIsInWhitelist;
    }

    public boolean isJvmHeapMonitorEnabled() {
        return mJvmHeapMonitorEnabled;
    }

    public boolean isJvmHeapTestOpen() {
        return mJvmHeapTestOpen;
    }

    public boolean isMainProcess() {
        return mIsMainProcess;
    }

    public boolean isSharedPreferencesEnabled() {
        return mSharedPreferencesMonitorEnabled;
    }

    public boolean isSharedPreferencesTestOpen() {
        return mSharedPreferencesTestOpen;
    }

    public boolean isTestChannel() {
        return mIsTestChannel;
    }

    public boolean isThreadCountEnabled() {
        return mThreadMonitorEnabled;
    }

    public boolean isThreadTestOpen() {
        return mThreadTestOpen;
    }

    /**
     * Lets callers change the threshold after attach; a later attach resets it from the config.
     */
    public void setBlockTimeThresholdMillis(long blockTimeThresholdMillis) {
        mBlockTimeThresholdMillis = blockTimeThresholdMillis;
    }

    public void setPerfLogMgr(IPerfLogger perfLogMgr) {
        mPerfLogMgr = perfLogMgr;
    }

    public void setTestChannel(boolean testChannel) {
        mIsTestChannel = testChannel;
    }

    public AbstractMonitor getmBitmapAllocateMonitor() {
        return mBitmapAllocateMonitor;
    }

    public void setBitmapAllocateMonitor(AbstractMonitor abstractMonitor) {
        mBitmapAllocateMonitor = abstractMonitor;
    }


    /**
     * Second stage of setup: applies the module enable flags, folds launch-monitor availability
     * into the activity launch flag, and validates the process identity. It needs attach to have
     * run first.
     */
    public void init(ModuleAttachInfo moduleAttachInfo) {
        if (mIsInited) {
            PerfLog.e( "context init more than once!");
            return;
        }

        // The flag is set before the checks below. If one of them throws, later init calls still
        // return early and leave the flags as this call set them.
        mIsInited = true;

        mActivityLaunchEnabled = moduleAttachInfo.mIsActivitySwitchMonitorOpen;
        mBlockMonitorEnabled = moduleAttachInfo.mIsBlockMonitorOpen;
        mBatteryMonitorEnabled = moduleAttachInfo.mIsBatteryMonitorOpen;
        mThreadMonitorEnabled = moduleAttachInfo.mIsThreadMonitorOpen;
        mFrameRateMonitorEnabled = moduleAttachInfo.mIsFrameRateMonitorOpen;
        mSharedPreferencesMonitorEnabled = moduleAttachInfo.mIsSharedPreferencesMonitorOpen;
        mJvmHeapMonitorEnabled = moduleAttachInfo.mIsJvmHeapMonitorOpen;


        // An unavailable launch monitor is only logged here; it takes effect through the AND on
        // mActivityLaunchEnabled below.
        boolean isLaunchMonitorAvailable = PerformancePreferencesUtils.isLaunchMonitorAvailable();
        if (!isLaunchMonitorAvailable) {
            PerfLog.e("activity launch monitor has been canceled because of something wrong happens!");
        }

        int sdkInt = Build.VERSION.SDK_INT;
        // the SDK level does not restrict the launch monitor
        boolean isLaunchMonitorNarrow = true;

        boolean isLaunchMonitorOpen = mActivityLaunchEnabled;
        // Since isLaunchMonitorNarrow is always true, the result is open AND available. For
        // example, open true and available false gives false, and open false gives false whatever
        // the availability.
        mActivityLaunchEnabled = isLaunchMonitorOpen && isLaunchMonitorAvailable && isLaunchMonitorNarrow;

        // This reads the field directly rather than through getCurrentProcessName, so a null name
        // simply compares unequal to the package name.
        boolean isProcessNameEqualsPkgName = mApplication.getPackageName().equals(mCurrentProcessName);
        // A main process must be named exactly after the package. For example, a package "a.b"
        // running as process "a.b:x" with mIsMainProcess true throws here.
        if (mIsMainProcess && !isProcessNameEqualsPkgName) {
            PerfLog.e( "exception happens, mainprocess %s  isProcessNameEqualsPkgName %s", mIsMainProcess, isProcessNameEqualsPkgName);
            throw new IllegalArgumentException("package name should be equal to current process name, while env is main process!!");
        } else if (!mIsMainProcess && isProcessNameEqualsPkgName) {
            PerfLog.e("exception happens not in main process");
            throw new IllegalArgumentException("package name should NOT be equal to current process name, while env is NOT main process!!");
        }
    }
}
