/*
 * Runs the three upload passes of CrashReporter in a fixed order (Java crashes, then native
 * crashes, then ANRs) and afterwards stops the reporter's upload thread.
 */
package app.crash;

import app.exception.handler.util.EventLogger;

public class ExceptionHandlerTask implements Runnable {
    public final CrashReporter crashReporter;

    public ExceptionHandlerTask(CrashReporter crashReporter) {
        this.crashReporter = crashReporter;
    }

    @Override
    public void run() {
        try {
            // 1.处理非native crash
            crashReporter.uploadJavaCrash();

            // 2.处理native crash
            CrashReporter.runNativeCrashUpload(crashReporter);

            // 3.处理anr crash
            CrashReporter.runAnrUpload(crashReporter);
        } catch (NullPointerException e) {
            // A NullPointerException in any pass is logged and skips the passes after it. Other
            // exceptions propagate after the finally block.
            EventLogger.getInstance().logError("exception-handler-crash", e);
            e.printStackTrace();
        } finally {
            if (CrashReporter.getUploadThread(crashReporter) != null
                    && CrashReporter.getUploadThread(crashReporter).isAlive()) {
                // quitSafely still delivers the messages already due on the upload looper before
                // the thread stops.
                CrashReporter.getUploadThread(crashReporter).quitSafely();
            }
        }
    }
}
