package app.cache2;

/**
 * Reposted to the main looper so listener callbacks run on the UI thread.
 */
public class NotifyListenersTask implements Runnable {
    public final BaseSharedPreferences.PendingCommit pending;
    public final BaseSharedPreferences prefs;

    public NotifyListenersTask(BaseSharedPreferences prefs, BaseSharedPreferences.PendingCommit pending) {
        this.prefs = prefs;
        this.pending = pending;
    }

    @Override
    public void run() {
        prefs.notifyListeners(pending);
    }
}
