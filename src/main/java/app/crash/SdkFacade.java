/*
 * Static entry point that the host app calls in lifecycle order. attachBaseContext installs
 * CrashReporter. initialize stores the ExceptionParams in the shared config, optionally registers
 * services, and starts the reporter. onActivityCreated forwards only the first activity creation.
 * saveFile writes an app-supplied stream into the crash type's custom directory. The static config
 * set here is what the uploaders, SdkCommonParams and ServerConfig read.
 */
package app.crash;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.helper.StringUtils2;

import app.exception.handler.ExceptionHandler;
import app.exception.handler.util.EventLogger;
import app.exception.handler.util.FileDirUtils;
import app.common.utility.io.StreamUtils2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import warpper.CrashType;
import warpper.DirType;
import warpper.UploaderType;

public class SdkFacade {
    public static final String TAG = "EXInitializer";

    /**
     * Captured once, when the class is loaded.
     */
    public static final long loadTime = System.currentTimeMillis();

    public static ExceptionParams config;
    public static boolean initialized;
    public static boolean activityCreated;

    public static void attachBaseContext(Context context) {
        CrashReporter.getInstance().install(context);
    }

    public static void initialize(ExceptionParams exceptionParams) {
        // 仅仅初始化一次
        if (initialized) {
            return;
        }
        // Later calls are ignored even when given different params, so the first ExceptionParams
        // stays in config.
        initialized = true;

        config = exceptionParams;
        // Services are registered only for EVMERO uploads, and only when configAzerothLocally is
        // false. The registered provider reads config lazily, which is why config is assigned just
        // before this.
        if (config.uploaderType == UploaderType.EVMERO && !exceptionParams.configAzerothLocally) {
            ServiceInitializer.init();
        }

        CrashReporter.getInstance().onCreate();
        if (!exceptionParams.configRetrofitLocally) {
            SdkInitializer.init();
        }
    }

    /**
     * 在Activity的OnCreate中调用
     *
     * @param activity Activity with onCreate Lifecycle
     */
    public static void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activityCreated) {
            return;
        }
        // The flag is set only after this call returns, so if the call throws, the next activity
        // tries again.
        CrashReporter.getInstance().onFirstActivityCreated(activity, savedInstanceState);
        activityCreated = true;
    }
    /**
     * 提供接口服务，用于保存文件
     */
    public static String saveFile(CrashType crashType, String fileName, InputStream inputStream) throws IOException {
        // A null fileName is rejected with IllegalArgumentException. If the directory cannot be
        // created, save_file_error is logged with its path and an empty string is returned instead
        // of a path.
        if (fileName != null) {
            File fileDir = FileDirUtils.getCrashDir(crashType, DirType.CUSTOM, config.application,
                    config.crashRootDirName);
            if (StreamUtils2.ensureDir(fileDir)) {
                // The saved name is ExceptionHandler.FILE_NAME_BASE followed directly by fileName,
                // inside the custom directory for crashType.
                File saveFile = new File(fileDir, StringUtils2.append(new StringBuilder(),
                        ExceptionHandler.FILE_NAME_BASE, "", fileName));
                StreamUtils2.writeStream(inputStream, saveFile);
                return saveFile.getAbsolutePath();
            } else {
                EventLogger.getInstance().log("save_file_error", StringUtils2.newBuilder("")
                        .append(fileDir.getAbsolutePath()).toString());
                return "";
            }
        } else {
            throw new IllegalArgumentException("fileName should not be null!!!");
        }
    }
}
