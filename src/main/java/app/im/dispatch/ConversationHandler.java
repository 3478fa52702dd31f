/*
 * Throttles conversation syncs on the Looper it is given. Message 1 asks for a sync, and message 3
 * runs one. Message 1 queues message 3 on the manager's handler, delayed until the stored
 * last-sync time. Message 3 moves that time one second ahead, then hands arg1, arg2 and the List
 * in obj to ConversationManager.syncMessages.
 */
package app.im.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

public class ConversationHandler  extends Handler {
    private final ConversationManager manager;

    public ConversationHandler(ConversationManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // Schedule a sync (message 3) unless one is already queued, no earlier than the stored time.
                if (!ConversationManager.getHandler(manager).hasMessages(3)) {
                    // The stored time is the earliest moment the next sync may run. For example, a
                    // stored 11000 and a current 10400 give a 600 ms delay, and a time already
                    // past sends at once.
                    long delay = ConversationManager.getLastSyncTime(manager) - System.currentTimeMillis();
                    if (delay <= 0) {
                        ConversationManager.getHandler(manager).sendEmptyMessage(3);
                    } else {
                        ConversationManager.getHandler(manager).sendEmptyMessageDelayed(3, delay);
                    }
                }
                break;
            case 3:
                // This is set before syncing, so requests in the next second wait. A message 3
                // queued by case 1 is empty, with arg1 and arg2 of 0 and a null obj.
                ConversationManager.setLastSyncTime(manager, System.currentTimeMillis() + 1000);
                ConversationManager.syncMessages(manager, msg.arg1, msg.arg2, (List) msg.obj);
                break;
            default:
                break;
        }
    }
}
