package app.chat.sync;

import io.reactivex.functions.Consumer;

/**
 * Hands the fetched conversation seq to the callback.
 */
public class ConversationSeqConsumer implements Consumer<Long> {

    public final KwaiIMManager manager;
    public final ResultCallback<Long> callback;

    public ConversationSeqConsumer(KwaiIMManager manager, ResultCallback<Long> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void accept(Long seq) {
        if (callback != null) {
            callback.onSuccess(seq);
        }
    }
}
