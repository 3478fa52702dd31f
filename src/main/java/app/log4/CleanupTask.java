/*
 * Runnable wrapper that lets the tracer config's cleanWorkFolders be handed to a thread or
 * executor; it reads the config only when run.
 */
package app.log4;

/**
 * 清理日志任务
 */
public class CleanupTask implements Runnable {
    public final FileTracer2 fileTracer;

    public CleanupTask(FileTracer2 fileTracer) {
        this.fileTracer = fileTracer;
    }

    @Override
    public void run() {
        fileTracer.getConfig().cleanWorkFolders();
    }
}
