/*
 * Gathers the logger's shared constants: parameter key names, event keys with their reported
 * strings, and default sizes, intervals, file naming parts and rates.
 */
package com.kwai.logger.internal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class LogConstants {

    /**
     * Kept only in source; the fields of an annotation type are implicitly public static final, so
     * the explicit modifiers below change nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LogParamKeys {
        String MEMORY = "memory";
        String CPU = "cpu";
        /**
         * The constant's name differs from the key it holds: the key emitted is "serverLinkIp".
         */
        String EXTRA_INFO = "serverLinkIp";
        String BACKGROUND = "background";
        String ERROR_TYPE = "errorType";
        String ERROR_MSG = "errorMsg";
        String RETRY_TIMES = "retryTimes";
        String PLAIN_LEN = "plainLen";
        String ENCRYPT_LEN = "encryptLen";
        String ENCRYPT_TIME_COST = "encryptTimeCost";
        String ENCRYPT_BACKUP_TIME_COST = "encryptBackupTimeCost";
        String FILE_FIRST_BATCH = "fileFirstBatch";
        String APP_FIRST_BATCH = "appFirstBatch";

        public static final String TASK_ID = "taskId";

        public final static String ENCRYPT_SDK_INVOKED = "encrySdkInvoked";
        public final static String ENCRYPT_SDK_INITED = "encrySdkInited";
        public final static String ENCRYPT_SKIP_COUNT = "encrySkipCount";

    }

    /**
     * Each event carries a reported key that can differ from the enum name, as with
     * OBIWAN_BEFORE_BEGIN_TSAK, whose key is "OBIWAN_WILL_BEGIN_TSAK".
     */
    public enum LogEventKey {

        /**
         * 日志异步任务即将开始
         */
        OBIWAN_BEFORE_BEGIN_TSAK("OBIWAN_WILL_BEGIN_TSAK"),

        /**
         * 日志上传即将开始
         */
        OBIWAN_BEFORE_BEGIN_UPLOAD("OBIWAN_WILL_BEGIN_UPLOAD"),

        /**
         * 日志上传成功
         */
        OBIWAN_DID_UPLOAD_SUCCEED("OBIWAN_DID_UPLOAD_SUCCEED"),

        /**
         * 日志上传失败
         */
        OBIWAN_DID_UPLOAD_FAILED("OBIWAN_DID_UPLOAD_FAILED"),

        /**
         * 加密打点上报
         */
        OBIWAN_ENCRYPT_CONTENT("OBIWAN_ENCRYPT_CONTENT"),

        /**
         * 加密失败
         */
        OBIWAN_ENCRYPT_FAILED("OBIWAN_ENCRYPT_FAILED"),

        /**
         * 加密超时
         */
        OBIWAN_ENCRYPT_TIMEOUT("OBIWAN_ENCRYPT_TIMEOUT");

        public String mKey;

        LogEventKey(String key) {
            mKey = key;
        }

        public String getEventKey() {
            return mKey;
        }

        /**
         * Returning the key rather than the enum name means string concatenation and logging
         * produce the reported key.
         */
        @Override
        public String toString() {
            return mKey;
        }
    }

    public static final String SDK_NAME = "obiwan";
    public static final int DEF_BUFFER_SIZE = 8192;
    public static final long DEF_FLUSH_INTERVAL = 15000;
    public static final String DEF_FOLDER_FORMAT = "yyyy-MM-dd";
    public static final String DEF_FILE_PREFIX = "";
    public static final String DEF_FILE_SUFFIX = "";
    public static final String DEF_TRACE_FILEEXT = ".log";
    public static final String DEF_APP_FOLDER_NAME = "app";
    /**
     * Long.MAX_VALUE, used as an effectively unbounded duration.
     */
    public static final long FOREVER = Long.MAX_VALUE;
    /**
     * Evaluates to 1,048,576.
     */
    public static final int DEF_MAX_FILE_SIZE = 1024 * 1024;
    public static final int NO_LIMITED = Integer.MAX_VALUE;
    public static final String DEF_THREAD_NAME = "Tracer.File";
    public static final int PRIORITY_BACKGROUND = 10;
    public static final int DEF_TASK_ID_LENGTH = 36;
    /**
     * Computed in int arithmetic as 259,200,000 milliseconds, which is three days and fits below
     * Integer.MAX_VALUE.
     */
    public static final long DEF_EXPIRE_DURATION = 3 * 24 * 60 * 60 * 1000;
    public static final float DEF_SAMPLE_RATE = 0.05f;

}
