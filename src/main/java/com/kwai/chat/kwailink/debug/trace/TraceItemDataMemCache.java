/*
 * Keeps a fixed number of log lines in memory after a file write fails, so they can be written
 * later. add fills slots in a ring and reuses the TraceItemData objects already there.
 * traceAllCacheData writes every valid slot to a FileTracer and resets it. Both methods
 * synchronize on the instance, so a replay and an add never interleave.
 */
package com.kwai.chat.kwailink.debug.trace;

import com.kwai.chat.components.mylogger.ftlog.FileTracer;

public class TraceItemDataMemCache {
    public final TraceItemData[] cacheData;
    public int addedCount;
    public int cacheMaxSize;
    public boolean hasValidData;

    public TraceItemDataMemCache(int maxSize) {
        cacheMaxSize = maxSize;
        cacheData = new TraceItemData[cacheMaxSize];
    }


    // Ring buffer: once full, the oldest slot is overwritten
    public synchronized void add(int level, String tag, String msg, Throwable tr, String threadName, int tid, long time) {
        // With maxSize 10, the 12th add has addedCount 11 and lands in slot 1, replacing the
        // second line stored.
        final int index = addedCount % cacheMaxSize;
        if (cacheData[index] == null) {
            cacheData[index] = new TraceItemData(level, tag, msg, tr, threadName, tid, time, true);
        } else {
            cacheData[index].update(level, tag, msg, tr, threadName, tid, time, true);
        }
        hasValidData = true;
        addedCount++;
    }

    public synchronized void traceAllCacheData(FileTracer tracer) {
        try {
            if (hasValidData && tracer != null) {
                if (cacheData != null) {
                    // Walks slots by array index, so after wraparound the output is not in
                    // insertion order.
                    for (int index = 0; index < cacheData.length; ++index) {
                        TraceItemData data = cacheData[index];
                        if (data != null && data.isValid()) {
                            tracer.trace(data.getLevel(), data.getThreadName(), data.getTid(), data.getTime(),
                                    data.getTag(), data.getMsg(), data.getThrowable());
                            data.reset();
                        }
                    }
                }
                // Reached only if every write succeeded; a throw skips it, leaving hasValidData
                // true so slots not yet reset are retried on the next call.
                hasValidData = false;
            }
        } catch (Throwable t) {

        }
    }
}
