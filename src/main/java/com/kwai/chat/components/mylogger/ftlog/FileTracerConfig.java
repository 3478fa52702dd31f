package com.kwai.chat.components.mylogger.ftlog;

import java.io.File;

/**
 * Where and how a {@link FileTracer} writes: folder, block count and size, buffer, thread name, flush
 * interval, thread priority, file extension and how long files are kept.
 */
public class FileTracerConfig {

    private final File rootFolder;
    private final int maxBlockCount;
    private final int blockSize;
    private final int bufferSize;
    private final String threadName;
    private final long flushInterval;
    private final int priority;
    private final String fileExt;
    private final long keepPeriod;

    public FileTracerConfig(File rootFolder, int maxBlockCount, int blockSize, int bufferSize, String threadName,
                            long flushInterval, int priority, String fileExt, long keepPeriod) {
        this.rootFolder = rootFolder;
        this.maxBlockCount = Math.max(1, maxBlockCount);
        this.blockSize = blockSize;
        this.bufferSize = bufferSize;
        this.threadName = threadName;
        this.flushInterval = flushInterval;
        this.priority = priority;
        this.fileExt = fileExt == null ? ".log" : fileExt;
        this.keepPeriod = keepPeriod;
    }

    public File getRootFolder() {
        return rootFolder;
    }

    public int getMaxBlockCount() {
        return maxBlockCount;
    }

    public int getBlockSize() {
        return blockSize;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public String getThreadName() {
        return threadName;
    }

    public long getFlushInterval() {
        return flushInterval;
    }

    public int getPriority() {
        return priority;
    }

    public String getFileExt() {
        return fileExt;
    }

    public long getKeepPeriod() {
        return keepPeriod;
    }
}
