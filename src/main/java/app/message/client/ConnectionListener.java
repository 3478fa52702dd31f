/*
 * Relays link lifecycle events to the shared ClientSeqTracker sync listener. A stop cancels it and
 * a start finishes it. A state change first disposes any pending sync task, then reports failure
 * with the code.
 */
package app.message.client;

public final class ConnectionListener implements app.chat.sync.ConnectionListener {
    @Override
    public void onStop() {
        if (ClientSeqTracker.syncListener != null)
            ClientSeqTracker.syncListener.onCancel();
    }

    @Override
    public void onStart() {
        if (ClientSeqTracker.syncListener != null) {
            ClientSeqTracker.syncListener.onFinish();
        }
    }

    @Override
    public void onStateChanged(boolean online, int code) {
        if (ClientSeqTracker.pendingSyncTask != null && !ClientSeqTracker.pendingSyncTask.isDisposed()) {
            ClientSeqTracker.pendingSyncTask.dispose();
        }
        // Reset to null in every case, so later checks see no pending task.
        ClientSeqTracker.pendingSyncTask = null;
        if (ClientSeqTracker.syncListener != null) {
            ClientSeqTracker.syncListener.onFailed(code);
        }
    }
}
