/*
 * Static logging front end. init stores a LogFolderRules copy with fixed file settings in sConfig
 * and builds the logcat tracer, while ensureInitialized builds the file tracer on first use. Every
 * v/d/i/w/e, traceError and perf call goes through log, which passes level, thread, time, tag,
 * message and stack-trace text to each tracer whose sConfig flag is on. Levels 1, 2, 4, 8 and 16
 * stand for verbose, debug, info, warn and error. The debug/warn/error switches live separately in
 * LogLevelRegistry, and log does not read them.
 */
package app.log4;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RestrictTo;

import app.helper.StringUtils2;
import app.AppContextHolder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class LogFacade {

    public static final String LOG_LEVEL_CONTROL_NAME = "log_control_global_mylog";
    /**
     * Start times and action names are keyed by the code psInLevel hands out. peInLevel removes
     * both entries, so a code that is never ended stays in both maps.
     */
    public static final ConcurrentMap<Integer, Long> START_TIMES = new ConcurrentHashMap<>(32);
    public static final ConcurrentMap<Integer, String> ACTION_NAMES = new ConcurrentHashMap<>(32);

    /**
     * Starts at 1 and is read with incrementAndGet, so the first perf code returned is 2.
     */
    public static final AtomicInteger sCodeGenerator = new AtomicInteger(1);

    public static LogcatTracer2 logcatTracer;
    /**
     * Created lazily by ensureInitialized rather than by init, so a repeated init keeps the tracer
     * built from the earlier config.
     */
    public static volatile FileTracer2 fileTracer;

    public static volatile LogFolderRules sConfig;

    public static void cleanExpiredFiles(int[] retentionDays) {
        ensureInitialized();
        fileTracer.cleanAllNonRetentionDays(retentionDays);
    }

    public static void ensureInitialized() {
        // In debug mode a missing init is thrown as an IllegalArgumentException. Otherwise its
        // stack trace is only printed and the method goes on.
        if (sConfig == null) {
            RuntimeException exp = new IllegalArgumentException("WTF! sConfig is null, please call init()");
            if (AppContextHolder.get().isDebugMode()) {
                throw exp;
            } else {
                exp.printStackTrace();
            }
        }

        if (fileTracer == null) {
            // Built with the default file naming and with the level and file flag read from
            // sConfig at this moment.
            fileTracer = new FileTracer2(sConfig.getLogLevel(), sConfig.isEnableFileTracer(), LogFileNaming.DEFAULT, sConfig);
        }
    }

    public static void dumpReferenceTablesReflectively() {

        try {
            Class debugCls = Class.forName("android.os.Debug");
            Method dumpReferenceTables = debugCls.getDeclaredMethod("dumpReferenceTables");
            Constructor ctr = debugCls.getDeclaredConstructor();
            ctr.setAccessible(true);
            Object debug = ctr.newInstance();
            dumpReferenceTables.invoke(debug);
        } catch (Exception e) {
            // failures are ignored
        }
    }

    public static void init(LogFolderRules config) {
        // Both checks run before anything is assigned, so a rejected config leaves sConfig and the
        // tracers as they were.
        if (config == null) {
            throw new IllegalArgumentException("WTF！MyLogConfig is null");
        }
        if (config.getLogFileRootFolder()==null){
            throw new IllegalArgumentException("WTF！MyLogConfig.getLogFileRootFolder() is null");
        }

        // The overrides are applied before the wrapper is published to the volatile sConfig.
        // Readers therefore see it only with the fixed thread name and extension, and with async
        // write and encryption off.
        LogFolderRules configWrapper = new LogFolderRules(config);
        configWrapper.setThreadName("MyLog.FileTracer");
        configWrapper.setFileExt(".obiwansdk.log");
        configWrapper.setSyncWrite(false);
        configWrapper.setEnableEncrypt(false);
        sConfig = configWrapper;
        // The logcat tracer's enabled state is taken from isEnableLogcatTracer;
        // setEnableLogcatTracer later resets it from the logcat flag.
        logcatTracer = new LogcatTracer2(
                sConfig.getLogLevel(),
                sConfig.isEnableLogcatTracer(),
                sConfig.getLogcatTag());

        if (!sConfig.getLogFileRootFolder().exists()){
            sConfig.getLogFileRootFolder().mkdirs();
        }
    }

    @Deprecated
    public static void v(String msg) {
        log(1, "", msg, null);
    }

    public static void e(String msg, Throwable tr) {
        log(16, "", msg, tr);
    }

    @Deprecated
    public static void i(String msg) {
        log(4, "", msg, null);
    }

    /**
     * These three read the registry switches stored under LOG_LEVEL_CONTROL_NAME. An unseen name
     * gets a default control, so debug starts off and warn and error start on.
     */
    public static boolean enableDebugLog() {
        return LogLevelRegistry.enableDebugLog(LOG_LEVEL_CONTROL_NAME);
    }

    public static boolean enableErrorLog() {
        return LogLevelRegistry.enableErrorLog(LOG_LEVEL_CONTROL_NAME);
    }

    public static boolean enableWarnLog() {
        return LogLevelRegistry.enableWarnLog(LOG_LEVEL_CONTROL_NAME);
    }

    public static int getLogLevel() {
        ensureInitialized();
        return sConfig.getLogLevel();
    }

    public static boolean isEnableFileTracer() {
        ensureInitialized();
        return sConfig.isEnableFileTracer();
    }

    public static boolean isEnableLogcatTracer() {
        ensureInitialized();
        return sConfig.isEnableLogcatTracer();
    }

    /**
     * Log.getStackTraceString turns a null throwable into an empty string, so messages without an
     * exception reach the tracers with empty exception text.
     */
    public static void log(int level, String tag, String message, Throwable throwable) {

        ensureInitialized();

        // The sConfig flags are checked on every call, so setEnableLogcatTracer and
        // setEnableFileTracer take effect from the next message.
        if (sConfig.isEnableLogcatTracer()) {
            logcatTracer.trace(
                    level,
                    Thread.currentThread(),
                    System.currentTimeMillis(),
                    tag,
                    message,
                    Log.getStackTraceString(throwable));
        }

        if (sConfig.isEnableFileTracer()) {
            fileTracer.trace(
                    level,
                    Thread.currentThread(),
                    System.currentTimeMillis(),
                    tag,
                    message,
                    Log.getStackTraceString(throwable));
        }
    }

    /**
     * The pe* and ps* wrappers differ only in level: v is 1, d is 2, i is 4 and w is 8.
     */
    public static void ped(Integer action) {
        peInLevel(2, action);
    }

    @Deprecated
    public static void pei(Integer action) {
        peInLevel(4, action);
    }

    @Deprecated
    public static void pev(Integer action) {
        peInLevel(1, action);
    }

    public static void pew(Integer action) {
        peInLevel(8, action);
    }

    public static Integer psd(String action) {
        return psInLevel(2, action);
    }

    @Deprecated
    public static Integer psi(String action) {
        return psInLevel(4, action);
    }

    @Deprecated
    public static Integer psv(String action) {
        return psInLevel(1, action);
    }

    public static Integer psw(String action) {
        return psInLevel(8, action);
    }


    public static void printCallStack(String tag) {
        // Combines the tag, the current thread's id and name, and the stack trace of a fresh
        // Throwable into one text, logged at debug level with an empty tag.
        StringWriter sw = new StringWriter();
        PrintWriter writer = new PrintWriter(sw);
        writer.println(tag);
        writer.println(String.format("Current thread id (%s); thread name (%s)", Thread.currentThread().getId(), Thread.currentThread().getName()));
        Throwable throwable = new Throwable("Call stack");
        throwable.printStackTrace(writer);
        d(sw.toString());
    }

    public static void printHeapInfo(Context context, String tag) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only this process's pid is requested, so the result holds a single entry at index 0; the
        // PSS values are in kilobytes.
        Debug.MemoryInfo[] infos = activityManager.getProcessMemoryInfo(new int[]{Process.myPid()});
        StringBuilder output = new StringBuilder("---------Heap Info---------");
        // The tag follows the header with no separator, so tag "main" gives "---------Heap
        // Info---------main total:..." followed by managed and native PSS.
        output.append(tag)
                .append(" total:")
                .append(infos[0].getTotalPss())
                .append(", managed:")
                .append(infos[0].dalvikPss)
                .append(", native:")
                .append(infos[0].nativePss);
        d(output.toString());
    }

    public static void setEnableDebugLog(boolean enable) {
        LogLevelRegistry.setEnableDebugLog(LOG_LEVEL_CONTROL_NAME, enable);
    }

    public static void setEnableErrorLog(boolean enable) {
        LogLevelRegistry.setEnableErrorLog(LOG_LEVEL_CONTROL_NAME, enable);
    }

    /**
     * The config is updated first and the tracer is then set from the stored value, so the two
     * stay in step.
     */
    public static void setEnableFileTracer(boolean enable) {
        ensureInitialized();
        sConfig.setEnableFileTracer(enable);
        fileTracer.setEnabled(sConfig.isEnableFileTracer());
    }

    public static void setEnableLogcatTracer(boolean enable) {
        ensureInitialized();
        sConfig.setEnableLogcatTracer(enable);
        logcatTracer.setEnabled(sConfig.isEnableLogcatTracer());
    }

    public static void setEnableWarnLog(boolean enable) {
        LogLevelRegistry.setEnableWarnLog(LOG_LEVEL_CONTROL_NAME, enable);
    }

    /**
     * Each of these three setters records the value in sConfig and passes the same number to the
     * file tracer; the units are milliseconds, kilobytes and seconds respectively.
     */
    public static void setFileKeepPeriod(long millis) {
        ensureInitialized();
        sConfig.setKeepPeriod(millis);
        fileTracer.setFileKeepPeriod(millis);
    }

    public static void setFlushBuffSize(int kbytes) {
        ensureInitialized();
        sConfig.setFlushBuffSize(kbytes);
        fileTracer.setMaxBufferSize(kbytes);
    }

    public static void setFlushTimeThreshold(int seconds) {
        ensureInitialized();
        sConfig.setFlushInterval(seconds);
        fileTracer.setFlushInterval(seconds);
    }

    /**
     * Both tracers get the level read back from sConfig, so they follow whatever sConfig stored.
     */
    public static void setLogLevel(int level) {
        ensureInitialized();
        sConfig.setLogLevel(level);
        fileTracer.setTraceLevel(sConfig.getLogLevel());
        logcatTracer.setTraceLevel(sConfig.getLogLevel());
    }

    // ========== traceError ==========
    public static void traceError(String message) {
        traceError(null, message, null);
    }

    public static void traceError(String tag, String message) {
        traceError(tag, message, null);
    }

    public static void traceError(Throwable throwable) {
        traceError(null, "", throwable);
    }

    public static void traceError(String tag, Throwable throwable) {
        traceError(tag, "", throwable);
    }

    public static void traceError(String tag, String message, Throwable throwable) {

        // A tag "net" becomes "[TRACE_ERROR][net]", and a null or empty tag gives just
        // "[TRACE_ERROR]"; the level is always 16.
        if (!TextUtils.isEmpty(tag)) {
            log(16, StringUtils2.concat3("[TRACE_ERROR][", tag, "]"), message, throwable);
        } else {
            log(16, "[TRACE_ERROR]", message, throwable);
        }
    }

    @Deprecated
    public static void v(String tag, String message) {
        log(1, tag, message, null);
    }

    @Deprecated
    public static void i(String tag, String message) {
        log(4, tag, message, null);
    }

    public static void d(String tag, String message) {
        log(2, tag, message, null);
    }

    public static void w(String tag, String message) {
        log(8, tag, message, null);
    }

    public static void e(String tag, String message, Throwable tr) {
        log(16, tag, message, tr);
    }

    public static void e(String tag, String message) {
        log(16, tag, message, null);
    }

    public static void e(String message) {
        log(16, "", message, null);
    }

    public static void e(Throwable tr) {
        log(16, "", "", tr);
    }

    @Deprecated
    public static void v(Object[] message) {
        // Array elements are joined with commas, so {1, "a"} is logged as "1,a".
        log(1, "", TextUtils.join(",", message), null);
    }

    @Deprecated
    public static void v(String tag, Object[] message) {
        log(1, tag, TextUtils.join(",", message), null);
    }

    public static void d(String message) {
        log(2, "", message, null);
    }

    public static void w(String message) {
        log(8, "", message, null);
    }

    public static Integer psInLevel(int level, String action) {

        Integer code = sCodeGenerator.incrementAndGet();

        START_TIMES.put(code, System.currentTimeMillis());
        ACTION_NAMES.put(code, action);

        // A call to psd("load") logs "load starts" under tag "perf" at level 2 and returns the new
        // code.
        log(level, "perf", action + " starts", null);
        return code;
    }

    public static void peInLevel(int level, Integer action) {

        // An unknown or already ended code returns without logging. A null code makes
        // ConcurrentHashMap throw NullPointerException.
        if (!START_TIMES.containsKey(action)) {
            return;
        }

        long startTime = START_TIMES.remove(action);
        long duration = System.currentTimeMillis() - startTime;
        String name = ACTION_NAMES.remove(action);
        // If "load" started at time 1000 and ends at 1250, the message is "load ends in 250 ms".
        String message = name + " ends in " + duration + " ms";

        log(level, "perf", message, null);
    }


}
