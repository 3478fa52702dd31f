/*
 * Reports a failed subscribe request by passing the throwable and a fixed retry message to
 * NetworkErrors.showError; the buttons and podcast item stay as they were.
 */
package app.column.presenter.helper;

import app.util2.NetworkErrors;

import io.reactivex.functions.Consumer;

public class SubscribeErrorConsumer implements Consumer<Throwable> {

    public final SubscribeTask subscribeTask;

    public SubscribeErrorConsumer(SubscribeTask subscribeTask) {
        this.subscribeTask = subscribeTask;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        NetworkErrors.showError(throwable, "订阅失败，请重试");
    }
}
