/*
 * Runnable that holds one message and passes it to FileLog.appendLog when run.
 */
package app.log3;

/**
 * 日志写入任务
 *
 */
public final class LogWriteTask implements Runnable {
    public final String message;

    public LogWriteTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        FileLog.appendLog(message);
    }
}
