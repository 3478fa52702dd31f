/*
 * Sets up crash capture for Java crashes, native crashes and ANRs, and later uploads the dumps
 * they leave behind. The process-wide singleton's onCreate wires ExceptionHandlerManager to a
 * CrashCallback, gives each handler an uploader and a dump directory, and registers the activity
 * lifecycle tracker. It can also queue compatibility hooks onto a background executor. Below
 * Android P, install replaces the main thread Handler's callback with a CallbackDispatcher that
 * later compat hooks register into. On the first activity in the main process, one upload thread
 * starts and runs ExceptionHandlerTask after 20 seconds. AbstractCrashLogger sends events and
 * exception messages to the app logger, queuing any that fail for a later retry.
 */
package app.crash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;

import com.kwai.breakpad.AnrHandler;
import com.kwai.breakpad.NativeCrashHandler;
import com.kwai.breakpad.message.ExceptionMessage;
import com.kwai.breakpad.upload.FileUploadResponse;
import com.kwai.breakpad.util.UploadUtils;
import app.perf.upload.FileUploader;
import com.velbeno.utility.Log;
import com.velbeno.utility.SystemUtil;

import androidx.annotation.Nullable;

import app.AppGlobals;
import com.kwai.chat.components.utils.ZipUtils;
import app.MainHandlerHolder;
import app.CollectionUtils;
import app.io.FileCopier;
import app.exception.handler.ActivityLifecycleTracker;
import app.exception.handler.AnrExceptionUploader;
import app.exception.handler.DumpOutput;
import app.exception.handler.ExceptionHandler;
import app.exception.handler.ExceptionHandlerManager;
import app.exception.handler.ExceptionUploader;
import app.exception.handler.FileUtil;
import app.exception.handler.JavaExceptionHandler;
import app.exception.handler.JavaExceptionUploader;
import app.exception.handler.NativeExceptionUploader;
import app.exception.handler.Uploader;
import app.exception.handler.compat.HandlerCompatFix;
import app.exception.handler.compat.SdkCompatFix;
import app.exception.handler.compat.VendorCompatFix;
import app.exception.handler.util.BitmapUtils;
import app.exception.handler.util.CrashDirUtils;
import app.exception.handler.util.ExceptionLogger;
import app.AppContextHolder;
import app.config2.CommonParams;
import app.config2.ExceptionEvent;
import app.async.TaskExecutor;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import kuaishou.perf.util.reflect.app.ActivityThread;

import warpper.CrashType;
import warpper.DirType;

public class CrashReporter {

    public static String TAG = "InitLifeCycle";

    public static final String ACTIVITY_EVENT_TAG = "ActivityEvent";

    /**
     * Quality value passed to BitmapUtils.saveBitmap when writing the crash screenshot.
     */
    public static final int SCREENSHOT_QUALITY = 30;
    /**
     * Shared Gson instance, given to ExceptionHandlerManager in onCreate and used by
     * sendExceptionMessage to serialise messages.
     */
    public static Gson gson = new Gson();
    /**
     * Static guard that lets onFirstActivityCreated start the upload thread only once; once it is
     * true, later calls skip thread creation.
     */
    public static boolean uploadThreadStarted = false;
    /**
     * Stays null on Android P and later, where hooking is skipped; while it is null,
     * addHandlerCallback drops every callback it is given.
     */
    public CallbackDispatcher handlerCallback;
    public Handler activityHandler;
    public HandlerThread uploadThread;

    /**
     * Holder idiom: the instance is created lazily on the first getInstance call, and JVM class
     * initialisation makes that creation happen once.
     */
    private static class SingletonHolder {
        public static final CrashReporter INSTANCE = new CrashReporter();
    }

    public static CrashReporter getInstance() {
        return CrashReporter.SingletonHolder.INSTANCE;
    }

    /**
     * The new default uncaught exception handler replaces any handler set earlier. The activity
     * Handler hook follows it.
     */
    public void install(Context ctx) {
        Thread.setDefaultUncaughtExceptionHandler(new JavaCrashHandler(ctx));
        hookActivityHandler();
    }

    /**
     * Reads ActivityThread's mH Handler by reflection, keeps its current mCallback as the
     * dispatcher's fallback, then installs the dispatcher as mCallback. Because
     * Handler.dispatchMessage consults mCallback first, the dispatcher sees main-thread messages
     * before mH's own handleMessage.
     */
    private void hookActivityHandler() {
        try {
            // Pre P
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return;
            }
            // A second call returns here, so the hook is installed at most once.
            if (handlerCallback != null) {
                return;
            }

            handlerCallback = new CallbackDispatcher();
            Object activityThread = ActivityThread.currentActivityThread.call();
            activityHandler = ActivityThread.mH.get(activityThread);
            Object originCallback = kuaishou.perf.util.reflect.os.Handler.mCallback.get(activityHandler);
            if (originCallback != null) {
                handlerCallback.setFallbackCallback((Handler.Callback) originCallback);
            }
            kuaishou.perf.util.reflect.os.Handler.mCallback.set(activityHandler, handlerCallback);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * DumpOutput given to ExceptionHandlerManager in onCreate. It enriches exception messages and
     * writes the side files (screenshot, activity history) that go with a dump.
     */
    private class CrashCallback implements DumpOutput {

        /**
         * Fills additional information into the given message.
         *
         * @return the same message object
         */
        @Override
        public ExceptionMessage buildExceptionMessage(@Nullable Throwable heritageThrowable, @Nullable ExceptionMessage msg) {
            // Fills base info from the throwable and application first, then message info, then
            // extra info. The same message object is returned.
            FileUtil.fillBaseInfo(heritageThrowable, msg, SdkFacade.config.application);
            FileUtil.fillMessageInfo(msg);
            FileUtil.fillExtraInfo(msg);
            return msg;
        }

        @Override
        public void writeScreenshot(File out) {
            Activity currentActivity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
            // Without a tracked current activity, no screenshot file is written.
            if (currentActivity == null) {

                return;
            }
            final View v = currentActivity.getWindow().getDecorView();
            v.setDrawingCacheEnabled(true);
            // If the decor view's drawing cache cannot be produced, the method returns and nothing
            // is written.
            if (v.getDrawingCache() == null) {
                return;
            }

            BitmapUtils.saveBitmap(v.getDrawingCache(),
                    out.getAbsolutePath(),
                    SCREENSHOT_QUALITY);

            // The saved image is zipped next to itself, under a name built from
            // FileUtil.stripExtension of its path plus ".zip". The plain image is then deleted, so
            // only the archive remains.
            File zipped = new File(FileUtil.stripExtension(out.getAbsolutePath()) + ".zip");
            ZipUtils.zip(new File[]{out}, zipped);
            FileCopier.deleteQuietly(out);
        }

        @Override
        public void writeClientLog(File out) {

        }


        @Override
        public void writeActivityHistory(File log) {
            // The lifecycle log list is taken as a snapshot before the file is touched.
            ImmutableList<String> logs = ActivityLifecycleTracker.getInstance().getLifecycleLogs();
            try {
                // The file is deleted and recreated, so each call starts from an empty history
                // file.
                if (log.exists()) {
                    log.delete();
                }
                log.createNewFile();
                try (FileOutputStream outputStream = new FileOutputStream(log)) {
                    outputStream.write("RecentLifeCycfleLogs: \n".getBytes());
                    if (!CollectionUtils.isEmpty(logs)) {
                        // Entries are written back to back with no separator. Two newline bytes
                        // (10) close the list only when it has entries.
                        for (String item : logs) {
                            outputStream.write(item.getBytes());
                        }
                        outputStream.write(10);
                        outputStream.write(10);
                    }
                }
                // The file is read back and logged under ACTIVITY_EVENT_TAG. Any failure in this
                // method is printed, not rethrown.
                Log.e(ACTIVITY_EVENT_TAG, "------  Life Cycle Begin ------\n" + FileCopier.readFileToString(log));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void writeBitmapInfo(File out) {

        }
    }

    public void installCompatHooks() {
        if (!SystemUtil.isHuiduOrDebug()) {
            SdkCompatFix.builder().sdkRange(21, 23).manufacturer(null).build().apply();

            VendorCompatFix.builder().sdkRange(27, 27).manufacturer("OPPO").build().apply();

            MainHandlerHolder.runOnUiThread(() -> {
                Object activityThread = ActivityThread.currentActivityThread.call();
                Handler mainHandler = ActivityThread.mH.get(activityThread);
                // If mH cannot be read, the Handler fix is skipped entirely.
                if (mainHandler == null) {
                    return;
                }
                HandlerCompatFix mainThreadCompatHooks = (HandlerCompatFix) HandlerCompatFix.builder().sdkRange(19, 22).build();
                mainThreadCompatHooks.setHandler(mainHandler);
                mainThreadCompatHooks.apply();

                Handler.Callback callback = mainThreadCompatHooks.getCallback();
                // Registers the fix's callback under its message code. Below P this goes into the
                // installed dispatcher; on P and later it is dropped, because handlerCallback is
                // null.
                addHandlerCallback(mainThreadCompatHooks.getMessageWhat(), callback);
            });
        }
    }

    /**
     * Registers cb in the dispatcher for message code src. Without an installed hook it is a
     * no-op.
     */
    @androidx.annotation.MainThread
    public void addHandlerCallback(int src, Handler.Callback cb) {
        if (handlerCallback != null) {
            handlerCallback.addCallback(src, cb);
        }
    }

    /**
     * The uploader is set before init. The dump directory comes from the same CrashDirUtils
     * arguments that uploadJavaCrash scans, so dumps written here are the ones uploaded later.
     */
    private void initJavaCrashHandler() {
        JavaExceptionHandler.getInstance().setUploader(new JavaCrashUploader(this));
        JavaExceptionHandler.getInstance().init(
                CrashDirUtils.getDir(
                        CrashType.JAVA_CRASH,
                        DirType.DUMP,
                        SdkFacade.config.application,
                        SdkFacade.config.crashRootDirName));
    }

    /**
     * onCreate passes false and an empty ignore version for the early-crash settings.
     */
    private void initNativeCrashHandler(boolean useEarlyCrash, String earlyCrashIgnoreVersion) {
        NativeCrashHandler.getInstance().setUploader(new NativeCrashUploader(this));
        NativeCrashHandler.getInstance()
                .init(
                        CrashDirUtils.getDir(
                                CrashType.NATIVE_CRASH,
                                DirType.DUMP,
                                SdkFacade.config.application,
                                SdkFacade.config.crashRootDirName),
                        useEarlyCrash,
                        earlyCrashIgnoreVersion);
    }

    private void initAnrHandler() {
        AnrHandler.getInstance().setUploader(new AnrUploader(this));
        AnrHandler.getInstance()
                .init(
                        CrashDirUtils.getDir(
                                CrashType.ANR_CRASH,
                                DirType.DUMP,
                                SdkFacade.config.application,
                                SdkFacade.config.crashRootDirName));
    }

    /**
     * Builds a fresh JavaExceptionUploader on each call. It reuses the uploader that
     * initJavaCrashHandler attached to the handler, so it relies on that init having run first.
     */
    public void uploadJavaCrash() {
        ExceptionUploader javaExceptionUploader = new JavaExceptionUploader();
        javaExceptionUploader.setUploader(JavaExceptionHandler.getInstance().getUploader());
        javaExceptionUploader.uploadDumpFiles(
                CrashDirUtils.getDir(
                        CrashType.JAVA_CRASH,
                        DirType.DUMP,
                        SdkFacade.config.application,
                        SdkFacade.config.crashRootDirName));
    }

    /**
     * Static entry points that let code outside the instance trigger the private native and ANR
     * uploads and reach the upload thread.
     */
    public static void runNativeCrashUpload(CrashReporter reporter) {
        reporter.uploadNativeCrash();
    }

    public static void runAnrUpload(CrashReporter reporter) {
        reporter.uploadAnr();
    }

    public static HandlerThread getUploadThread(CrashReporter reporter) {
        return reporter.uploadThread;
    }

    /**
     * Same pattern as uploadJavaCrash, for the native crash dump directory and
     * NativeCrashHandler's uploader.
     */
    private void uploadNativeCrash() {
        ExceptionUploader nativeExceptionUploader = new NativeExceptionUploader();
        nativeExceptionUploader.setUploader(NativeCrashHandler.getInstance().getUploader());
        nativeExceptionUploader.uploadDumpFiles(
                CrashDirUtils.getDir(
                        CrashType.NATIVE_CRASH,
                        DirType.DUMP,
                        SdkFacade.config.application,
                        SdkFacade.config.crashRootDirName));
    }

    /**
     * Same pattern again, for the ANR dump directory and AnrHandler's uploader.
     */
    private void uploadAnr() {
        ExceptionUploader anrExceptionUploader = new AnrExceptionUploader();
        anrExceptionUploader.setUploader(AnrHandler.getInstance().getUploader());
        anrExceptionUploader.uploadDumpFiles(
                CrashDirUtils.getDir(
                        CrashType.ANR_CRASH,
                        DirType.DUMP,
                        SdkFacade.config.application,
                        SdkFacade.config.crashRootDirName));
    }

    /**
     * ExceptionHandlerManager is initialised before the three handlers, and the lifecycle tracker
     * is registered last. Any Exception stops the remaining steps; it is reported through
     * ExceptionLogger and printed. A failure while reporting is only printed.
     */
    public void onCreate() {
        try {
            ExceptionHandler.initBackupDir(new File("/sdcard/apm/exception"));
            AppGlobals.application = SdkFacade.config.application;
            // The version code given to AppGlobals is fixed at 1, not read from the package.
            AppGlobals.VERSION_CODE = 1;
            ExceptionHandlerManager.Holder.INSTANCE.init(new CrashReporter.CrashCallback(), SdkFacade.config.application, gson);
            if (SdkFacade.config.autoStart) {
                // Compat hooks run on TaskExecutor only when autoStart is set, so handler setup
                // below does not wait for them.
                TaskExecutor.execute(this::installCompatHooks);
            }
            initJavaCrashHandler();
            initNativeCrashHandler(false, "");
            initAnrHandler();
            // Register activityLifeCyle
            SdkFacade.config.application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker.getInstance());
        } catch (Exception ex) {
            try {
                ExceptionLogger
                        .getInstance()
                        .reportException(ex);
            } catch (Exception error) {
                error.printStackTrace();
            }
            ex.printStackTrace();
        }
    }

    /**
     * Returns early when no application is configured or when running outside the main process.
     * Otherwise it starts the "ex-uploader" thread once and posts ExceptionHandlerTask to its
     * looper with a 20 s (20000 ms) delay.
     */
    public void onFirstActivityCreated(Activity activity, Bundle savedInstanceState) {
        Application application = SdkFacade.config.application;
        if (application == null) {
            return;
        }

        if (!SystemUtil.isInMainProcess(application)) {
            return;
        }

        if (!uploadThreadStarted) {
            uploadThreadStarted = true;
            uploadThread = new HandlerThread("ex-uploader");
            uploadThread.start();
            new Handler(uploadThread.getLooper())
                    .postDelayed(new ExceptionHandlerTask(this), TimeUnit.SECONDS.toMillis(20));
        }
    }

    /**
     * Uploader base that sends events and exception messages to the logger from AppContextHolder.
     * An IllegalStateException from the logger queues the item, together with an
     * "exception_logger_init_error" note, for retry on the next call of the same kind. Other
     * exception types are not caught.
     */
    public static abstract class AbstractCrashLogger implements Uploader {

        private static class KeyValue {
            public String key;
            public String value;

            public KeyValue(String key, String value) {
                this.key = key;
                this.value = value;
            }
        }

        private static class PendingException {

            public ExceptionMessage msg;
            public int logLevel;

            public PendingException(ExceptionMessage msg, int logLevel) {
                this.msg = msg;
                this.logLevel = logLevel;
            }
        }

        // Entries that failed to be sent are kept here and retried on the next call.
        public ArrayList<PendingException> pendingExceptions = new ArrayList<>();
        /**
         * Holds failed events and the error notes from both logEvent and logException. Notes added
         * by logException are only flushed on the next logEvent.
         */
        public ArrayList<KeyValue> pendingLogs = new ArrayList<>();

        @Override
        public void logEvent(String key, String value) {
            // Older queued events are flushed first. If the flush stops early, the new event is
            // still attempted, so it can reach the logger before the events still queued.
            flushPendingLogs();
            try {
                logToApm(key, value);
            } catch (IllegalStateException error) {
                error.printStackTrace();
                pendingLogs.add(new KeyValue(key, value));
                pendingLogs.add(new KeyValue("exception_logger_init_error", error.getMessage()));
            }
        }

        @Override
        public void logExtra(String key, String value) {
        }

        public void logException(ExceptionMessage msg, int logLevel) {
            flushPendingExceptions();
            try {
                sendExceptionMessage(msg, logLevel);
            } catch (IllegalStateException error) {
                error.printStackTrace();
                pendingExceptions.add(new PendingException(msg, logLevel));
                pendingLogs.add(new KeyValue("exception_logger_init_error", error.getMessage()));
            }
        }

        @Override
        public Observable<FileUploadResponse> uploadZipFile(File logFile, String extraInfo) {
            Observable<FileUploadResponse> uploadResponseObservable = null;
            if (logFile == null) {
                ExceptionLogger.getInstance().log("zip_upload_fail_uploadExceptionFiles", "zip file is null!!");
            } else if (!logFile.exists()) {
                ExceptionLogger.getInstance().log("zip_upload_fail_uploadExceptionFiles", "zip file: " + logFile.getPath() + " not exist!!");
            } else {
                uploadResponseObservable = UploadUtils.uploadFile(logFile, getUploadUrl(), extraInfo, "zip", SdkFacade.config.serviceId, SdkFacade.config.deviceId);
            }
            return uploadResponseObservable;
        }

        /** The log SDK's file upload on the first crash log host of the config. */
        private static String getUploadUrl() {
            ExceptionParams config = SdkFacade.config;
            String host = config.hosts == null || config.hosts.isEmpty() ? FileUploader.ULOG_HOST : config.hosts.get(0);
            return (config.isUseHttps() ? "https://" : "http://") + host + FileUploader.UPLOAD_PATH;
        }

        /**
         * Each entry is removed only after it is sent. The first IllegalStateException ends the
         * loop, keeping the failed entry and all later ones queued in their original order.
         */
        private void flushPendingLogs() {
            if (pendingLogs.isEmpty()) {
                return;
            }

            try {
                Iterator<KeyValue> iterator = pendingLogs.iterator();
                while (iterator.hasNext()) {
                    KeyValue value = iterator.next();
                    // dispatch to apm
                    logToApm(value.key, value.value);
                    iterator.remove();
                }
            } catch (IllegalStateException error) {
                error.printStackTrace();
            }
        }

        /**
         * Same retry rule as flushPendingLogs: entries leave the queue only after a successful
         * send, and the first failure keeps the rest in order.
         */
        private void flushPendingExceptions() {
            if (pendingExceptions.isEmpty()) {
                return;
            }

            try {
                Iterator<PendingException> iterator = pendingExceptions.iterator();
                while (iterator.hasNext()) {
                    PendingException msg = iterator.next();
                    sendExceptionMessage(msg.msg, msg.logLevel);
                    iterator.remove();
                }
            } catch (IllegalStateException error) {
                error.printStackTrace();
            }
        }

        /**
         * Callers catch only IllegalStateException from here; any other exception from the logger
         * propagates to them.
         */
        private void logToApm(String key, String value) throws IllegalStateException {
            AppContextHolder.get().getLogger().addCustomEvent("apm", key, value);
        }

        private void sendExceptionMessage(ExceptionMessage exceptionMessage, int logLevel) throws IllegalStateException {
            // The message is serialised with the shared gson instance; the log level is the
            // event's type.
            AppContextHolder.get().getLogger().addExceptionEvent(
                    ExceptionEvent
                            .builder()
                            .setCommonParams(CommonParams.builder().build())
                            .setMessage(gson.toJson(exceptionMessage))
                            .setType(logLevel)
                            .build()
            );
        }
    }
}
