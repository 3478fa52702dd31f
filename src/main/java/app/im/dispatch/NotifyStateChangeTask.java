/*
 * Runnable posted by ConversationStateListener that dispatches its matched receipt messages to the
 * manager's listeners with update type 2.
 */
package app.im.dispatch;

import java.util.List;

public class NotifyStateChangeTask implements Runnable {
    public final ConversationStateListener listener;
    public final List messages;

    public NotifyStateChangeTask(ConversationStateListener listener, List messages) {
        this.listener = listener;
        this.messages = messages;
    }

    @Override
    public void run() {
        ImManagerInternal.dispatchToListenersStatic(listener.manager, 2, messages);
    }
}
