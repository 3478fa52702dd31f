package app.message.client;

import app.message.keyvalue.ConversationBiz;

/**
 * A sub-business session (target type 8, target = the sub-business) was removed: the
 * conversations stored for that sub-business go with it.
 */
public class ConversationRemoveTask implements Runnable {
    public final MessageClient client;
    public final String subBiz;

    public ConversationRemoveTask(MessageClient client, String subBiz) {
        this.client = client;
        this.subBiz = subBiz;
    }

    @Override
    public void run() {
        ConversationBiz.get(subBiz).clearAll();
    }
}
