/*
 * Error callback for SubscribeTask's request: passes the throwable to NetworkErrors.showError
 * together with a subscribe-failure message asking the user to retry.
 */
package app.channel.subscribe;

import app.util2.NetworkErrors;

import io.reactivex.functions.Consumer;

public class SubscribeErrorConsumer implements Consumer<Throwable> {
    public final SubscribeTask task;
    public SubscribeErrorConsumer(SubscribeTask task) {
        this.task = task;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        NetworkErrors.showError(throwable, "订阅失败，请重试");
    }
}
