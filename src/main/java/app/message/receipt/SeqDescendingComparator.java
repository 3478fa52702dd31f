/*
 * Orders Reminders by msgId, largest first, by comparing rather than subtracting: lhs 9 against
 * rhs 5 gives -1.
 */
package app.message.receipt;

import app.im.model.Reminder;

import java.util.Comparator;

public class SeqDescendingComparator implements Comparator<Reminder> {

    public final ConversationManager manager;

    public SeqDescendingComparator(ConversationManager manager) {
        this.manager = manager;
    }

    @Override
    public int compare(Reminder lhs, Reminder rhs) {
        if (lhs.msgId > rhs.msgId) {
            return -1;
        } else if (lhs.msgId < rhs.msgId) {
            return 1;
        } else {
            return 0;
        }
    }
}
