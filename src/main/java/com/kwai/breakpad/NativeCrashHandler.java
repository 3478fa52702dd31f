package com.kwai.breakpad;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import app.exception.handler.ExceptionHandler;
import app.exception.handler.NativeExceptionUploader;

/**
 * Native crashes: their dumps are kept in the dump folder given to init and uploaded from there.
 * Catching the signal itself needs the native handler library, which this build does not ship, so
 * only dumps already in the folder are reported.
 */
public final class NativeCrashHandler extends ExceptionHandler {
    private static final NativeCrashHandler INSTANCE = new NativeCrashHandler();

    public boolean useEarlyCrash;
    public String earlyCrashIgnoreVersion;

    private NativeCrashHandler() {
    }

    public static NativeCrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(File dumpDir, boolean useEarlyCrash, String earlyCrashIgnoreVersion) {
        mDumpDir = dumpDir;
        if (!mDumpDir.exists()) {
            mDumpDir.mkdirs();
        }
        this.useEarlyCrash = useEarlyCrash;
        this.earlyCrashIgnoreVersion = earlyCrashIgnoreVersion;
    }

    @Override
    public void reportException(@NonNull File[] dumpFiles, @NonNull CountDownLatch latch) {
        NativeExceptionUploader uploader = new NativeExceptionUploader();
        uploader.setUploader(getUploader());
        for (File dump : dumpFiles) {
            uploader.uploadException(dump, latch);
        }
    }
}
