package app.chat.sync;

import androidx.annotation.Nullable;

import java.util.Set;

/**
 * Result of a conversation lookup in which conversations whose target is excluded count as not
 * found (null).
 */
public class ConversationFilterCallback extends ResultCallback<Conversation> {

    public final KwaiIMManager manager;
    public final Set<String> excludes;
    public final ResultCallback<Conversation> callback;

    public ConversationFilterCallback(KwaiIMManager manager, @Nullable Set<String> excludes,
            ResultCallback<Conversation> callback) {
        this.manager = manager;
        this.excludes = excludes;
        this.callback = callback;
    }

    @Override
    public void onSuccess(@Nullable Conversation conversation) {
        if (callback == null) {
            return;
        }
        if (conversation != null && excludes != null && excludes.contains(conversation.getTarget())) {
            callback.onSuccess(null);
        } else {
            callback.onSuccess(conversation);
        }
    }

    @Override
    public void onError(int code, String message) {
        if (callback != null) {
            callback.onError(code, message);
        }
    }
}
