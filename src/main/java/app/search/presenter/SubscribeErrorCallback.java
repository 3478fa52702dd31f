/*
 * Error consumer of the subscribe request: each failure throwable goes to NetworkErrors.showError
 * with the message 订阅失败，请重试 (subscribe failed, please retry).
 */
package app.search.presenter;

import app.util2.NetworkErrors;

import io.reactivex.functions.Consumer;

public class SubscribeErrorCallback implements Consumer<Throwable> {

    public final PodcasterSubscribeTask task;

    public SubscribeErrorCallback(PodcasterSubscribeTask task) {
        this.task = task;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {

        NetworkErrors.showError(throwable, "订阅失败，请重试");
    }
}
