/*
 * Callback with a single method, called when a sync is done.
 */
package app.message.client;

public interface SyncCallback {
    void onSyncDone();
}
