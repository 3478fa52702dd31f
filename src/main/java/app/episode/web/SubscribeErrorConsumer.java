/*
 * Handles a failed subscribe request started by SubscribeRunnable by passing the error and a
 * subscription-failed retry message to NetworkErrors.showError.
 */
package app.episode.web;

import app.util2.NetworkErrors;

import io.reactivex.functions.Consumer;

public class SubscribeErrorConsumer implements Consumer<Throwable> {
    public final SubscribeRunnable subscribeRunnable;

    public SubscribeErrorConsumer(SubscribeRunnable subscribeRunnable) {
        this.subscribeRunnable = subscribeRunnable;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        NetworkErrors.showError(throwable, "订阅失败，请重试");
    }
}
