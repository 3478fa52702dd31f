package com.kwai.chat.kwailink.debug.trace;

/**
 * One log line that could not be written yet, kept for a later write. A written line is reset and its
 * object reused.
 */
public class TraceItemData {

    private int level;
    private String tag;
    private String msg;
    private Throwable throwable;
    private String threadName;
    private int tid;
    private long time;
    private boolean valid;

    public TraceItemData(int level, String tag, String msg, Throwable throwable, String threadName, int tid, long time,
                         boolean valid) {
        this.level = level;
        this.tag = tag;
        this.msg = msg;
        this.throwable = throwable;
        this.threadName = threadName;
        this.tid = tid;
        this.time = time;
        this.valid = valid;
    }

    /** Refills this slot of the trace ring buffer with a new entry. */
    public void update(int level, String tag, String msg, Throwable throwable, String threadName, int tid, long time,
            boolean valid) {
        this.level = level;
        this.tag = tag;
        this.msg = msg;
        this.throwable = throwable;
        this.threadName = threadName;
        this.tid = tid;
        this.time = time;
        this.valid = valid;
    }

    public int getLevel() {
        return level;
    }

    public String getTag() {
        return tag;
    }

    public String getMsg() {
        return msg;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public String getThreadName() {
        return threadName;
    }

    public int getTid() {
        return tid;
    }

    public long getTime() {
        return time;
    }

    public boolean isValid() {
        return valid;
    }

    public void reset() {
        valid = false;
        tag = null;
        msg = null;
        throwable = null;
        threadName = null;
    }
}
