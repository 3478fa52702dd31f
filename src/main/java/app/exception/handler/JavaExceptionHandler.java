package app.exception.handler;

import android.util.Log;

import androidx.annotation.NonNull;

import com.kwai.breakpad.message.ExceptionMessage;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.crash.SdkFacade;
import app.exception.handler.log.Logger;
import app.io.FileCopier;
import warpper.CrashType;

/**
 * Java crashes (handed over by {@link ExceptionReporter}): each is written to the dump folder given
 * to init (the stack trace as the dump, the message as JSON, and the common side files), and
 * uploaded at once when the config asks for it; the dumps left are uploaded on a later start.
 */
public final class JavaExceptionHandler extends ExceptionHandler {
    private static final JavaExceptionHandler INSTANCE = new JavaExceptionHandler();

    private JavaExceptionHandler() {
    }

    public static JavaExceptionHandler getInstance() {
        return INSTANCE;
    }

    public void init(File dumpDir) {
        mDumpDir = dumpDir;
        if (!mDumpDir.exists()) {
            mDumpDir.mkdirs();
        }
    }

    /** Runs on the crashing thread. Before init there is no dump folder, and nothing is written. */
    public void handleException(Throwable throwable, ExceptionMessage message) throws Exception {
        if (mDumpDir == null) {
            Logger.getInstance().log("java crash before init: " + throwable);
            return;
        }
        message.mThreadName = Thread.currentThread().getName();
        message.mLogUUID = FILE_NAME_BASE;
        DumpOutput output = ExceptionHandlerManager.Holder.INSTANCE.getDumpOutput();
        if (output != null) {
            message = output.buildExceptionMessage(throwable, message);
        } else {
            FileUtil.fillBaseInfo(throwable, message, null);
        }
        callCustomCallback(message, CrashType.JAVA_CRASH);

        mDumpFile = new File(mDumpDir, FILE_NAME_BASE + ExceptionUploader.DUMP_EXT);
        mMessageFile = new File(mDumpDir, FILE_NAME_BASE + ExceptionUploader.MSG_EXT);
        FileCopier.writeString(mDumpFile, Log.getStackTraceString(throwable));
        MessageFiles.write(message, mMessageFile);
        outputCommonMessage();
        backupLogFiles(mDumpFile);

        if (SdkFacade.config != null && SdkFacade.config.isSyncInTime() && getUploader() != null) {
            CountDownLatch latch = new CountDownLatch(1);
            reportException(new File[]{mDumpFile}, latch);
            latch.await(EXCEPTION_HANDLE_TIMEOUT, TimeUnit.SECONDS);
        }
    }

    @Override
    public void reportException(@NonNull File[] dumpFiles, @NonNull CountDownLatch latch) {
        JavaExceptionUploader uploader = new JavaExceptionUploader();
        uploader.setUploader(getUploader());
        for (File dump : dumpFiles) {
            uploader.uploadException(dump, latch);
        }
    }
}
