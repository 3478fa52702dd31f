/*
 * Sends SDK log lines to logcat and to rotating log files from a background handler thread. trace
 * records the time, thread name and thread id on the calling thread. It then posts a runnable that
 * lazily builds the tracers through checkTracer and writes the line. Nothing is built until init
 * supplies a LinkLogConfig, and every switch is read from that config. File writes that throw are
 * parked in the shared TRACE_ITEM_CACHE and replayed before the next file write.
 */
package com.kwai.chat.kwailink.debug.trace;

import android.os.Message;
import android.text.TextUtils;

import com.kwai.chat.components.clogic.async.CustomHandlerThread;
import com.kwai.chat.components.mylogger.ftlog.FileTracer;
import com.kwai.chat.components.mylogger.ftlog.FileTracerConfig;
import com.kwai.chat.components.mylogger.ftlog.LogcatTracer;
import com.kwai.chat.components.mylogger.ftlog.TraceLevel;
import com.kwai.chat.kwailink.base.KwaiLinkGlobal;
import com.kwai.chat.kwailink.data.LinkLogConfig;

import java.io.File;

public class KwaiLinkTracer extends CustomHandlerThread implements TraceLevel {
    public static final String TAG = "KwaiLinkTracer";

    /**
     * Shared by every instance, it holds up to 10 lines whose file write failed, so a later
     * successful trace can write them out first.
     */
    public static final TraceItemDataMemCache TRACE_ITEM_CACHE = new TraceItemDataMemCache(10);

    public FileTracer fileTracer;
    public LogcatTracer logcatTracer;
    public FileTracerConfig serviceConfig;

    /**
     * Set only by init; checkTracer builds nothing while it is false.
     */
    public volatile boolean inited = false;
    public LinkLogConfig linkLogConfig;


    public KwaiLinkTracer() {
        super(TAG, 0, false);
    }

    @Override
    public void processMessage(Message msg) {

    }

    /**
     * Must run before any logging: until linkLogConfig is set, every is-enabled check returns
     * false and trace drops its lines.
     */
    public void init(LinkLogConfig linkLogConfig) {
        this.linkLogConfig = linkLogConfig;
        inited = true;
    }

    /**
     * Builds each tracer at most once, using a check, a lock on this and a second check, so
     * concurrent callers create one instance. A tracer is built only when link logging and its own
     * switch are on. Turning a switch off later does not remove the tracer; the code in trace
     * checks the switch again before each use.
     */
    public void checkTracer() {
        if (inited) {
            if (isEnableLinkLog() && isFileTracerEnabled() && fileTracer == null) {
                synchronized (this) {
                    if (fileTracer == null) {
                        fileTracer = new FileTracer(getServiceConfig());
                        fileTracer.setTraceLevel(63);
                    }
                }
            }

            if (isEnableLinkLog() && isLogcatTracerEnabled()) {
                // The logcat tag becomes the client app name plus " SDKServer", or just
                // "SDKServer" when there is no app info or its name is empty.
                String prefix = "";
                if (KwaiLinkGlobal.getClientAppInfo() != null) {
                    prefix = KwaiLinkGlobal.getClientAppInfo().getAppName();
                }

                if (logcatTracer == null) {
                    synchronized (this) {
                        if (logcatTracer == null) {
                            if (!TextUtils.isEmpty(prefix)) {
                                logcatTracer = new LogcatTracer(63, true, prefix + " " + "SDKServer");
                            } else {
                                logcatTracer = new LogcatTracer(63, true, "SDKServer");
                            }
                        }
                    }
                }
            }
        }
    }

    public final boolean isFileTracerEnabled() {
        if (linkLogConfig != null) {
            return linkLogConfig.isEnableFileTracer();
        }

        return false;
    }

    public final boolean isEnableLinkLog() {
        if (linkLogConfig != null) {
            return linkLogConfig.isEnableLinkLog();
        }

        return false;
    }

    public final boolean isLogcatTracerEnabled() {
        if (linkLogConfig != null) {
            return linkLogConfig.isEnableLogcatTracer();
        }

        return false;
    }


    /**
     * Returns at once when link logging is off, so a disabled config costs no post.
     */
    public void trace(final int level, final String tag, final String msg, final Throwable tr) {
        if (!isEnableLinkLog()) {
            return;
        }
        // Time and thread identity are taken here, on the caller's thread, because the runnable
        // runs later on the handler thread, where both would differ.
        final long now = System.currentTimeMillis();
        final String threadName = Thread.currentThread().getName();
        final int tid = (int) Thread.currentThread().getId();

        post(new Runnable() {
            @Override
            public void run() {
                checkTracer();
                String clientAppName = KwaiLinkGlobal.getClientAppInfo() != null
                        ? KwaiLinkGlobal.getClientAppInfo().getAppName() : "";
                String appName = tag + "(KwaiLinkSDK)(" + clientAppName + ")";
                if (isLogcatTracerEnabled()) {
                    try {
                        if (logcatTracer != null) {
                            logcatTracer.trace(level, threadName, tid, now, appName, msg, tr);
                        }
                    } catch (Throwable t) {
                    }
                }

                if (isFileTracerEnabled() && fileTracer != null) {
                    // Replays lines whose earlier file write failed before writing the new one, so
                    // the backlog reaches the file ahead of the current line.
                    TRACE_ITEM_CACHE.traceAllCacheData(fileTracer);
                    try {
                        fileTracer.trace(level, threadName, tid, now, appName, msg, tr);
                    } catch (Throwable t) {
                        // A failed write is kept in the cache instead of being lost; once more
                        // than 10 pile up, the oldest are overwritten.
                        TRACE_ITEM_CACHE.add(level, appName, msg, tr, threadName, tid, now);
                    }
                }
            }
        });
    }

    /**
     * Built on the first call and reused after that; it stays null while no config is set.
     */
    public FileTracerConfig getServiceConfig() {
        if (linkLogConfig != null && serviceConfig == null) {
            serviceConfig = new FileTracerConfig(getLogFilePath()
                    , linkLogConfig.getMaxFileBlockCount()
                    , linkLogConfig.getFileBlockSize()
                    , linkLogConfig.getFlushBuffSize()
                    , "KwaiLink.File.Tracer"
                    , linkLogConfig.getFlushTimeThreshold()
                    , 10
                    , linkLogConfig.getFileExt()
                    , linkLogConfig.getFileKeepPeriod());
        }

        return serviceConfig;
    }

    /**
     * Throws when the config gives no root folder instead of returning null, and creates the
     * folder tree if it does not exist yet.
     */
    public File getLogFilePath() {
        if (linkLogConfig != null) {
            File path = linkLogConfig.getLogFileRootFolder();

            if (path == null) {
                throw new RuntimeException("logFile is null");
            }

            if (!path.exists()) {
                path.mkdirs();
            }

            return path;
        }

        return null;
    }


    public void flush() {
        if (fileTracer != null) {
            fileTracer.flush();
        }
    }

    /**
     * Flushes before quitting so buffered lines reach the file; the logcat tracer and this handler
     * thread are left as they are.
     */
    public void stop() {
        if (fileTracer != null) {
            fileTracer.flush();
            fileTracer.quit();
        }
    }
}
