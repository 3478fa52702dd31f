package app.download.task;

import app.logging.LogManager;

import io.reactivex.functions.Consumer;

public class ErrorLogConsumer implements Consumer<Throwable> {

    public final AudioDownloadManager manager;

    public ErrorLogConsumer(AudioDownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Throwable t) throws Exception {
        // Logs the full stack trace under AudioDownloadManager.TAG; nothing else happens with the
        // error.
        LogManager.log(16, android.util.Log.getStackTraceString(t), AudioDownloadManager.TAG, new Object[0]);
    }
}
