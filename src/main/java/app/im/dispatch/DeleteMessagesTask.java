/*
 * Runnable that tells the ConversationSyncer for the manager's subBiz that categoryId changed; it
 * changes no local state itself.
 */
package app.im.dispatch;

import app.chat.sync.ConversationSyncer;

public class DeleteMessagesTask implements Runnable {
    private final ConversationManager manager;
    private final int categoryId;

    public DeleteMessagesTask(ConversationManager manager, int categoryId) {
        this.manager = manager;
        this.categoryId = categoryId;
    }

    @Override
    public void run() {
        ConversationSyncer.getInstance(ConversationManager.getSubBiz(this.manager)).onCategoryChanged(this.categoryId);
    }
}
