/*
 * With needInit true, it asks ClientSeqTracker to sync logged-in sub-bizs, then sessions, then
 * flush pending tasks, in that order. With false, run does nothing.
 */
package app.message.client;

public class InitTask implements Runnable {

    public final SendAvailableListener sendAvailableListener;
    public final boolean needInit;

    public InitTask(SendAvailableListener sendAvailableListener, boolean needInit) {
        this.sendAvailableListener = sendAvailableListener;
        this.needInit = needInit;
    }

    @Override
    public void run() {
        if (needInit) {
            ClientSeqTracker.syncLoggedInSubBizs();
            ClientSeqTracker.syncSessions();
            ClientSeqTracker.flushPendingTasks();
        }
    }
}
