/*
 * Maps a ChatMessage to a (targetType, target) pair, the pair order that PairCollector gathers and
 * MsgSeqInfoCache.getSeqInfoMap reads.
 */
package app.message.receipt;

import android.util.Pair;

import app.message.model.ChatMessage;

import io.reactivex.functions.Function;

public class TargetKeyMapper implements Function<ChatMessage, Pair<Integer, String>> {

    public final ConversationManager manager;

    public TargetKeyMapper(ConversationManager manager) {
        this.manager = manager;
    }

    @Override
    public Pair<Integer, String> apply(ChatMessage message) throws Exception {
        return new Pair<>(message.getTargetType(), message.getTarget());
    }
}
