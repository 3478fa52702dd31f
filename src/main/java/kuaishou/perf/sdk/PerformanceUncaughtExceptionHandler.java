/*
 * Crash handler that runs a heap check on an OutOfMemoryError. When used memory is above 90% of a
 * fixed limit, it asks the active JVM heap monitor to dump the heap, then always passes the crash
 * to the handler that was installed before it. init captures that previous handler and installs
 * this one.
 */
package kuaishou.perf.sdk;

import kuaishou.perf.env.ContextManager;
import kuaishou.perf.env.common.AbstractMonitor;
import kuaishou.perf.env.common.PerformanceConstant;
import kuaishou.perf.util.reflect.performance.JvmHeapMonitor;

public final class PerformanceUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Captured at construction and again in init just before replacement, so the chain points at
     * the handler that was active at install time.
     */
    public Thread.UncaughtExceptionHandler mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    /**
     * Set by readMemoryStatus and never reset here, so once true it stays true.
     */
    public boolean mNeedDumpHprof;

    static class Holder {
        public static PerformanceUncaughtExceptionHandler performanceUncaughtExceptionHandler = new PerformanceUncaughtExceptionHandler();
    }

    public static PerformanceUncaughtExceptionHandler get() {
        return Holder.performanceUncaughtExceptionHandler;
    }

    public void init() {
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Records high memory usage.
     */
    private void readMemoryStatus() {
        // Used heap is total minus free memory. With a MEMORY_MAX_SIZE of 1000, 901 used sets the
        // flag while 900 does not, since the comparison is strict.
        long useMem = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        if (useMem > PerformanceConstant.MEMORY_MAX_SIZE * 0.9) {
            mNeedDumpHprof = true;
        }
    }

    /**
     * Dumps the JVM heap to a file when memory usage is high.
     */
    private void dumpHeapIfNeeded() {
        readMemoryStatus();
        if (mNeedDumpHprof) {
            // Reads the active-monitor map, so a heap monitor that initMonitor did not activate is
            // not dumped.
            AbstractMonitor monitor = MonitorManager.getInstance().getActiveMonitorMap().get("JvmHeapMonitor");
            if (monitor != null) {
                JvmHeapMonitor.dumpToFile.call(monitor);
            }
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
            try {
                // Only an OutOfMemoryError triggers the dump check; other crashes go straight to
                // the previous handler.
                if (e instanceof OutOfMemoryError) {
                    dumpHeapIfNeeded();
                }
            } catch (Throwable throwable) {
                // A failure while dumping is logged here, so the original throwable is still the
                // one forwarded.
                ContextManager.get().getPerfLogger().onThrowableError("PerformanceUncaughtExceptionHandler", throwable);
            } finally {
                // The finally block forwards every crash to the previous handler, whether or not
                // the dump step failed.
                mDefaultHandler.uncaughtException(t, e);
            }

    }
}
