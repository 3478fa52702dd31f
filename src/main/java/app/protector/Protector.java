/*
 * Process-wide singleton holding the parsed config, the context, the crash count and observer
 * files, and the RepairManager. init must run once before anything else. It builds ProtectorConfig
 * from the source, places both files in the app's private "protector" directory, and runs
 * checkRepair on the caller's thread, which may show the crash dialog and block for about 30
 * seconds. After that, countCrash raises the stored count on main-process crashes, and
 * RepairManager reads and resets the count through this class.
 */
package app.protector;

import android.content.Context;

import com.velbeno.utility.Log;
import com.velbeno.utility.SystemUtil;

import app.helper.StringUtils2;
import app.protector.config.ConfigSource;
import app.protector.config.ProtectorConfig;
import app.protector.repair.RepairManager;

import java.io.File;

/**
 * 保护器初始化，决定是否触发修复机制或者闪退保护兜底逻辑
 */
public class Protector {
    public static final String TAG = "Protector";

    public Context mContext;
    public boolean mIsInited;
    public RepairManager repairManager;

    public File crashCountFile;
    public File observerFile;
    public ProtectorConfig mConfig;

    public static Protector sInstance;

    /**
     * 单例方法
     * @return {@link Protector} 单例
     */
    public static Protector getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from creating two instances.
        if (sInstance == null) {
            synchronized (Protector.class) {
                if (sInstance == null) {
                    sInstance = new Protector();
                }
            }
        }
        return sInstance;
    }

    /** 判断{@link Protector} 是否初始化并且{@link ProtectorConfig}和 Context 不为空 */
    private boolean isReady() {
        boolean isReady = mIsInited && mConfig != null && mContext != null;
        if (!isReady) {
            Log.e(TAG, "Protector is not initialized.");
        }
        return isReady;
    }

    /**
     * 若已弹出修复弹窗，发送广播关闭弹窗
     */
    public void finishRepairDialog() {
        if (repairManager != null) {
            repairManager.finishDialog();
        }
    }

    /**
     * 判断是否是保护器模块的进程
     *
     * @param appContext 应用 context
     * @return 是否是保护器模块
     */
    public boolean isProtectorProcess(Context appContext) {
        if (appContext == null) {
            return false;
        }
        String processName = SystemUtil.getProcessName(appContext);
        if (StringUtils2.isEmpty(processName)) {
            return false;
        }
        // For example, a process named "app:protector" matches and the main process "app" does
        // not.
        return processName.endsWith("protector");
    }

    /**
     * 初始化{@link  Protector}<br>
     *
     * 初始化顺序：
     * <pre>
     *          1.根据配置源{@link   ConfigSource}解析配置ProtectorConfig
     *          2.设置observerFile，crashCountFile
     *          3.初始化 RepairManager 类并检查是否需要修复
     * </pre>
     *
     * @param source 配置数据源
     */
    public  void init(ConfigSource source) {
        if (mIsInited) {
            throw new IllegalArgumentException(TAG + " is Reinited!!!");
        }
        Log.d(TAG, "Protector init");

        // Set before parsing, so a second call throws even when this call returns early on a null
        // context; in that case both files and repairManager stay null.
        mIsInited = true;
        //解析config
        mConfig = new ProtectorConfig(source);
        mContext = mConfig.getContext();
        if (mContext == null) {
            Log.e(TAG, "Protector init： Context is null.");
            return;
        }
        //缓存文件存放路径
        File protectorDir = mConfig.getContext().getDir("protector", Context.MODE_PRIVATE);
        crashCountFile = new File(protectorDir, "crash_count");
        observerFile = new File(protectorDir, "observer");
        //管理修复逻辑
        repairManager = new RepairManager();
        // Runs now, before any reset, so the decision sees the count left by earlier launches.
        repairManager.checkRepair();
    }

    /**
     * 返回解析过的配置
     *
     * @return {@link ProtectorConfig} 解析过的配置
     */
    public ProtectorConfig getConfig() {
        if (!isReady()) {
            return null;
        }
        return mConfig;
    }

    public Context getContext() {
        if (!isReady()) {
            return null;
        }
        return mContext;
    }

    /**
     * There is no readiness check, unlike getConfig: this stays null until init succeeds, and
     * CrashCounter then treats the file as unreadable and unwritable.
     */
    public File getCrashCountFile() {
        return crashCountFile;
    }

    /**
     * Crash次数统计
     */
    public void countCrash(Context context) {
        // Counting happens only in the main process and only while enabled, so crashes in other
        // processes or after a rollback never change the count.
        if (isReady() && SystemUtil.isInMainProcess(context) && mConfig.isEnabled()) {
            CrashCounter.increment();
        }
    }

    /**
     * 当前Crash次数
     */
    public int getCrashCount() {
        return CrashCounter.readCrashCount();
    }

    public File getObserverFile() {
        return observerFile;
    }

    /**
     * 重置Crash次数
     */
    public void resetCrashCount() {
        CrashCounter.writeCrashCount(0);
    }

    public void setRollback(boolean status) {
        if (mConfig != null) {
            mConfig.setRollback(status);
        }
    }
}
