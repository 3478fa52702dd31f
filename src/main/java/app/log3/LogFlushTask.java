/*
 * Runnable that calls FileLog.exportLogs on whichever thread runs it.
 */
package app.log3;

/**
 * 日志搬家任务
 *
 */
public final class LogFlushTask implements Runnable {
    @Override
    public void run() {
        FileLog.exportLogs();
    }
}
