/*
 * Builds the LinkLogConfig for the long connection. resolveLogDir picks a writable directory, and
 * createConfig wraps it with a fixed log level, a fixed file keep period and the caller's enable
 * flag.
 */
package app.log.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.kwai.chat.kwailink.data.LinkLogConfig;

import androidx.annotation.NonNull;

import app.helper.StringUtils2;

import java.io.File;

/**
 * 长连初始化配置工具类
 */
public class LogConfigFactory {
    public static final String NAME = "app_config";
    public static final String TAG = "LogFilePathUtil";

    public static final int CONFIG_VERSION = 3;

    @SuppressLint("SdCardPath")
    public static File TMP_DIR = new File("/mnt/sdcard/app_config/.files");

    /**
     * Create config.
     *
     * @param context       the context
     * @param logFilePath   log file dir
     * @param enableLinkLog 是否开启长连日志
     * @return the link log config
     */
    public static LinkLogConfig createConfig(@NonNull Context context, String logFilePath, boolean enableLinkLog) {
        File logDir = resolveLogDir(context, logFilePath);
        if(logDir!=null){
            logDir.getAbsolutePath();
        }
        LinkLogConfig linkLogConfig = new LinkLogConfig(logDir);
        linkLogConfig.setLogLevel(63);
        linkLogConfig.setFileKeepPeriod(259200000L);
        linkLogConfig.setEnableLinkLog(enableLinkLog);
        return linkLogConfig;
    }

    /**
     * Tries three places in order: the given path if it exists or can be created, then
     * kwaiimsdk/kwaisignal under TMP_DIR, then the app's internal files directory. An empty path
     * skips the first step, and the result is non-null whenever getFilesDir is.
     */
    public static File resolveLogDir(@NonNull Context context, @NonNull String logFilePath) {
        if (!StringUtils2.isEmpty(logFilePath)) {//指定目录
            File dir = new File(logFilePath);
            if (dir.exists()) {
                return dir;
            }
            if (dir.mkdirs()) {
                return dir;
            }
        }
        File out = new File(TMP_DIR + File.separator + "kwaiimsdk", "kwaisignal");
        if (out.exists()) {
            return out;
        }
        if (out.mkdirs()) {
            return out;
        }
        return context.getFilesDir();
    }
}
