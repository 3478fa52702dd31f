/*
 * Runnable that logs the subBiz, target and type, then passes flag for that conversation to
 * setConversationState on the subBiz's MessageClient.
 */
package app.im.dispatch;

import app.message.client.MessageClient;
import app.chat.session.util.Logger2;

public class UnreadCountCleaner implements Runnable {
    private final ConversationManager manager;
    private final String target;
    private final int targetType;
    private final boolean flag;

    public UnreadCountCleaner(ConversationManager manager, String target, int targetType, boolean flag) {
        this.manager = manager;
        this.target = target;
        this.targetType = targetType;
        this.flag = flag;
    }

    @Override
    public void run() {
        Logger2.d("cleanUnreadCount " + ConversationManager.getSubBiz(manager) + " : " + this.target + " : " + this.targetType);
        MessageClient client = MessageClient.get(ConversationManager.getSubBiz(manager));
        client.setConversationState(target, targetType, flag);
    }
}
