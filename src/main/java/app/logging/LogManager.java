/*
 * Static entry point for writing log records and uploading log files. init must run first: it
 * stores the application context and config that most other methods read, registers the timer and
 * config listeners and sets up the upload directory. It then builds folder rules and starts
 * LogFacade and LogDispatcher on a TaskExecutor thread. The logging methods wrap their input in a
 * LogRecord2 for LogDispatcher. Uploads from uploadLogs, from timer tasks, or from prepareUpload
 * after it gets a task id all pass through the synchronized startUpload, which runs one upload at
 * a time via mUploadSubscription and posts listener callbacks to the main thread.
 */
package app.logging;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.RestrictTo;

import com.kwai.logger.BaseConfigurator;
import com.kwai.logger.model.ObiwanConfig;
import com.kwai.logger.utils.KwaiLogConstant;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.AppContextHolder;
import app.async.TaskExecutor;
import com.kwai.chat.components.utils.StringUtils;
import app.kit.logcore.LogBuilderPool;
import app.log4.LogFacade;
import app.log4.LogFolderRules;
import app.kit.logging.dispatch.LogDispatcher;
import app.kit.logging.dispatch.TimerManager;
import app.kit.logging.report.ReporterHolder;
import app.lib.logger.report.UploadReporter;
import i.u.m.upload.LogUploadManager;
import i.u.m.upload.LogUploader;
import i.u.m.upload.UploadTask;
import app.upload.internal.LoggerConfigs;
import app.upload.internal.Preconditions;
import app.upload.internal.PreferenceStore;
import app.kit.logging.util.SystemInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public final class LogManager {
    public static final String ACTION_UPLOAD_LOG = "uploadlog";
    public static final String UPLOAD_USER_LOG = "upload_user_log";
    public static final long UPLOAD_INTERVAL_MS = 10 * 60 * 1000;
    public static final int LEVEL_DEBUG = 2;
    public static final int LEVEL_VERBOSE = 1;
    public static final int LEVEL_WARN = 3;
    public static final String TAG = "KwaiLog";

    /**
     * Starts at -1, so the first uploadLogs call passes the interval check, because now minus -1
     * exceeds any practical interval. This field and the next are volatile, so reads on any thread
     * see the latest write.
     */
    public static volatile long mLastUploadTime = -1;
    /**
     * Non-null and not disposed while an upload runs; startUpload sets it and dispose() clears it.
     */
    public static volatile Disposable mUploadSubscription;

    public static LogConfig mConfig;
    public static Context sContext;
    /**
     * Bound to the main looper, so every post* callback runs on the main thread.
     */
    public static Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Deprecated
    public static void setDebugEnabled(boolean enabled) {
    }

    /**
     * 注册公共服务
     */
    public static void registerCommonListener() {
        AppContextHolder.get().setLoggerFactory(new LoggerFactoryImpl());
    }

    /**
     * 注册监听
     */
    public static void registerListeners() {
        AppContextHolder.get().getSdkManager().registerSdk("obiwan", "2.1.2-beta1");
        // Timer tasks are routed to handleUploadTask, and BaseConfigurator feeds config updates to
        // the same TimerManager singleton.
        TimerManager.TimerManagerHolder.INSTANCE.addTaskListener(LogManager::handleUploadTask);
        BaseConfigurator.init(TimerManager.TimerManagerHolder.INSTANCE::onConfig);
    }

    /**
     * 监听网络变化
     */
    public static void registerConnectivityReceiver() {
        // Reads sContext, so this only works after init has set it.
        sContext.registerReceiver(new LogUploadReceiver(),
                new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    /**
     * 获取日志配置参数
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static LogConfig getConfig() {
        return mConfig;
    }

    /**
     * 距上次上传超过最小间隔时上传日志
     *
     * @param uid       user id
     * @param extraInfo 上传额外信息
     */
    public static void uploadLogs(String uid, String extraInfo) {
        // The upload is refused when uid differs from the user id the config reports at this
        // moment.
        if (!StringUtils.equals(uid, getConfig().getUid())) {
            error(TAG, " upload action with " + uid + "diverged from " + getConfig().getUid());
            return;
        }
        // Example: with a 600000 ms interval and a last upload at time t, a call at t + 500000 is
        // skipped and a call at t + 600001 proceeds.
        if (System.currentTimeMillis() - mLastUploadTime > getUploadIntervalMs()) {
            startUpload("", extraInfo, new UploadListenerBase());
            // The timestamp is set even when startUpload rejected the request as busy or
            // uninitialized, so such an attempt still starts a new interval.
            mLastUploadTime = System.currentTimeMillis();
            error(TAG, " onUploadLog " + uid);
        } else {
            error(TAG, " onUploadLog but cancel ,upload time is litter then 30 min");
        }
    }

    /**
     * 返回上传容许最小间隔
     */
    public static long getUploadIntervalMs() {
        // Debug mode ignores the configured value and uses the fixed 600000 ms (10 minutes).
        if (AppContextHolder.get().isDebugMode()) {
            return UPLOAD_INTERVAL_MS;
        }
        return getConfig().getUploadIntervalMs();
    }

    /**
     * 创建上传请求
     *
     * @param taskId    上传taskId
     * @param extraInfo 上传额外信息
     */
    @NonNull
    public static UploadTask buildUploadRequest(String taskId, String extraInfo) {
        final UploadTask uploadRequest = new UploadTask();
        // Each field is read at call time from the config's identity getters, SystemInfo and the
        // upload manager's last root directory, so the request reflects the state when the upload
        // starts; taskId and extraInfo are stored as given.
        uploadRequest.mUid = getConfig().getUid();
        uploadRequest.platform = LogUploadManager.sInstance.getLastRootDir();
        uploadRequest.userAgent = getConfig().getSid();
        uploadRequest.mToken = getConfig().getToken();
        uploadRequest.signature = getConfig().getDid();
        uploadRequest.mSys = SystemInfo.getSys();
        uploadRequest.channel = SystemInfo.getChannel();
        uploadRequest.mAppVersion = SystemInfo.getAppVersion(sContext);
        uploadRequest.mTaskId = taskId;
        uploadRequest.mExtraInfo = extraInfo;
        return uploadRequest;
    }

    /**
     * 上传发生错误
     */
    public static void notifyError(UploadListener handler, int errorCode, String message) {
        // The notify methods only delegate to the post methods below, which accept a null listener
        // and drop it.
        postError(handler, errorCode, message);
    }

    /**
     * 上传成功
     */
    public static void notifySuccess(UploadListener handler) {
        postSuccess(handler);
    }

    /**
     * 上传进展
     */
    public static void notifyProgress(UploadListener handler, long done, long total) {
        postProgress(handler, done, total);
    }

    /**
     * 是否初始化完毕
     */
    public static boolean isInitialized() {
        // Returns true only once init has set both mConfig and sContext.
        Preconditions.checkNotNull(mConfig, "please call init()");
        Preconditions.checkNotNull(sContext, "please call init()");
        return mConfig != null && sContext != null;
    }

    public static void postError(final UploadListener handler, final int errorCode,
                                 final String message) {
        // Dropping a null handler here lets callers pass listeners without checking. The callback
        // runs later on the main thread, not on the caller's thread.
        if (handler == null) {
            return;
        }
        mMainHandler.post(() -> handler.onError(errorCode, message));
    }

    public static void postProgress(final UploadListener handler, final long done,
                                    final long total) {
        if (handler == null) {
            return;
        }
        mMainHandler.post(() -> handler.onProgress(done, total));
    }

    public static void postSuccess(final UploadListener handler) {
        if (handler == null) {
            return;
        }
        mMainHandler.post(handler::onSuccess);
    }

    /**
     * 初始化
     */
    public static void init(@NonNull final Context context, @NonNull final LogConfig config) {
        Preconditions.checkNotNull(config, "config should not be null!");
        Preconditions.checkNotNull(context, "context should not be null!");

        // If either argument is null, nothing is stored or registered.
        if (config == null || context == null) {
            return;
        }

        // Only the application context is kept, so the static field does not hold the caller's
        // Activity or Service.
        sContext = context.getApplicationContext();
        // Both statics are set before listeners are registered, because timer callbacks lead to
        // handleUploadTask and startUpload, which read them.
        mConfig = config;

        //注册基础服务
        registerCommonListener();
        //注册监听
        registerListeners();
        //添加文件夹路径
        LogUploadManager.sInstance.setMaxLogDirSize(config.getTotalSize());
        LogUploadManager.sInstance.addRootDir(context, config.getSecretKey());
        //初始化上传产品名字和id
        ReporterHolder.get().configure(mConfig.getKpn(), mConfig.getSid());

        //写入组件
        TaskExecutor.execute(() -> {
            // Runs off the calling thread, so LogFacade and LogDispatcher may not be set up yet
            // when init returns; a missing root folder is created, and the mkdirs result is not
            // checked.
            LogFolderRules folderRules = LoggerConfigs.buildFileLogger(mConfig);
            LogFacade.init(folderRules);
            LogDispatcher.init(sContext, folderRules);
            if (!folderRules.getLogFileRootFolder().exists()) {
                //noinspection ResultOfMethodCallIgnored
                folderRules.getLogFileRootFolder().mkdirs();
            }
        });
    }

    /**
     * 处理上传任务
     */
    public static void handleUploadTask(@NonNull ObiwanConfig.Task task) {
        // Logs at level 2, calls start on the timer, then uploads with the task's own id and extra
        // info; TimedUploadListener receives the outcome.
        log(2, "upload taks:" + task.taskId, TAG);
        TimerManager.TimerManagerHolder.INSTANCE.start();
        startUpload(task.taskId, task.extraInfo, new TimedUploadListener());
    }

    //写入记录

    public static void verbose(String anchor, String content, Object... fields) {
        // Levels used by these wrappers: verbose 1, debug 2, info Log.INFO, warn 8, error 16.
        log(LEVEL_VERBOSE, content, anchor, fields);
    }

    public static void error(String anchor, String content, Object... fields) {
        log(16, content, anchor, fields);
    }

    public static void error(String anchor, String content, Throwable error) {
        logWithThrowable(16, content, anchor, error);
    }

    public static void info(String anchor, String content, Object... fields) {
        log(Log.INFO, content, anchor, fields);
    }

    public static void debug(String anchor, String content, Object... fields) {
        log(2, content, anchor, fields);
    }

    public static void warn(String anchor, String content, Object... fields) {
        log(8, content, anchor, fields);
    }

    public static void log(int level, String content, String anchor, Object... fields) {
        // Content comes before anchor in this signature, while LogRecord2's constructor takes tag
        // before message, so anchor becomes the tag. Fields are stored unformatted until
        // getArguments joins them.
        final LogRecord2 logRecord = new LogRecord2(level, anchor, content);
        LogRecord2.setArguments(logRecord, fields);
        dispatchRecord(logRecord);
    }

    public static void logWithThrowable(int level, String content, String anchor,
                                        Throwable error) {
        // The throwable stays on the record, and getArguments later returns its stack trace in
        // place of joined arguments.
        final LogRecord2 logRecord = new LogRecord2(level, anchor, content);
        logRecord.mThrowable = error;
        LogDispatcher.dispatch(logRecord);
    }

    public static void dispatchRecord(LogRecord2 record) {
        LogDispatcher.dispatch(record);
    }

    public static LogRecord2 of(@NonNull String bizName) {
        // Returns an undispatched record carrying bizName; calling one of its level methods, such
        // as debug or error, fills it in and dispatches it.
        return new LogRecord2().withBizName(bizName);
    }

    public static void writeRecord(LogRecord2 record) {
        LogDispatcher.dispatch(record);
    }

    public static void setExtensions(StreamWrapper extensions) {
        LogExtensions.setExtensions(extensions);
    }

    public static void clearLogLevels() {
        LogFacade.cleanExpiredFiles(new int[]{0});
    }

    /**
     * 启动上传
     */
    @SuppressLint("CheckResult")
    public static void prepareUpload(@Nullable String extraInfo, UploadListener handler) {
        // First asks UploadReporter for a task id using device id, user id and token. On success
        // it calls startUpload with extraInfo, or an empty string; on failure it posts error code
        // -1. The Disposable from subscribe is not kept, so isUploadIdle does not see this
        // request.
        UploadReporter.prepareTask(
                getConfig().getDid(),
                getConfig().getUid(),
                getConfig().getToken()
        ).subscribe(taskId -> {
            LogFacade.d("prepare task success:" + taskId);
            startUpload(taskId, StringUtils.orEmpty(extraInfo), handler);
        }, throwable -> {
            postError(handler, -1, "prepare task id fail");
            LogFacade.e("prepare task id fail:", throwable);
        });
    }

    //独立上传

    public static synchronized void startUpload(String taskId, String extraInfo,
                                                UploadListener handler) {
        // synchronized makes the idle check and the assignment of mUploadSubscription one step for
        // concurrent callers. A busy upload is reported before initialization is checked, and
        // either rejection only posts an error to the handler.
        if (!isUploadIdle()) {
            postError(handler, KwaiLogConstant.Error.FREQUENCE_EXCEED.getErrCode(),
                    KwaiLogConstant.Error.FREQUENCE_EXCEED.getErrMsg());
            return;
        }

        if (!isInitialized()) {
            postError(handler, KwaiLogConstant.Error.NOT_INIT.getErrCode(),
                    KwaiLogConstant.Error.NOT_INIT.getErrMsg());
            return;
        }

        // With no scheduler applied, subscribe runs the create block on the calling thread, so
        // LogUploader.startUpload is invoked while the lock is held. CompletingUploadListener
        // holds the emitter that ends the stream. onNext values are ignored, and both error and
        // completion call dispose() so the next upload can start.
        mUploadSubscription = Observable.create(emitter -> LogUploader.startUpload(sContext,
                buildUploadRequest(taskId, extraInfo),
                new CompletingUploadListener(handler, emitter)))
                .subscribe(response -> {
                }, throwable -> {
                    LogFacade.e(TAG, throwable);
                    dispose();
                }, LogManager::dispose);
    }

    public static boolean isUploadIdle() {
        // The isDisposed test also covers a subscription that completed during subscribe, before
        // it was assigned to the field, and so was never cleared by dispose().
        return mUploadSubscription == null || mUploadSubscription.isDisposed();
    }

    public static void dispose() {
        if (mUploadSubscription != null && !mUploadSubscription.isDisposed()) {
            mUploadSubscription.dispose();
        }

        // Cleared even if already disposed.
        mUploadSubscription = null;
    }

    public static void uploadFailedLogs() {
        // Reads saved extra info under KEY_FAILED_UPLOAD_INFO, or an empty string if absent, and
        // passes the config's current uid to match uploadLogs' user check; the interval check
        // still applies.
        String failedInfo = PreferenceStore.getStringPref(sContext, "KEY_FAILED_UPLOAD_INFO", "");
        uploadLogs(mConfig.getUid(), failedInfo);
    }

    /**
     * A single log entry: level, tag, message, raw arguments or a throwable, creation time, and
     * process, thread and business fields. LogManager's static methods build it, or of() creates
     * it and its own level methods fill it. In a Parcel, arguments and throwable travel only as
     * flattened text.
     */
    public static class LogRecord2 implements Parcelable {

        public int mLevel;
        /**
         * transient affects only Java serialization; in a Parcel these two are replaced by the
         * getArguments text.
         */
        public transient Object[] mArguments;
        public String mMessage;
        public String mTag;
        public long mCreateTime;
        public transient Throwable mThrowable;

        public String mProcessTag;
        public long mProcessId;
        public String mProcessName;
        public String mThreadName;
        public long mThreadId;
        public String mBizName;

        /**
         * Stores the array reference without copying and returns it unchanged.
         */
        public static Object[] setArguments(LogRecord2 r, Object[] args) {
            r.mArguments = args;
            return args;
        }

        public LogRecord2() {
            // Creation time is taken when the object is constructed, not when it is dispatched.
            mCreateTime = System.currentTimeMillis();
        }

        public LogRecord2(int level, String tag, String message) {
            this();
            mLevel = level;
            // A null message or tag becomes an empty string here; the instance level methods
            // assign without this substitution.
            mMessage = StringUtils.orEmpty(message);
            mTag = StringUtils.orEmpty(tag);
        }

        /**
         * Reads must follow writeToParcel's order exactly. The sixth value written is the
         * getArguments text, and it is read into mProcessTag; mArguments and mThrowable stay null
         * on the receiving side.
         */
        public LogRecord2(Parcel in) {
            mLevel = in.readInt();
            mTag = in.readString();
            mMessage = in.readString();
            mCreateTime = in.readLong();
            mBizName = in.readString();
            mProcessTag = in.readString();
            mProcessName = in.readString();
            mProcessId = in.readLong();
            mThreadName = in.readString();
            mThreadId = in.readLong();
        }

        public static String joinArguments(Object... args) {
            // A null array gives an empty string, and a single element is converted alone, so a
            // lone null becomes "null". With several elements, nulls are skipped and the rest are
            // comma-joined: ("a", null, 3) gives "a,3". A comma is added only when the builder
            // already has text, so ("", "b") gives "b".
            if (args != null) {
                if (args.length == 1) {
                    return toArgString(args[0]);
                }

                StringBuilder builder = LogBuilderPool.acquire();
                for (Object obj : args) {
                    if (obj != null) {
                        if (builder.length() > 0) {
                            builder.append(",");
                        }
                        builder.append(toArgString(obj));
                    }
                }
                return builder.toString();
            }
            return "";
        }

        public static String toArgString(Object obj) {
            return obj != null ? obj.toString() : "null";
        }

        public String getArguments() {
            // A throwable takes precedence: its stack trace is returned and any arguments are
            // ignored.
            return mThrowable != null ? Log.getStackTraceString(mThrowable) :
                    joinArguments(mArguments);
        }

        private void setFields(String tag, String message, Object... fields) {
            // Overwrites tag, message and arguments but not mThrowable, so a record once passed
            // through error with a Throwable keeps returning that stack trace from getArguments.
            mMessage = message;
            mTag = tag;
            mArguments = fields;
        }

        public LogRecord2 withBizName(String bizName) {
            mBizName = bizName;
            return this;
        }

        @RestrictTo(RestrictTo.Scope.LIBRARY)
        public void setProcessId(long id) {
            mProcessId = id;
        }

        @RestrictTo(RestrictTo.Scope.LIBRARY)
        public void setProcessName(String name) {
            mProcessName = name;
        }

        @RestrictTo(RestrictTo.Scope.LIBRARY)
        public void setThreadId(long id) {
            mThreadId = id;
        }

        @RestrictTo(RestrictTo.Scope.LIBRARY)
        public void setThreadName(String name) {
            mThreadName = name;
        }

        @RestrictTo(RestrictTo.Scope.LIBRARY)
        public long getProcessId() {
            return mProcessId;
        }

        @RestrictTo(RestrictTo.Scope.LIBRARY)
        public String getProcessName() {
            return mProcessName;
        }

        @RestrictTo(RestrictTo.Scope.LIBRARY)
        public long getThreadId() {
            return mThreadId;
        }

        @RestrictTo(RestrictTo.Scope.LIBRARY)
        public String getThreadName() {
            return mThreadName;
        }

        @RestrictTo(RestrictTo.Scope.LIBRARY)
        public String getProcessTag() {
            return mProcessTag;
        }

        public String getBizName() {
            return mBizName;
        }

        public void debug(String anchor, String content, Object... fields) {
            // Each level method overwrites this record's level and fields and dispatches the same
            // object, so a reused record goes out again with new content but its original creation
            // time.
            mLevel = 2;
            setFields(anchor, content, fields);
            dispatchRecord(this);
        }

        public void error(String anchor, String content, Object... fields) {
            mLevel = 16;
            setFields(anchor, content, fields);
            dispatchRecord(this);
        }

        public void error(String anchor, String content, Throwable t) {
            // Leaves any earlier mArguments in place, but getArguments returns the throwable's
            // stack trace instead.
            mLevel = 16;
            mMessage = content;
            mTag = anchor;
            mThrowable = t;
            dispatchRecord(this);
        }

        public void info(String anchor, String content, Object... fields) {
            mLevel = Log.INFO;
            setFields(anchor, content, fields);
            dispatchRecord(this);
        }

        public void verbose(String anchor, String content, Object... fields) {
            mLevel = LEVEL_VERBOSE;
            setFields(anchor, content, fields);
            dispatchRecord(this);
        }

        public void warn(String anchor, String content, Object... fields) {
            mLevel = 8;
            setFields(anchor, content, fields);
            dispatchRecord(this);
        }

        /**
         * The creator that Android's Parcelable contract uses to rebuild records from a Parcel.
         */
        public static final Parcelable.Creator<LogRecord2> CREATOR = new LogRecordCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // This order defines the layout that LogRecord2(Parcel) reads. mProcessTag itself is
            // not written, and the arguments text sits where that constructor reads mProcessTag.
            out.writeInt(mLevel);
            out.writeString(mTag);
            out.writeString(mMessage);
            out.writeLong(mCreateTime);
            out.writeString(mBizName);
            out.writeString(this.getArguments());
            out.writeString(mProcessName);
            out.writeLong(mProcessId);
            out.writeString(mThreadName);
            out.writeLong(mThreadId);
        }
    }
}
