package app.kit.logging.dispatch;

import android.content.Context;

import com.kwai.logger.internal.LogService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.log4.LogFolderRules;
import app.logging.LogManager;

/**
 * Hands log records to the file tracers of {@link LogService} on one writer thread. Records that
 * arrive before init are kept (up to MAX_PENDING) and written once the folder rules are known.
 */
public final class LogDispatcher {
    private static final int MAX_PENDING = 1000;
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "obiwan-dispatch");
        t.setDaemon(true);
        return t;
    });
    private static final List<LogManager.LogRecord2> PENDING = new ArrayList<>();
    private static volatile boolean initialized;

    private LogDispatcher() {
    }

    public static void init(Context context, LogFolderRules rules) {
        WRITER.execute(() -> {
            LogService.setConfig(rules);
            initialized = true;
            List<LogManager.LogRecord2> pending;
            synchronized (PENDING) {
                pending = new ArrayList<>(PENDING);
                PENDING.clear();
            }
            for (LogManager.LogRecord2 record : pending) {
                LogService.dispatchLog(record);
            }
        });
    }

    public static void dispatch(LogManager.LogRecord2 record) {
        if (record == null) {
            return;
        }
        LogService.fillCallerInfo(record);
        if (!initialized) {
            synchronized (PENDING) {
                if (!initialized) {
                    if (PENDING.size() < MAX_PENDING) {
                        PENDING.add(record);
                    }
                    return;
                }
            }
        }
        WRITER.execute(() -> LogService.dispatchLog(record));
    }
}
