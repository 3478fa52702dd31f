/*
 * Error consumer that drops every Throwable it receives, neither logging nor rethrowing it.
 */
package app.download.task;

import io.reactivex.functions.Consumer;

public class IgnoreErrorConsumer implements Consumer<Throwable> {

    public final AudioDownloadManager manager;

    public IgnoreErrorConsumer(AudioDownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Throwable t) throws Exception {
    }
}
