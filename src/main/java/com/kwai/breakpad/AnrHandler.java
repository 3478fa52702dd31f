package com.kwai.breakpad;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import app.exception.handler.AnrExceptionUploader;
import app.exception.handler.ExceptionHandler;

/**
 * ANRs: their dumps are kept in the dump folder given to init and uploaded from there. Catching
 * the ANR signal itself needs the native handler library, which this build does not ship, so only
 * dumps already in the folder are reported.
 */
public final class AnrHandler extends ExceptionHandler {
    private static final AnrHandler INSTANCE = new AnrHandler();

    private AnrHandler() {
    }

    public static AnrHandler getInstance() {
        return INSTANCE;
    }

    public void init(File dumpDir) {
        mDumpDir = dumpDir;
        if (!mDumpDir.exists()) {
            mDumpDir.mkdirs();
        }
    }

    @Override
    public void reportException(@NonNull File[] dumpFiles, @NonNull CountDownLatch latch) {
        AnrExceptionUploader uploader = new AnrExceptionUploader();
        uploader.setUploader(getUploader());
        for (File dump : dumpFiles) {
            uploader.uploadException(dump, latch);
        }
    }
}
