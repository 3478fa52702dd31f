package app.chat.sync;

import io.reactivex.functions.Consumer;

/**
 * Success of a request: the callback hears it (a null callback is skipped).
 */
public class DeleteSuccessConsumer implements Consumer<Object> {

    public final KwaiIMManager manager;
    public final SuccessCallback callback;

    public DeleteSuccessConsumer(KwaiIMManager manager, SuccessCallback callback) {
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
