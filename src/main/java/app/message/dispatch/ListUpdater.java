package app.message.dispatch;

import java.util.List;

import app.message.model.ChatMessage;
import io.reactivex.functions.Function;

/**
 * Puts the fetched messages in the order of the requested seq ids.
 */
public class ListUpdater implements Function<List<ChatMessage>, List<ChatMessage>> {
    private final List<Long> seqIds;

    public ListUpdater(List<Long> seqIds) {
        this.seqIds = seqIds;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<ChatMessage> apply(List<ChatMessage> messages) throws Exception {
        return ConversationSession.sortBySeqIndex(seqIds, messages);
    }
}
