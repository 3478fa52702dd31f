/*
 * Runnable that ImportResultConsumer posts to the main looper one second after a non-empty commit
 * result; it calls ImportRefresher.refresh().
 */
package app.imageimport;

import app.push.notify.ImportRefresher;

public class DelayedCommitTask implements Runnable {
    public final ImportResultConsumer consumer;

    public DelayedCommitTask(ImportResultConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void run() {
        ImportRefresher.refresh();
    }
}
