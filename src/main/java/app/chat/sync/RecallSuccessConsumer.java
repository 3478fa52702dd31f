package app.chat.sync;

import io.reactivex.functions.Consumer;

/**
 * Success of a request: the callback hears it (a null callback is skipped).
 */
public class RecallSuccessConsumer implements Consumer<Object> {

    public final KwaiIMManager manager;
    public final SuccessCallback callback;

    public RecallSuccessConsumer(KwaiIMManager manager, SuccessCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void accept(Object result) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
