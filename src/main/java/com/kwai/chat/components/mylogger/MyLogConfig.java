package com.kwai.chat.components.mylogger;

import java.io.File;

/**
 * Settings of a log file output: folder, file name, block size and count, keep period, level mask.
 */
public class MyLogConfig {

    public static final long DEFAULT_KEEP_PERIOD = 7L * 24 * 60 * 60 * 1000;

    private File logFileRootFolder;
    private String logFileName;
    private int fileBlockSize = 4 * 1024 * 1024;
    private int maxFileBlockCount = 8;
    private long fileKeepPeriod = DEFAULT_KEEP_PERIOD;
    private int logLevel = 63;
    private int flushBuffSize = 8 * 1024;
    private long flushTimeThreshold = 10 * 1000L;
    private String fileExt = ".log";
    private boolean enableFileTracer = true;
    private boolean enableLogcatTracer = true;

    public MyLogConfig(File logFileRootFolder) {
        this(logFileRootFolder, "log");
    }

    public MyLogConfig(File logFileRootFolder, String logFileName) {
        this.logFileRootFolder = logFileRootFolder;
        this.logFileName = logFileName == null ? "" : logFileName;
    }

    public File getLogFileRootFolder() {
        return logFileRootFolder;
    }

    public String getLogFileName() {
        return logFileName;
    }

    public int getFileBlockSize() {
        return fileBlockSize;
    }

    public void setFileBlockSize(int fileBlockSize) {
        this.fileBlockSize = fileBlockSize;
    }

    public int getMaxFileBlockCount() {
        return maxFileBlockCount;
    }

    public void setMaxFileBlockCount(int maxFileBlockCount) {
        this.maxFileBlockCount = maxFileBlockCount;
    }

    public long getFileKeepPeriod() {
        return fileKeepPeriod;
    }

    public void setFileKeepPeriod(long fileKeepPeriod) {
        this.fileKeepPeriod = fileKeepPeriod;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public int getFlushBuffSize() {
        return flushBuffSize;
    }

    public void setFlushBuffSize(int flushBuffSize) {
        this.flushBuffSize = flushBuffSize;
    }

    public long getFlushTimeThreshold() {
        return flushTimeThreshold;
    }

    public void setFlushTimeThreshold(long flushTimeThreshold) {
        this.flushTimeThreshold = flushTimeThreshold;
    }

    public String getFileExt() {
        return fileExt;
    }

    public void setFileExt(String fileExt) {
        this.fileExt = fileExt;
    }

    public boolean isEnableFileTracer() {
        return enableFileTracer;
    }

    public void setEnableFileTracer(boolean enableFileTracer) {
        this.enableFileTracer = enableFileTracer;
    }

    public boolean isEnableLogcatTracer() {
        return enableLogcatTracer;
    }

    public void setEnableLogcatTracer(boolean enableLogcatTracer) {
        this.enableLogcatTracer = enableLogcatTracer;
    }
}
