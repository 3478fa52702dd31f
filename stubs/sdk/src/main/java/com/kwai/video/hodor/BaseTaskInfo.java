// Stand-in for com.kwai.video.hodor.BaseTaskInfo of the Kwai media cache "Hodor" (not served on any
// registry): the state of a cache/export task as its callbacks report it.
package com.kwai.video.hodor;

public class BaseTaskInfo {

    public static final int STATE_STARTED = 1;
    public static final int STATE_PROGRESS = 2;
    public static final int STATE_FINISHED = 3;
    public static final int STATE_FAILED = 4;
    public static final int STATE_CANCELLED = 5;

    /** The task could not be made (no task to start). */
    public static final int ERROR_NO_TASK = -1;
    /** The server answered with an HTTP error or the connection failed. */
    public static final int ERROR_NETWORK = -2;
    /** The file could not be written. */
    public static final int ERROR_IO = -3;

    protected int taskState;
    protected long progressBytes;
    protected long totalBytes;
    protected int errorCode;

    public int getTaskState() {
        return taskState;
    }

    public long getProgressBytes() {
        return progressBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
