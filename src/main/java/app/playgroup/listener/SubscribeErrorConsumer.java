/*
 * Error callback of the subscribe request from SubscribeRunnable; it reports the throwable through
 * NetworkErrors.showError with a fixed message asking the user to try again.
 */
package app.playgroup.listener;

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
