/*
 * Holds the logging and upload settings as a mutable object of plain fields with getters and
 * setters. The block-size and daily-size setters range-check their input and keep mMaxFileCount
 * equal to daily size divided by block size, unless mFixedBlockSize is already true, so set that
 * flag before the sizes. Identity values such as user, device and token are not stored here; their
 * getters read the app-wide common parameters on each call.
 */
package app.logging;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.AppContextHolder;
import app.upload.internal.UploadUtils2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * With the defaults, the daily size is 20 × 1048576 = 20971520 bytes, which is also the setters'
 * upper bound, and the initial mMaxFileCount of 20 equals 20971520 / 1048576.
 */
public final class LogConfig {

    /**
     * 8KB
     */
    public static final int DEFAULT_BUFFER_SIZE = 8 * 1024;
    /**
     * 1MB
     */
    public static final int DEFAULT_BLOCK_SIZE = 1024 * 1024;
    /**
     * 50MB
     */
    public static final int DEFAULT_TOTAL_SIZE = 50 * 1024 * 1024;
    /**
     * DAILY_SIZE split by 20 block
     */
    public static final int DEFAULT_FILE_COUNT = 20;

    public static final String TAG = "KwaiLogConfig";

    /**
     * 最大保留3天
     */
    public int mMaxDays = 3;
    /**
     * 分块大小
     */
    public int mFileBlockSize = DEFAULT_BLOCK_SIZE;
    /**
     * 日志最大块数
     */
    public int mMaxFileCount = 20;
    /**
     * 每日日志大小
     */
    public int mFileDailySize = 20 * mFileBlockSize;
    /**
     * 日志总大小
     */
    public int mTotalSize = DEFAULT_TOTAL_SIZE;
    /**
     * 缓冲区大小
     */
    public int mBufferSize = DEFAULT_BUFFER_SIZE;
    /**
     * log 输出扩展类型
     */
    public String mExtraTag = "";
    /**
     * app 名称
     */
    public String mAppName = "app";
    /**
     * 日志输出开关
     */
    public boolean mWriteLogEnabled = true;
    /**
     * 日志上传开关
     */
    public boolean mReportEnabled = true;
    /**
     * 日志异步写
     */
    public boolean mAsyncWrite = false;
    /**
     * 崩溃上传开关
     */
    public boolean mCrashUpload = false;
    /**
     * 文件大小固定
     */
    public boolean mFixedBlockSize = false;
    /**
     * 日志等级
     */
    public @LogLevel int mLogLevel = LogLevel.ALL;
    /**
     * 最小上传间隔
     */
    public long mUploadIntervalMs = 0;
    /**
     * 是否需要压缩标记位
     */
    public boolean mNeedCompress;

    /**
     * Fixed at construction; LogManager.init passes it to the upload manager's addRootDir.
     */
    public final String mSecretKey;
    /**
     * not null
     * init with new LogConfig(...)
     *
     * @param appName app name
     */
    public LogConfig(@NonNull String appName, @NonNull String secretKey) {
        UploadUtils2.checkArg(appName, "appName");
        // An empty name keeps the default "app", and secretKey is stored as given.
        if (!TextUtils.isEmpty(appName)) {
            mAppName = appName;
        }
        mSecretKey = secretKey;
    }

    /**
     * Uses integer division, so any remainder is dropped: a 20 MB daily size with a 3 MB block
     * gives 20971520 / 3145728 = 6 files. A block larger than the daily size gives 0.
     */
    private void updateMaxFileCount() {
        mMaxFileCount = mFileDailySize / mFileBlockSize;
    }

    /**
     * Handles a rejected setter argument: in debug mode it throws IllegalArgumentException naming
     * the parameter and value; otherwise it returns, and the calling setter leaves its field
     * unchanged.
     */
    private void checkArgRange(String param, String arg) {
        if (AppContextHolder.get().isDebugMode()) {
            throw new IllegalArgumentException(param + arg + " : arg out or range.");
        } else {
            String message = param + arg + " : arg out or range.";
        }
    }

    /**
     * These identity getters query AppContextHolder's common parameters on every call, so they
     * reflect the current state rather than a value captured when the config was built.
     */
    public boolean isTestMode2() {
        return AppContextHolder.get().getCommonParams().isTestMode();
    }

    public String getUid() {
        return AppContextHolder.get().getCommonParams().getUserId();
    }

    public String getDid() {
        return AppContextHolder.get().getCommonParams().getDeviceId();
    }

    public String getSid() {
        return AppContextHolder.get().getCommonParams().getServiceId();
    }

    public String getToken() {
        return AppContextHolder.get().getCommonParams().getToken();
    }

    public String getKpn() {
        return AppContextHolder.get().getCommonParams().getProductName();
    }

    public void setReportEnabled(boolean reportEnabled) {
        mReportEnabled = reportEnabled;
    }

    public boolean isReportEnabled() {
        return mReportEnabled;
    }

    public int getMaxFileCount() {
        return mMaxFileCount;
    }

    public int getBufferSize() {
        return mBufferSize;
    }

    public boolean isNeedCompress() {
        return mNeedCompress;
    }

    public int getLogLevel() {
        return mLogLevel;
    }

    public void setLogLevel(int logLevel) {
        mLogLevel = logLevel;
    }

    public String getSecretKey() {
        return mSecretKey;
    }

    public String getAppName() {
        return mAppName;
    }

    public boolean isWriteLogEnabled() {
        return mWriteLogEnabled;
    }

    public int getFileBlockSize() {
        return mFileBlockSize;
    }

    public String getExtraTag() {
        return mExtraTag;
    }


    public long getUploadIntervalMs() {
        return mUploadIntervalMs;
    }

    public int getTotalSize() {
        return mTotalSize;
    }

    public int getMaxDays() {
        return mMaxDays;
    }

    public void setWriteLogEnabled(boolean writeLogEnabled) {
        mWriteLogEnabled = writeLogEnabled;
    }

    public void setNeedCompress(boolean needCompress) {
        mNeedCompress = needCompress;
    }

    public void setExtraTag(String extraTag) {
        mExtraTag = extraTag;
    }

    public boolean isCrashUpload() {
        return mCrashUpload;
    }

    public boolean isFixedBlockSize() {
        return mFixedBlockSize;
    }

    public boolean isAsyncWrite() {
        return mAsyncWrite;
    }

    public void setCrashUpload(boolean crashUpload) {
        mCrashUpload = crashUpload;
    }

    public void setFixedBlockSize(boolean fixedBlockSize) {
        mFixedBlockSize = fixedBlockSize;
    }


    /**
     * In non-debug mode LogManager.getUploadIntervalMs returns this value; with the default 0,
     * uploadLogs only needs the clock to have moved past the last upload time.
     */
    public void setUploadIntervalMs(@androidx.annotation.IntRange(from = 0L) long uploadIntervalMs) {
        mUploadIntervalMs = uploadIntervalMs;
    }

    public void setAsyncWrite(boolean asyncWrite) {
        mAsyncWrite = asyncWrite;
    }

    public void setBufferSize(int bufferSize) {
        mBufferSize = bufferSize;
    }

    /**
     * The lower check compares against the current block size, not the 1 MB bound in the
     * annotation: with a 2 MB block, 1572864 is rejected and the old value stays. The upper bound
     * exists only in the annotation.
     */
    public void setFileDailySize(@androidx.annotation.IntRange(from = DEFAULT_BLOCK_SIZE,
            to = 20971520L) int fileDailySize) {
        if (fileDailySize < mFileBlockSize) {
            checkArgRange("fileDailySize", String.valueOf(fileDailySize));
            return;
        }

        this.mFileDailySize = fileDailySize;
        // With a fixed block size, the new daily size is stored but mMaxFileCount is left as it
        // was.
        if (mFixedBlockSize) {
            return;
        }
        updateMaxFileCount();
    }

    /**
     * LogManager.init hands this to the upload manager's setMaxLogDirSize; no range check is
     * applied here.
     */
    public void setTotalSize(int fileTotalSize) {
        mTotalSize = fileTotalSize;
    }

    public void setMaxDays(@androidx.annotation.IntRange(from = 3, to = 7) int maxDays) {
        // Values outside 3 to 7 throw in debug mode and are otherwise ignored, keeping the
        // previous mMaxDays.
        if (maxDays < 3 || maxDays > 7) {
            if (AppContextHolder.get().isDebugMode()) {
                throw new IllegalArgumentException("MaxDay : arg out or range.");
            }
        } else {
            this.mMaxDays = maxDays;
        }
    }

    public void setFileBlockSize(@androidx.annotation.IntRange(to = 20971520L) int fileBlockSize) {
        // Only 1048576 through 20971520 bytes are accepted. The block is not compared with the
        // daily size: with the default 20 MB daily size, a 4 MB block gives 5 files.
        if (fileBlockSize < DEFAULT_BLOCK_SIZE || fileBlockSize > 20971520) {
            checkArgRange("fileBlockSize", String.valueOf(fileBlockSize));
            return;
        }
        mFileBlockSize = fileBlockSize;

        if (mFixedBlockSize) {
            return;
        }
        updateMaxFileCount();
    }

    /**
     * SOURCE retention keeps this annotation to compile-time checks only; setLogLevel accepts any
     * int at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LogLevel {
        int ALL = 63;
        int ABOVE_DEBUG = 60;
        int ABOVE_INFO = 56;
    }
}
