package com.kwai.chat.components.mylogger.ftlog;

import com.kwai.chat.components.mylogger.ILogger;

import java.io.File;

/**
 * File logger behind MyLog: writes each line through a {@link FileTracer} into
 * {@code <root folder>/<file name>}, with the config's block, keep and level settings.
 */
public class FtLoggerImpl implements ILogger {

    private final FtLogConfig config;
    private final FileTracer fileTracer;

    public FtLoggerImpl(FtLogConfig config) {
        this.config = config;
        File root = config.getLogFileRootFolder();
        File folder = root == null ? null
                : (config.getLogFileName().isEmpty() ? root : new File(root, config.getLogFileName()));
        this.fileTracer = new FileTracer(new FileTracerConfig(folder, config.getMaxFileBlockCount(),
                config.getFileBlockSize(), config.getFlushBuffSize(), "MyLog.FileTracer",
                config.getFlushTimeThreshold(), 10, config.getFileExt(), config.getFileKeepPeriod()));
        this.fileTracer.setTraceLevel(config.getLogLevel());
    }

    @Override
    public void log(int level, String tag, String message, Throwable tr) {
        if (config.getLogFileRootFolder() == null || !config.isEnableFileTracer()) {
            return;
        }
        Thread t = Thread.currentThread();
        try {
            fileTracer.trace(level, t.getName(), (int) t.getId(), System.currentTimeMillis(), tag, message, tr);
        } catch (IllegalStateException ignored) {
            // the line is still in logcat; a full or missing disk must not break the caller
        }
    }

    @Override
    public void flush() {
        fileTracer.flush();
    }
}
