/*
 * Builds, activates and drives a process's set of performance monitors in three stages.
 * makeMonitors walks the registered monitor instances and keeps those whose MonitorInfo annotation
 * matches the current process. For each one it picks a sampling ratio and type code by annotation
 * name and stores it in a named field. initMonitors then offers each built monitor the shared
 * ModuleAttachInfo and records the ones that accept in the active list and name map.
 * startMonitors, stopMonitors and the status report act only on that active list. The registry and
 * active collections are static, while the named fields and attach info live on the singleton.
 */
package kuaishou.perf.sdk;

import android.content.Context;

import app.helper.StringUtils2;
import app.info.proto.DeviceProtos;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kuaishou.perf.env.ContextManager;
import kuaishou.perf.env.IOnlineSwitchConfig;
import kuaishou.perf.env.common.AbstractMonitor;
import kuaishou.perf.env.common.ModuleAttachInfo;
import kuaishou.perf.env.common.MonitorInfo;
import kuaishou.perf.util.reflect.performance.BitmapAllocateMonitor;
import kuaishou.perf.util.tool.PerfLog;
import kuaishou.perf.util.tool.PerfUtil;
import app.method.MethodBinding;

public final class MonitorManager {

    /**
     * Shared by every initMonitor call and returned from initMonitors; the status report later
     * reads its per-monitor open flags.
     */
    public ModuleAttachInfo mAttachInfo = new ModuleAttachInfo();

    /**
     * Each named field is set by makeMonitors when a monitor with the matching annotation name
     * passes the process check, even if initMonitors later leaves it inactive. Otherwise it stays
     * null, which callers test for before use.
     */
    public AbstractMonitor mBlockDetector;
    public AbstractMonitor mActivitySwitchMonitor;
    public AbstractMonitor mFpsMonitor;
    public AbstractMonitor mAwakeMonitor;
    public AbstractMonitor mJvmHeapMonitor;
    public AbstractMonitor mThreadCountMonitor;
    public AbstractMonitor mFileDescriptorMonitor;
    public AbstractMonitor mBitmapAllocateMonitor;

    /**
     * Filled only by initMonitors, with monitors whose initMonitor returned true. It is never
     * cleared here, so a second initMonitors call appends the same monitors again.
     */
    public static List<AbstractMonitor> sActiveMonitorList = new ArrayList<>();

    //all support monitors of a specific process
    public static List<AbstractMonitor> sAllMonitors = new ArrayList<>();

    //super set of support monitors
    public static Set<AbstractMonitor> sRegisterdMonitors = new HashSet<>();

    /**
     * Holds active monitors keyed by getName(); a later monitor with the same name replaces the
     * earlier entry. The crash handler looks up "JvmHeapMonitor" here.
     */
    public static HashMap<String, AbstractMonitor> sMapedMonitors = new HashMap<>();
    /**
     * Holds class names added and removed by registerMonitor and unregisterMonitor; makeMonitors
     * works from sRegisterdMonitors instead.
     */
    public static Set<String> sMonitors = new HashSet<String>();

    public static MonitorManager getInstance() {
        return MonitorManagerHolder.sMonitorManager;
    }

    /**
     * Because this is a HashSet, adding the same instance twice keeps one entry, and makeMonitors
     * iterates it in no fixed order.
     */
    public static void registerMoitor(AbstractMonitor monitor) {
        sRegisterdMonitors.add(monitor);
    }

    public static void registerMonitor(String moniotrClsName) {
        sMonitors.add(moniotrClsName);
    }

    /**
     * Returns true only if the name was present.
     */
    public static boolean unregisterMonitor(String moniotrClsName) {
        return sMonitors.remove(moniotrClsName);
    }

    private MonitorManager() {

    }

    /**
     * "all" matches any process and "main" matches only the main process; any other proc value
     * excludes the monitor.
     */
    private boolean isProcessMatch(String proc, Context context) {
        if (StringUtils2.equals(proc, "all")) {
            return true;
        } else if (StringUtils2.equals(proc, "main")) {
            return PerfUtil.isInMainProcess(context);
        }

        return false;
    }

    public AbstractMonitor getBlockDetector() {
        return mBlockDetector;
    }

    public AbstractMonitor getActivitySwitchMonitor() {
        return mActivitySwitchMonitor;
    }

    public AbstractMonitor getFpsMonitor() {
        return mFpsMonitor;
    }

    public AbstractMonitor getAwakeMonitor() {
        return mAwakeMonitor;
    }

    public AbstractMonitor geJvmHeapMonitor() {
        return mJvmHeapMonitor;
    }

    public AbstractMonitor getFileDescriptorMonitor() {
        return mFileDescriptorMonitor;
    }

    public AbstractMonitor getBitmapAllocateMonitor() {
        return mBitmapAllocateMonitor;
    }

    public AbstractMonitor getThreadCountMonitor() {
        return mThreadCountMonitor;
    }

    public List<AbstractMonitor> getsActiveMonitorList() {
        return sActiveMonitorList;
    }

    public HashMap<String, AbstractMonitor> getActiveMonitorMap() {
        return sMapedMonitors;
    }

    /**
     * Call this after makeMonitors, with its result. Each monitor decides through initMonitor,
     * using the shared attach info, whether it runs. For example, of three monitors where only the
     * FPS one returns true, only that one reaches the active list and map and is later started.
     */
    public ModuleAttachInfo initMonitors(List<AbstractMonitor> monitors) {
        for (AbstractMonitor monitor : monitors) {
            boolean acitive = monitor.initMonitor(mAttachInfo);
            PerfLog.d(" init monitor %s,  acitive %s", monitor.getName(), acitive);
            if (acitive) {
                sMapedMonitors.put(monitor.getName(), monitor);
                sActiveMonitorList.add(monitor);
            }
        }

        return mAttachInfo;
    }

    /**
     * Creates an instance through the no-argument constructor. If that constructor is absent,
     * inaccessible or abstract, or if it throws, the stack trace is printed and null is returned.
     */
    public AbstractMonitor makeDefaultMonitor(Class<? extends AbstractMonitor> monitorClass) {
        try {
            return monitorClass.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Precondition: ContextManager must already hold the SDK config, since each case reads its
     * online switch config and default ratio.
     */
    public List<AbstractMonitor> makeMonitors(Context context) {
        for (AbstractMonitor monitor : sRegisterdMonitors) {
            MonitorInfo monitorInfo = monitor.getClass().getAnnotation(MonitorInfo.class);
            // Every registered monitor class must carry a MonitorInfo annotation; its proc value
            // decides whether the monitor is included.
            if (!isProcessMatch(monitorInfo.proc(), context)) {
                continue;
            }

            PerfLog.d("prepare to init %s monitor in %s ", monitorInfo.name(),
                    PerfUtil.getProcessName(context));

            // Ratio rule for each case: an online value that differs from the default wins;
            // otherwise the locally stored preference ratio is used. For example, with a default
            // of 0.0, an online value of 0.25 gives 0.25, while an online value of 0.0 falls back
            // to the preference value.
            float onlineMonitorRatio;
            float defaultMonitorRatio;
            //online switch
            IOnlineSwitchConfig onlineConfig = ContextManager.get().getOnlineSwitchConfig();
            defaultMonitorRatio = ContextManager.get().getDefaultOnlineMonitorRatio();
            switch (monitorInfo.name()) {
                case "MainThreadBlockDetector":
                    onlineMonitorRatio = onlineConfig.getBlockMonitorRatio();
                    if (onlineMonitorRatio != defaultMonitorRatio) {
                        monitor.setOnlineSwitchRatio(onlineMonitorRatio);
                    } else {
                        monitor.setOnlineSwitchRatio(PerformanceMonitor.getBlockMonitorSwitchRatio());
                    }
                    // Each case sets its own type code, from 0 to 7, alongside its ratio.
                    monitor.setType(1);
                    mBlockDetector = monitor;
                    break;
                case "ActivitySwitchMonitor":
                    onlineMonitorRatio = onlineConfig.getActivityLaunchMonitorRatio();
                    if (onlineMonitorRatio != defaultMonitorRatio) {
                        monitor.setOnlineSwitchRatio(onlineMonitorRatio);
                    } else {
                        monitor.setOnlineSwitchRatio(PerformanceMonitor.getActivityLaunchMonitorRatio());
                    }
                    monitor.setType(0);
                    mActivitySwitchMonitor = monitor;
                    break;
                case "ManualFrameRateMonitor":
                    onlineMonitorRatio = onlineConfig.getFrameRateMonitorRatio();
                    if (onlineMonitorRatio != defaultMonitorRatio) {
                        monitor.setOnlineSwitchRatio(onlineMonitorRatio);
                    } else {
                        monitor.setOnlineSwitchRatio(PerformanceMonitor.getFrameRateSwitchRatio());
                    }
                    monitor.setType(4);
                    mFpsMonitor = monitor;
                    break;
                case "AwakeMonitor":
                    onlineMonitorRatio = onlineConfig.getPowerMonitorRatio();
                    if (onlineMonitorRatio != defaultMonitorRatio) {
                        monitor.setOnlineSwitchRatio(onlineMonitorRatio);
                    } else {
                        monitor.setOnlineSwitchRatio(PerformanceMonitor.getBatteryMonitorSwitchRatio());
                    }
                    monitor.setType(5);
                    mAwakeMonitor = monitor;
                    break;
                case "JvmHeapMonitor":
                    onlineMonitorRatio = onlineConfig.getJvmHeapMonitorRatio();
                    if (onlineMonitorRatio != defaultMonitorRatio) {
                        monitor.setOnlineSwitchRatio(onlineMonitorRatio);
                    } else {
                        monitor.setOnlineSwitchRatio(PerformanceMonitor.getJvmHeapMonitorSwitchRatio());
                    }
                    monitor.setType(3);
                    mJvmHeapMonitor = monitor;
                    break;
                case "ThreadCountMonitor":
                    onlineMonitorRatio = onlineConfig.getThreadCountMonitorRatio();
                    if (onlineMonitorRatio != defaultMonitorRatio) {
                        monitor.setOnlineSwitchRatio(onlineMonitorRatio);
                    } else {
                        monitor.setOnlineSwitchRatio(PerformanceMonitor.getThreadCountMonitorSwitchRatio());
                    }
                    monitor.setType(2);
                    mThreadCountMonitor = monitor;
                    break;
                case "FileDescriptorMonitor":
                    onlineMonitorRatio = onlineConfig.getFdMonitorRatio();
                    if (onlineMonitorRatio != defaultMonitorRatio) {
                        monitor.setOnlineSwitchRatio(onlineMonitorRatio);
                    } else {
                        monitor.setOnlineSwitchRatio(PerformanceMonitor.getFdMonitorSwitchRatio());
                    }
                    monitor.setType(6);
                    mFileDescriptorMonitor = monitor;
                    break;
                case "BitmapMonitor":
                    // The registered instance is replaced by a fresh one from
                    // BitmapAllocateMonitor.mCtor. That new object, not the registered one, is
                    // configured, handed to ContextManager and added to sAllMonitors.
                    monitor = (AbstractMonitor) BitmapAllocateMonitor.mCtor.newInstance();
                    onlineMonitorRatio = onlineConfig.getBitmapAllocateMonitorRatio();
                    if (onlineMonitorRatio != defaultMonitorRatio) {
                        monitor.setOnlineSwitchRatio(onlineMonitorRatio);
                    } else {
                        monitor.setOnlineSwitchRatio(PerformanceMonitor.getBitmapAllocateMonitorSwitchRatio());
                    }
                    monitor.setType(7);
                    ContextManager.get().setBitmapAllocateMonitor(monitor);
                    mBitmapAllocateMonitor = monitor;
                    break;
                case "SharedPreferenceMonitor":
                    // This monitor gets a fixed ratio of -1.0 and no named field or type code.
                    monitor.setOnlineSwitchRatio(-1.0F);
                    break;

            }

            // Names that match no case still fall through to here, so such monitors are added with
            // no ratio or type set.
            sAllMonitors.add(monitor);
        }
        // sAllMonitors is static and not cleared, so repeated calls append to the same list.
        return sAllMonitors;
    }

    /**
     * Reports only when at least one monitor is active and this is the main process.
     */
    public void reportPerformanceMonitoringStatus() {
        if (!sActiveMonitorList.isEmpty()) {
            if (PerfUtil.isInMainProcess(ContextManager.get().getContext())) {
                reportPerformanceMonitoringStatus(mAttachInfo);
            }
        }
    }

    /**
     * Starts monitors in the order initMonitors added them; PerformanceMonitor posts this call to
     * the PerfThread handler.
     */
    public void startMonitors() {
        for (AbstractMonitor monitor : sActiveMonitorList) {
            PerfLog.d("monitor %s is startting ", monitor.getName());
            monitor.startMonitor();
        }
    }

    public void stopMonitors() {
        for (AbstractMonitor monitor : sActiveMonitorList) {
            monitor.stopMonitor();
        }
    }

    /**
     * Copies each monitor's open flag from the attach info into one boolean field of AppState; for
     * example, the activity switch flag goes into foreground and the FD flag into charging. It
     * then adds the current process name and hands the result to the perf logger.
     */
    private void reportPerformanceMonitoringStatus(ModuleAttachInfo attachInfo) {
        DeviceProtos.AppState appState = new DeviceProtos.AppState();
        appState.foreground = attachInfo.mIsActivitySwitchMonitorOpen;
        appState.background = attachInfo.mIsBlockMonitorOpen;
        appState.screenOn = attachInfo.mIsThreadMonitorOpen;
        appState.wifiConnected = attachInfo.mIsJvmHeapMonitorOpen;
        appState.locationOn = attachInfo.mIsBatteryMonitorOpen;
        appState.airplaneMode = attachInfo.mIsSharedPreferencesMonitorOpen;
        appState.dataRoaming = attachInfo.mIsFrameRateMonitorOpen;
        appState.charging = attachInfo.mIsFDMonitorOpen;
        appState.process = ContextManager.get().getCurrentProcessName();
        ContextManager.get().getPerfLogger().logPerformanceMonitoringStatus(appState);
    }

    /**
     * The singleton is built on the first getInstance call, under the JVM's class-initialization
     * lock.
     */
    static class MonitorManagerHolder {
        public static final MonitorManager sMonitorManager = new MonitorManager();
    }

    @MethodBinding(methodId = "monitor_register_invoker")
    public static void doRegister() {
    }
}
