package app.im.dispatch;

import java.util.List;

import app.message.model.ChatMessage;

/**
 * Main-thread task that hands the synced messages to the manager's listeners with the resolved
 * status (1 added, 2 changed, 3 removed).
 */
public class DispatchStatusTask implements Runnable {
    public final MessageSyncListener listener;
    public final int status;
    public final List<ChatMessage> messages;

    public DispatchStatusTask(MessageSyncListener listener, int status, List<ChatMessage> messages) {
        this.listener = listener;
        this.status = status;
        this.messages = messages;
    }

    @Override
    public void run() {
        ImManagerInternal.dispatchToListenersStatic(listener.manager, status, messages);
    }
}
