package com.kwai.breakpad.message;

import java.io.Serializable;

/**
 * What is known about one crash, ANR or caught exception: written next to the dump as JSON and
 * uploaded with it. Fields not yet known keep "Unknown".
 */
public class ExceptionMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final String UNKNOWN = "Unknown";

    public String mCrashDetail = UNKNOWN;
    public String mMessage = UNKNOWN;
    public String mThreadName = UNKNOWN;
    public String mProcessName = UNKNOWN;
    public String mIsAppOnForeground = UNKNOWN;
    public String mVersionCode = UNKNOWN;
    public String mLogUUID = UNKNOWN;
    public String mCustomMsg = UNKNOWN;
    public String mMemoryInfo = UNKNOWN;
    public String mDiskInfo = UNKNOWN;
    public String mErrorMessage = "";
    public String mExceptionType = "";
    public long mCurrentTimeStamp;
    public long mUsageTimeMills;

    /** Prefix of the message's type, for the file and log names. */
    public String getTypePrefix() {
        return "";
    }
}
