package app.log4;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Where and how the file tracer writes: one work folder a day (named yyyy-MM-dd) under the root
 * folder, holding numbered block files "&lt;n&gt;&lt;file ext&gt;" of at most fileBlockSize bytes and at
 * most maxFileBlockCount of them; folders older than keepPeriod are deleted. Setters return this
 * so they can be chained.
 */
public class LogFolderRules {
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String DEFAULT_FILE_EXT = ".log";
    public static final long DEFAULT_KEEP_PERIOD = 7L * 24 * 60 * 60 * 1000;
    public static final int DEFAULT_BLOCK_SIZE = 256 * 1024;
    public static final int DEFAULT_BLOCK_COUNT = 24;
    public static final int DEFAULT_BUFFER_SIZE = 8 * 1024;
    /** Seconds between two flushes of the buffer. */
    public static final long DEFAULT_FLUSH_INTERVAL = 10L;

    private final File logFileRootFolder;
    private String appName;
    private String fileExt = DEFAULT_FILE_EXT;
    private String threadName = "FileTracer";
    private String logcatTag = "LogcatTracer";
    private int logLevel = 1;
    private int fileBlockSize = DEFAULT_BLOCK_SIZE;
    private int maxFileBlockCount = DEFAULT_BLOCK_COUNT;
    private int flushBuffSize = DEFAULT_BUFFER_SIZE;
    private long flushInterval = DEFAULT_FLUSH_INTERVAL;
    private long keepPeriod = DEFAULT_KEEP_PERIOD;
    private boolean enableFileTracer = true;
    private boolean enableLogcatTracer = true;
    private boolean syncWrite = false;
    private boolean enableEncrypt = false;
    private boolean crashUpload = false;
    private boolean fixedBlockSize = false;
    private boolean appTracerEnabled = false;
    private boolean appFolderTracerEnabled = false;
    private boolean logcatEnabled = true;
    private boolean backupEnabled = true;

    public LogFolderRules(File logFileRootFolder, String appName) {
        this.logFileRootFolder = logFileRootFolder;
        this.appName = appName;
    }

    /** A copy of the given rules, to be changed for another tracer. */
    public LogFolderRules(LogFolderRules other) {
        this.logFileRootFolder = other.logFileRootFolder;
        this.appName = other.appName;
        this.fileExt = other.fileExt;
        this.threadName = other.threadName;
        this.logcatTag = other.logcatTag;
        this.logLevel = other.logLevel;
        this.fileBlockSize = other.fileBlockSize;
        this.maxFileBlockCount = other.maxFileBlockCount;
        this.flushBuffSize = other.flushBuffSize;
        this.flushInterval = other.flushInterval;
        this.keepPeriod = other.keepPeriod;
        this.enableFileTracer = other.enableFileTracer;
        this.enableLogcatTracer = other.enableLogcatTracer;
        this.syncWrite = other.syncWrite;
        this.enableEncrypt = other.enableEncrypt;
        this.crashUpload = other.crashUpload;
        this.fixedBlockSize = other.fixedBlockSize;
        this.appTracerEnabled = other.appTracerEnabled;
        this.appFolderTracerEnabled = other.appFolderTracerEnabled;
        this.logcatEnabled = other.logcatEnabled;
        this.backupEnabled = other.backupEnabled;
    }

    private static SimpleDateFormat dateFormat() {
        return new SimpleDateFormat(DATE_PATTERN, Locale.US);
    }

    /** Start of the day a work folder stands for, or -1 when the name is not a date. */
    public static long getTimeFromFolder(File folder) {
        try {
            return dateFormat().parse(folder.getName()).getTime();
        } catch (ParseException | RuntimeException e) {
            return -1L;
        }
    }

    /** The block number of a block file ("3.app.log" is 3), or -1 when the name has none. */
    public static int getBlockCountFromFile(File file) {
        String name = file.getName();
        int dot = name.indexOf('.');
        if (dot <= 0) {
            return -1;
        }
        try {
            return Integer.parseInt(name.substring(0, dot));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public File getLogFileRootFolder() {
        return logFileRootFolder;
    }

    /** The name the tracer's files are kept under (the app's name). */
    public String getFolderPath() {
        return appName;
    }

    public String getAppName() {
        return appName;
    }

    public LogFolderRules setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    /** The work folder of the day of the given time. */
    public File getWorkFolder(long time) {
        File folder = new File(logFileRootFolder, dateFormat().format(new Date(time)));
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    /** The block files of a work folder, oldest block first. */
    public File[] getBlockFiles(File workFolder) {
        File[] files = workFolder.listFiles(new BlockFileFilter(this));
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files, new BlockCountComparator(this));
        return files;
    }

    /**
     * The block file to write to now: the newest block of today's folder, or the next one when it
     * is full. When there are more than maxFileBlockCount blocks the oldest are deleted.
     */
    public File getWorkFile(long time) {
        File folder = getWorkFolder(time);
        File[] blocks = getBlockFiles(folder);
        int next = 1;
        if (blocks.length > 0) {
            File last = blocks[blocks.length - 1];
            int count = getBlockCountFromFile(last);
            if (last.length() < fileBlockSize) {
                return last;
            }
            next = count + 1;
            int excess = blocks.length + 1 - maxFileBlockCount;
            for (int i = 0; i < excess && i < blocks.length; i++) {
                blocks[i].delete();
            }
        }
        return new File(folder, next + fileExt);
    }

    /** Deletes the work folders older than the keep period. */
    public void cleanWorkFolders() {
        File[] folders = logFileRootFolder == null ? null : logFileRootFolder.listFiles(new WorkFolderFilter());
        if (folders == null) {
            return;
        }
        long oldest = System.currentTimeMillis() - keepPeriod;
        for (File folder : folders) {
            if (getTimeFromFolder(folder) < oldest) {
                deleteRecursively(folder);
            }
        }
    }

    /**
     * Deletes the work folders except those of the given days (0 today, 1 yesterday, ...).
     */
    public void cleanAllNonRetentionDays(int[] retentionDays) {
        File[] folders = logFileRootFolder == null ? null : logFileRootFolder.listFiles(new WorkFolderFilter());
        if (folders == null) {
            return;
        }
        long todayStart = getTimeFromFolder(new File(dateFormat().format(new Date())));
        long day = 24L * 60 * 60 * 1000;
        for (File folder : folders) {
            long age = (todayStart - getTimeFromFolder(folder)) / day;
            boolean keep = false;
            if (retentionDays != null) {
                for (int retentionDay : retentionDays) {
                    if (retentionDay == age) {
                        keep = true;
                        break;
                    }
                }
            }
            if (!keep) {
                deleteRecursively(folder);
            }
        }
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    public String getFileExt() {
        return fileExt;
    }

    public LogFolderRules setFileExt(String fileExt) {
        this.fileExt = fileExt;
        return this;
    }

    public String getThreadName() {
        return threadName;
    }

    public LogFolderRules setThreadName(String threadName) {
        this.threadName = threadName;
        return this;
    }

    public String getLogcatTag() {
        return logcatTag;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public LogFolderRules setLogLevel(int logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    public int getFileBlockSize() {
        return fileBlockSize;
    }

    public LogFolderRules setFileBlockSize(int fileBlockSize) {
        this.fileBlockSize = fileBlockSize;
        return this;
    }

    public int getMaxFileBlockCount() {
        return maxFileBlockCount;
    }

    public LogFolderRules setMaxFileBlockCount(int maxFileBlockCount) {
        this.maxFileBlockCount = maxFileBlockCount;
        return this;
    }

    public int getFlushBuffSize() {
        return flushBuffSize;
    }

    public LogFolderRules setFlushBuffSize(int flushBuffSize) {
        this.flushBuffSize = flushBuffSize;
        return this;
    }

    public long getFlushInterval() {
        return flushInterval;
    }

    public LogFolderRules setFlushInterval(long flushInterval) {
        this.flushInterval = flushInterval;
        return this;
    }

    public long getKeepPeriod() {
        return keepPeriod;
    }

    public LogFolderRules setKeepPeriod(long keepPeriod) {
        this.keepPeriod = keepPeriod;
        return this;
    }

    public boolean isEnableFileTracer() {
        return enableFileTracer;
    }

    public LogFolderRules setEnableFileTracer(boolean enableFileTracer) {
        this.enableFileTracer = enableFileTracer;
        return this;
    }

    public boolean isEnableLogcatTracer() {
        return enableLogcatTracer;
    }

    public LogFolderRules setEnableLogcatTracer(boolean enableLogcatTracer) {
        this.enableLogcatTracer = enableLogcatTracer;
        return this;
    }

    public boolean isSyncWrite() {
        return syncWrite;
    }

    public LogFolderRules setSyncWrite(boolean syncWrite) {
        this.syncWrite = syncWrite;
        return this;
    }

    /** Writes are handed to the writer thread (not synchronous). */
    public LogFolderRules setAsyncWrite(boolean asyncWrite) {
        this.syncWrite = !asyncWrite;
        return this;
    }

    /** Lines are kept in a buffer and flushed by size or time, unless writes are synchronous. */
    public boolean isBufferEnabled() {
        return !syncWrite;
    }

    public boolean isEnableEncrypt() {
        return enableEncrypt;
    }

    public LogFolderRules setEnableEncrypt(boolean enableEncrypt) {
        this.enableEncrypt = enableEncrypt;
        return this;
    }

    public boolean isCrashUpload() {
        return crashUpload;
    }

    public LogFolderRules setCrashUpload(boolean crashUpload) {
        this.crashUpload = crashUpload;
        return this;
    }

    public boolean isFixedBlockSize() {
        return fixedBlockSize;
    }

    public LogFolderRules setFixedBlockSize(boolean fixedBlockSize) {
        this.fixedBlockSize = fixedBlockSize;
        return this;
    }

    public boolean isAppTracerEnabled() {
        return appTracerEnabled;
    }

    public LogFolderRules setAppTracerEnabled(boolean appTracerEnabled) {
        this.appTracerEnabled = appTracerEnabled;
        return this;
    }

    public boolean isAppFolderTracerEnabled() {
        return appFolderTracerEnabled;
    }

    public LogFolderRules setAppFolderTracerEnabled(boolean appFolderTracerEnabled) {
        this.appFolderTracerEnabled = appFolderTracerEnabled;
        return this;
    }

    public boolean isLogcatEnabled() {
        return logcatEnabled;
    }

    public LogFolderRules setLogcatEnabled(boolean logcatEnabled) {
        this.logcatEnabled = logcatEnabled;
        return this;
    }

    public boolean isBackupEnabled() {
        return backupEnabled;
    }

    public LogFolderRules setBackupEnabled(boolean backupEnabled) {
        this.backupEnabled = backupEnabled;
        return this;
    }

    @Override
    public String toString() {
        return "LogFolderRules{root=" + logFileRootFolder + ", app=" + appName + ", ext=" + fileExt + ", level="
                + logLevel + ", file=" + enableFileTracer + ", logcat=" + enableLogcatTracer + "}";
    }
}
