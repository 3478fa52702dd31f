/*
 * Android service that receives log records over a Messenger binder and writes them to file
 * tracers on a dedicated worker thread. Senders call toBundle or toBundleList, which stamp each
 * record with the caller's process and thread; the service unparcels them and hands each record to
 * dispatchLog. All tracer state is static and shared: setConfig must run first, because until
 * sConfig is set every incoming record is dropped. Records with a business name go to tracers
 * created lazily per name and cached in two maps, and a second ".obiwan.log" copy is written when
 * the app tracer options are on.
 */
package com.kwai.logger.internal;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import androidx.annotation.NonNull;

import app.log4.FileTracer2;
import app.log4.LogFacade;
import app.log4.LogFolderRules;
import app.log4.LogFileNaming;
import app.logging.LogManager;
import app.upload.internal.LoggerConfigs;
import com.velbeno.utility.SystemUtil;
import app.helper.StringUtils2;
import app.AppContextHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Deprecated
public class LogService extends Service {

    public static final String TAG = "LogService";
    public static FileTracer2 sDefaultTracer;
    public static FileTracer2 sAppTracer;
    public static Map<String, FileTracer2> sNamedFileTracers =
            new HashMap<>(8);
    public static Map<String, FileTracer2> sNamedAppTracers =
            new HashMap<>(8);

    public static final String MESSAGE = "msg";
    public static final String TIMESTAMP = "timestamp";
    public static final String THREAD_ID = "thread_id";
    public static final String KEY_LEVEL = "level";
    public static final String KEY_PROCESS_NAME = "process_name";
    public static final String KEY_PROCESS_ID = "process_id";
    public static final String KEY_THREAD_NAME = "thread_name";
    public static final String KEY_BUSINESS_NAME = "log_business_name";
    public static final String KEY_BUSINESS_ARGUMENTS = "log_business_arguments";
    public static final String KEY_LOG_INFO = "log_info";
    public static final String KEY_LOG_INFO_ARRAY = "log_info_array";

    public static final String WORK_THREAD_NAME = "log_work_thread";

    public static final String OBIWAN_FILE_EXT = ".obiwan.log";

    public static LogFolderRules sConfig;

    public static boolean isConfigMissing() {
        return sConfig == null;
    }

    /**
     * The default tracer is built before the app tracer because initAppTracer copies its config,
     * and sConfig is assigned last so isConfigMissing stays true until the tracers exist.
     */
    public static void setConfig(LogFolderRules conf) {
        initDefaultTracer(conf);

        if (conf.isAppTracerEnabled() || conf.isAppFolderTracerEnabled()) {
            initAppTracer(sDefaultTracer);
        }

        sConfig = conf;
    }

    public static void initDefaultTracer(LogFolderRules conf) {
        sDefaultTracer = new FileTracer2(conf.getLogLevel(), conf.isBufferEnabled(), LogFileNaming.DEFAULT, conf);
    }

    /**
     * Copies the source config and swaps ".log" for ".obiwan.log" in the file extension, so ".log"
     * becomes ".obiwan.log"; logcat and backup are turned off because dispatchLog writes every
     * record to both tracers and would otherwise echo it twice.
     */
    public static void initAppTracer(FileTracer2 source) {
        LogFolderRules conf = new LogFolderRules(source.getConfig());
        conf.setFileExt(conf.getFileExt()
                .replace(".log", OBIWAN_FILE_EXT));
        conf.setLogcatEnabled(false);
        conf.setBackupEnabled(false);
        sAppTracer = new FileTracer2(
                conf.getLogLevel(),
                conf.isBufferEnabled(),
                LogFileNaming.DEFAULT,
                conf);
    }

    /**
     * BIND_AUTO_CREATE is inherited from Context; any failure is logged and swallowed, so the
     * caller's connection is simply never called back.
     */
    public static void bindLogService(Context context, ServiceConnection conn) {
        try {
            Intent intent = new Intent(context, LogService.class);
            context.bindService(intent, conn, BIND_AUTO_CREATE);
        } catch (Throwable t) {
            LogFacade.e(TAG, "fail on bindService:" + t.getMessage());
        }
    }

    /**
     * Fills the caller details in the sending process so the record shows the sender's process and
     * thread rather than the service's worker thread; the passed record is modified in place.
     */
    public static Bundle toBundle(LogManager.LogRecord2 log) {
        Bundle args = new Bundle();

        fillCallerInfo(log);

        args.putParcelable(KEY_LOG_INFO, log);
        return args;
    }

    public static Bundle toBundleList(ArrayList<LogManager.LogRecord2> list) {
        for (LogManager.LogRecord2 log : list) {
            fillCallerInfo(log);
        }

        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_LOG_INFO_ARRAY, list);
        return args;
    }

    public static void fillCallerInfo(LogManager.LogRecord2 log) {
        log.setProcessName(SystemUtil.getProcessName(AppContextHolder.get().getContext()));
        log.setProcessId(android.os.Process.myPid());
        log.setThreadName(Thread.currentThread().getName());
        log.setThreadId(Thread.currentThread().getId());
    }

    public static void handleLogBundleArray(Bundle args) {
        logBundleArray(args);
    }

    public static void handleLogBundle(Bundle args) {
        logSingleBundle(args);
    }

    /**
     * The class loader must be set before unparcelling or the Bundle may fail to resolve
     * LogRecord2; a missing list or missing config drops the whole batch.
     */
    public static void logBundleArray(Bundle args) {
        if (isConfigMissing()) {
            return;
        }
        args.setClassLoader(LogManager.LogRecord2.class.getClassLoader());
        ArrayList<LogManager.LogRecord2> list = args.getParcelableArrayList(KEY_LOG_INFO_ARRAY);
        if (list == null) {
            return;
        }

        for (LogManager.LogRecord2 log : list) {
            dispatchLog(log);
        }
    }

    public static void logSingleBundle(Bundle args) {
        if (isConfigMissing()) {
            return;
        }
        args.setClassLoader(LogManager.LogRecord2.class.getClassLoader());
        // A missing record comes back as null and is ignored by dispatchLog.
        final LogManager.LogRecord2 log = args.getParcelable(KEY_LOG_INFO);

        dispatchLog(log);
    }

    /**
     * An empty business name routes to the default tracers; the app copy is written only when one
     * of the two app tracer options is on.
     */
    public static void dispatchLog(LogManager.LogRecord2 log) {
        if (log == null || isConfigMissing()) {
            return;
        }
        writeToTracer(getNamedFileTracer(log.getBizName()), log);

        if (sConfig.isAppTracerEnabled() || sConfig.isAppFolderTracerEnabled()) {
            writeToTracer(getNamedAppTracer(log.getBizName()), log);
        }
    }

    /**
     * Looks up the cache by name and builds and stores a tracer on first use, so later records
     * with the same name reuse it.
     */
    @NonNull
    public static FileTracer2 getNamedFileTracer(String name) {
        if (StringUtils2.isEmpty(name)) {
            return sDefaultTracer;
        } else {
            FileTracer2 tracer = sNamedFileTracers.get(name);
            if (tracer != null) {
                return tracer;
            } else {
                return createNamedFileTracer(name);
            }
        }
    }

    @NonNull
    public static FileTracer2 getNamedAppTracer(String name) {
        if (StringUtils2.isEmpty(name)) {
            return sAppTracer;
        } else {
            FileTracer2 tracer = sNamedAppTracers.get(name);
            if (tracer != null) {
                return tracer;
            } else {
                return createNamedAppTracer(name);
            }
        }
    }

    /**
     * Derives the file extension from the folder path and business name, forces buffering on
     * regardless of the config, and takes the log level from sConfig.
     */
    @NonNull
    public static FileTracer2 createNamedFileTracer(String name) {
        LogFolderRules conf = new LogFolderRules(sDefaultTracer.getConfig());
        conf.setFileExt(LoggerConfigs.buildLogFileName(conf.getFolderPath(), name));
        FileTracer2 tracer = new FileTracer2(
                sConfig.getLogLevel(),
                true,
                LogFileNaming.DEFAULT,
                conf
        );
        sNamedFileTracers.put(name, tracer);
        return tracer;
    }

    @NonNull
    public static FileTracer2 createNamedAppTracer(String name) {
        // Same as the named file tracer, but ".log" in the built name becomes ".obiwan.log", and
        // logcat and backup are disabled to match initAppTracer.
        LogFolderRules conf = new LogFolderRules(sDefaultTracer.getConfig());
        conf.setFileExt(LoggerConfigs.buildLogFileName(conf.getFolderPath(), name)
                .replace(LogConstants.DEF_TRACE_FILEEXT, OBIWAN_FILE_EXT));
        conf.setLogcatEnabled(false);
        conf.setBackupEnabled(false);
        FileTracer2 tracer = new FileTracer2(
                sConfig.getLogLevel(),
                true,
                LogFileNaming.DEFAULT,
                conf
        );
        sNamedAppTracers.put(name, tracer);
        return tracer;
    }

    /**
     * A null tracer is reported with a stack trace and the record dropped; null thread names and
     * tags are written as empty strings.
     */
    public static void writeToTracer(FileTracer2 tracer, LogManager.LogRecord2 log) {
        if (tracer == null) {
            LogFacade.e(TAG, Log.getStackTraceString(new IllegalStateException(
                    "sFileTracer == null???, current config=" + sConfig)));
            return;
        }

        tracer.write(log.mLevel,
                StringUtils2.nullToEmpty(log.getThreadName()),
                log.getThreadId(),
                log.mCreateTime,
                StringUtils2.nullToEmpty(log.mTag),
                formatLogMessage(log.mMessage, log.getProcessName(), log.getProcessId()),
                log.getProcessTag());
    }

    /**
     * For process 1234 named "com.app" and message "hi" this gives "[1234][com.app]hi", with no
     * space before the message.
     */
    public static String formatLogMessage(String message, String processName, long processId) {
        return "[" + processId + "][" + processName + "]" + message;
    }

    /**
     * Message codes matched by MessageHandler; messages with any other code are ignored.
     */
    public static final int WHAT_LOG_INFO = 1;
    public static final int WHAT_LOG_INFO_ARRAY = 2;

    public Handler mHandler;
    public HandlerThread mWorkThread;

    private static class MessageHandler extends Handler {

        public MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_LOG_INFO_ARRAY:
                    logBundleArray(msg.getData());
                    break;
                case WHAT_LOG_INFO:
                    logSingleBundle(msg.getData());
                    break;
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // onCreate has already built mHandler, so every Messenger handed out posts to the same
        // worker thread and records are written one at a time.
        return new Messenger(mHandler).getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mWorkThread = new HandlerThread(WORK_THREAD_NAME);
        mWorkThread.start();
        mHandler = new MessageHandler(mWorkThread.getLooper());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWorkThread != null) {
            // HandlerThread.quit drops any messages still queued, so records not yet handled are
            // lost.
            mWorkThread.quit();
        }
    }
}
