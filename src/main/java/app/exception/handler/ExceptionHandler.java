/*
 * Base for crash handlers: it writes side files next to a crash dump, runs the app's crash
 * callback with a time limit, and sends leftover dumps. Every side file is named FILE_NAME_BASE,
 * an optional index suffix and an ExceptionUploader extension, and is written into mDumpDir, so
 * mDumpDir must exist before outputCommonMessage runs. Content comes from the DumpOutput held by
 * ExceptionHandlerManager, except the memory maps, which are copied from /proc. Subclasses supply
 * reportException, which uploadRemainingExceptions calls with a latch it then waits on.
 */
package app.exception.handler;

import android.os.Build;

import com.google.common.collect.ImmutableList;
import com.kwai.breakpad.AnrHandler;
import com.kwai.breakpad.message.ExceptionMessage;
import com.velbeno.utility.SystemUtil;

import app.crash.SdkFacade;
import app.common.utility.io.FileCopier;

import androidx.annotation.NonNull;

import app.helper.StringUtils2;

import warpper.CrashType;

import java.io.File;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;


public abstract class ExceptionHandler {
    public static final String TAG = "ExceptionHandler";

    public static final ImmutableList<String> LIBRARYS = ImmutableList.of("c++_shared", "kscutils", "native-crash-handler");

    public File mDumpDir;

    public File mDumpFile;
    public File mMessageFile;
    public File mLogFile;

    /**
     * Shared by all handlers; stays null unless initBackupDir created the directory, and
     * backupLogFiles does nothing while it is null.
     */
    public static File sBackupDir;

    /**
     * In seconds; callCustomCallback waits this long for the crash callback before cancelling it.
     */
    public static final int EXCEPTION_HANDLE_TIMEOUT = 3;

    /**
     * uploadRemainingExceptions acts only when more than this many .dump files are waiting, so 3
     * or more.
     */
    public static final int REAL_TIME_UPLOAD_THRESHOLD = 2;
    /**
     * Random per run, because the static initializer runs once per class load, so every side file
     * written in one run shares this base.
     */
    public static final String FILE_NAME_BASE = UUID.randomUUID().toString();
    public static final String LIFE_CYCLE_BEGIN = "------  Life Cycle Begin ------\n";
    public static final String CLICK_BEGIN = "------  Click Begin ------\n";
    public static final File MAPPING_FILE = new File("/proc/self/maps");
    public static final File S_MAPPING_FILE = new File("/proc/self/smaps");

    /**
     * Created lazily and discarded at the end of each callCustomCallback call, so each call gets a
     * fresh single thread.
     */
    public static ExecutorService callbackExecutor;


    public Uploader mUploader;

    public abstract void reportException(@NonNull File[] dumpFiles, @NonNull CountDownLatch latch);

    public final Uploader getUploader() {
        return mUploader;
    }

    public final void setUploader(Uploader uploader) {
        mUploader = uploader;
    }

    /**
     * Sets sBackupDir only when the directory did not exist and mkdirs created it; an existing
     * directory leaves sBackupDir unchanged.
     */
    public static void initBackupDir(File backupDir) {
        if (!backupDir.exists() && backupDir.mkdirs()) {
            sBackupDir = backupDir;
        }
    }

    @SuppressWarnings("unused")
    public static void callCustomCallback(final ExceptionMessage message, final CrashType type) {
        // Does nothing without SdkFacade.config, leaving mCustomMsg as it was.
        if (SdkFacade.config != null) {
            final CustomMessageBuilder builder = new CustomMessageBuilder();
            if (callbackExecutor == null) {
                callbackExecutor = Executors.newSingleThreadExecutor();
            }
            Future<?> future = callbackExecutor.submit(() ->
                    SdkFacade.config.getCrashCallback().handleCrash(builder, type)
            );
            try {
                // 超时后仍未完成则取消回调
                callbackExecutor.shutdown();
                // shutdown refuses new tasks without stopping the running callback, so
                // awaitTermination returns true exactly when the callback ended within the limit.
                boolean isCancel = !callbackExecutor.awaitTermination(EXCEPTION_HANDLE_TIMEOUT, TimeUnit.SECONDS);
                if (isCancel && !future.isDone()) {
                    future.cancel(true);
                }
            } catch (InterruptedException e) {
                //ignore
            } finally {
                callbackExecutor.shutdown();
                // Nulling the field makes the next call create a new executor, since a shut-down
                // executor rejects submissions.
                callbackExecutor = null;
            }
            // Whatever the callback appended to the builder before finishing or being cancelled
            // becomes the custom message.
            message.mCustomMsg = builder.toString();
        }
    }

    public void uploadRemainingExceptions() {
        // mDumpDir must be set here; listFiles returns null if the directory is missing or
        // unreadable, which the next check handles.
        File[] dumpFiles = mDumpDir.listFiles(pathname -> pathname.getName().endsWith(ExceptionUploader.DUMP_EXT));

        if (dumpFiles == null || dumpFiles.length <= REAL_TIME_UPLOAD_THRESHOLD) {
            return;
        }
        // One count per dump file, e.g. 4 files give a count of 4; the wait below is capped at one
        // second, so this returns after about a second even if the latch never reaches zero.
        CountDownLatch latch = new CountDownLatch(dumpFiles.length);
        reportException(dumpFiles, latch);
        try {
            latch.await(1, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Index -1, as used by outputCommonMessage(), gives FILE_NAME_BASE plus .act; a non-negative
     * index inserts a suffix built by StringUtils2.joinWithIndex from "-" and the index, so
     * several crashes in one run get distinct files. The other output methods name their files the
     * same way.
     */
    private void outputActivityHistoryToFile(int index) {
        if (mDumpDir != null && mDumpDir.exists()) {
            final String afterStr = (index < 0) ? "" : StringUtils2.joinWithIndex("-", index);
            File activityHistoryFile = new File(mDumpDir, StringUtils2.join(new StringBuilder(), FILE_NAME_BASE, afterStr, ExceptionUploader.ACT_EXT));
            ExceptionHandlerManager.Holder.INSTANCE.getDumpOutput().writeActivityHistory(activityHistoryFile);
        }
    }

    private void outputBitmapInfoToFile(int index) {
        if (mDumpDir != null && mDumpDir.exists()) {
            final String afterStr = (index < 0) ? "" : StringUtils2.joinWithIndex("-", index);
            File bitmapInfoFile = new File(mDumpDir, StringUtils2.join(new StringBuilder(), FILE_NAME_BASE, afterStr, ExceptionUploader.BITMAP_EXT));
            ExceptionHandlerManager.Holder.INSTANCE.getDumpOutput().writeBitmapInfo(bitmapInfoFile);
        }
    }

    private void outputClientLogToFile(int index) {
        if (mDumpDir != null && mDumpDir.exists()) {
            final String afterStr = (index < 0) ? "" : StringUtils2.joinWithIndex("-", index);
            File clientLogFile = new File(mDumpDir, StringUtils2.join(new StringBuilder(), FILE_NAME_BASE, afterStr, ExceptionUploader.CLOG_EXT));
            ExceptionHandlerManager.Holder.INSTANCE.getDumpOutput().writeClientLog(clientLogFile);
        }
    }

    /**
     * Copies /proc/self/smaps of the current process into a .smap file; a read or write
     * IOException is printed and that file is skipped.
     */
    private void outputMappingStatToFile(int index) {
        if (mDumpDir != null && mDumpDir.exists()) {
            final String afterStr = (index < 0) ? "" : StringUtils2.joinWithIndex("-", index);
            File mappingFile = new File(mDumpDir, StringUtils2.join(new StringBuilder(), FILE_NAME_BASE, afterStr, ExceptionUploader.SMAP_EXT));
            try {
                byte[] content = FileCopier.readBytes(S_MAPPING_FILE);
                FileUtil.writeBytes(mappingFile, content);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as outputMappingStatToFile but copies /proc/self/maps into a .map file.
     */
    private void outputMappingToFile(int index) {
        if (mDumpDir != null && mDumpDir.exists()) {
            final String afterStr = (index < 0) ? "" : StringUtils2.joinWithIndex("-", index);
            File mappingFile = new File(mDumpDir, StringUtils2.join(new StringBuilder(), FILE_NAME_BASE, afterStr, ExceptionUploader.MAP_EXT));
            try {
                byte[] content = FileCopier.readBytes(MAPPING_FILE);
                FileUtil.writeBytes(mappingFile, content);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only reached from outputCommonMessage when the handler is not an AnrHandler.
     */
    private void outputScreenshotToFile(int index) {
        if (mDumpDir != null && mDumpDir.exists()) {
            final String afterStr = (index < 0) ? "" : StringUtils2.joinWithIndex("-", index);
            File screenshotFile = new File(mDumpDir, StringUtils2.join(new StringBuilder(), FILE_NAME_BASE, afterStr, ExceptionUploader.JPG_EXT));
            ExceptionHandlerManager.Holder.INSTANCE.getDumpOutput().writeScreenshot(screenshotFile);
        }
    }

    /**
     * Copies the dump file's grandparent directory, the folder holding the dump directory and its
     * sibling folders, into sBackupDir; without a backup directory it returns at once, and copy
     * failures are only printed.
     */
    public void backupLogFiles(File dump) {
        if (sBackupDir == null) {
            return;
        }
        try {
            dump.getParentFile().getParentFile().getAbsolutePath();
            FileCopier.copyDirectory(dump.getParentFile().getParentFile(), sBackupDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Writes the side files without an index suffix.
     */
    public final void outputCommonMessage() {
        outputCommonMessage(-1);
    }


    /**
     * Each writer returns quietly when mDumpDir is null or missing, so in that case this writes
     * nothing.
     */
    public final void outputCommonMessage(int index) {
        outputActivityHistoryToFile(index);
        outputMappingToFile(index);
        outputMappingStatToFile(index);
        outputClientLogToFile(index);
        outputBitmapInfoToFile(index);
        if ((!(this instanceof AnrHandler)) && SystemUtil.aboveApiLevel(Build.VERSION_CODES.LOLLIPOP)) {
            // 5.0 以下暂时用不了这个接口
            outputScreenshotToFile(index);
        }
    }
}
