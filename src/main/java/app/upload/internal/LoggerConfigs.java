/*
 * Builds LogFolderRules from a LogConfig by copying each setting across. The config's secret key
 * is used as the folder path and the app name as the file name.
 */
package app.upload.internal;

import android.text.TextUtils;

import app.helper.StringUtils2;
import app.log4.LogFolderRules;
import app.logging.LogConfig;

import java.io.File;

public final class LoggerConfigs {

    public static LogFolderRules buildFileLogger(LogConfig logParams) {
        LogFolderRules logFolderRules = create(logParams.getSecretKey(), logParams.getAppName());
        // Days become milliseconds at 86,400,000 per day, so 7 days gives 604,800,000. The long
        // literal makes the product a long.
        logFolderRules.setLogLevel(logParams.getLogLevel())
                // 天数换算为毫秒
                .setKeepPeriod(logParams.getMaxDays() * 86400000L)
                .setMaxFileBlockCount(logParams.getMaxFileCount())
                .setFileBlockSize(logParams.getFileBlockSize())
                .setFlushBuffSize(logParams.getBufferSize())
                .setEnableLogcatTracer(logParams.isWriteLogEnabled())
                .setEnableFileTracer(logParams.isReportEnabled())
                .setAsyncWrite(logParams.isAsyncWrite())
                .setCrashUpload(logParams.isCrashUpload())
                .setFixedBlockSize(logParams.isFixedBlockSize())
                .setAppName(logParams.getAppName())
                .setFileExt(buildLogFileName(logParams.getAppName(), ""));
        return logFolderRules;
    }

    public static LogFolderRules create(String dirName, String fileName) {
        return new LogFolderRules(new File(dirName), fileName);
    }

    public static String buildLogFileName(String appName, String extName) {
        // The middle piece is "" when extName is empty, which is how buildFileLogger calls it.
        // Only the app-name piece and ".log" then remain.
        return StringUtils2.buildThreeStrings(
                StringUtils2.newBuilderPair(".", appName),
                TextUtils.isEmpty(extName) ? "" : StringUtils2.concatTwo(".", extName),
                ".log");
    }
}
