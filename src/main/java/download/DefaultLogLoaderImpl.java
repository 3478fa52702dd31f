/*
 * Sets up the shared MyLog logger as an SDK module. init resolves a log directory from the stored
 * directory name, builds a file-logger configuration under LOG_NAME, and hands an FtLoggerImpl to
 * MyLog.init together with the current process name. setLogDirName has to be called before init
 * for a configured name to count. When no directory resolves, init returns without touching MyLog.
 */
package download;

import android.content.Context;

import app.helper.StringUtils2;
import app.log.util.ProcessUtil;
import app.log.util.LogConfigFactory;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.components.mylogger.ftlog.FtLogConfig;
import com.kwai.chat.components.mylogger.ftlog.FtLoggerImpl;

import java.io.File;

public class DefaultLogLoaderImpl implements LogLoader {

    public static final String TAG         = "DefaultLogLoaderImpl";
    public static final int    DEFAULT_LEVEL       = 5;
    public static final String LOG_NAME        = "sampleIMSDK";

    public String logDirName;

    /**
     * Returns this so the loader can be built and named in one expression, as ModuleRegistry does.
     */
    public DefaultLogLoaderImpl setLogDirName(String logDirName) {
        this.logDirName = StringUtils2.emptyIfNull(logDirName);
        return this;
    }

    @Override

    public void init(Context context) {
        File logFile = LogConfigFactory.resolveLogDir(context, logDirName);
        if (logFile != null) {
            logFile.getAbsolutePath();
        } else {
            return;
        }

        String processName = ProcessUtil.getProcessName(context);
        // Not reached when resolveLogDir returns null; the check above returns early.
        FtLogConfig logConfig = new FtLogConfig(logFile.getAbsoluteFile(), LOG_NAME);
        // 5 * 24 * 60 * 60 * 1000 = 432,000,000 ms, which is five days and fits in an int.
        logConfig.setFileKeepPeriod(5 * 24 * 60 * 60 * 1000);
        logConfig.setMaxFileBlockCount(2);

        // 得到FtLoggerImpl
        FtLoggerImpl imLogger = new FtLoggerImpl(logConfig);
        MyLog.init(imLogger, StringUtils2.emptyIfNull(processName), context);
        // SDK外层默认开启Warn，Error和Debug日志的输出
        MyLog.setEnableWarnLog(true);
        MyLog.setEnableErrorLog(true);
        MyLog.setEnableDebugLog(true);
    }
}
