/*
 * Declares the hooks the crash handlers call to build an exception message and to write bitmap,
 * screenshot, client log and activity history files.
 */
package app.exception.handler;

import com.kwai.breakpad.message.ExceptionMessage;

import androidx.annotation.Nullable;

import java.io.File;

public interface DumpOutput {
    ExceptionMessage buildExceptionMessage(@Nullable Throwable throwable, @Nullable ExceptionMessage msg);

    void writeBitmapInfo(File bitmapFile);
    void writeScreenshot(File screenShotFile);
    void writeClientLog(File clientLog);
    void writeActivityHistory(File activityFile);
}
