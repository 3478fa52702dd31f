package app.im.dispatch;

import app.chat.sync.ResultCallback;

import io.reactivex.functions.Consumer;

/**
 * Hands a result to a callback's onSuccess; a null callback is ignored.
 */
public class ResultConsumer<T> implements Consumer<T> {

    public final ResultCallback<T> callback;

    public ResultConsumer(ResultCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(T result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
