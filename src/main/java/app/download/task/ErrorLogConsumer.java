package app.download.task;

import app.logging.LogManager;

import io.reactivex.functions.Consumer;

public class ErrorLogConsumer implements Consumer<Throwable> {

    public final DownloadManager2 manager;

    public ErrorLogConsumer(DownloadManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Throwable t) throws Exception {
        // Logs the full stack trace under DownloadManager2.TAG; nothing else happens with the
        // error.
        LogManager.log(16, android.util.Log.getStackTraceString(t), DownloadManager2.TAG, new Object[0]);
    }
}
