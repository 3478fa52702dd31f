package app.cache2;

public class CommitTask implements Runnable {
    public final BaseSharedPreferences prefs;
    public final BaseSharedPreferences.PendingCommit pending;
    public final boolean waitForCompletion;

    public CommitTask(BaseSharedPreferences prefs, BaseSharedPreferences.PendingCommit pending, boolean waitForCompletion) {
        this.prefs = prefs;
        this.pending = pending;
        this.waitForCompletion = waitForCompletion;
    }

    @Override
    public void run() {
        // Writes are serialized on prefs.lock, separate from the monitor that guards the in-memory
        // map.
        synchronized (prefs.lock) {
            prefs.applyChangesToData(pending);
        }
        synchronized (prefs) {
            // Must follow the write so prepareCommit sees an editor still holding the old snapshot
            // and copies mData before mutating it.
            prefs.editorCount--;
        }
        // apply-style commits block this executor thread until the result is set, which keeps
        // queued writes in order.
        if (!waitForCompletion) {
            try {
                pending.latch.await();
            } catch (InterruptedException e) {
                // Ignore
            }
        }
    }
}
