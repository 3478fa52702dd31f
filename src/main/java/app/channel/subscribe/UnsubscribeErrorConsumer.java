/*
 * Error callback for UnsubscribeTask's request: passes the throwable to NetworkErrors.showError
 * together with an unsubscribe-failure message asking the user to retry.
 */
package app.channel.subscribe;

import app.util2.NetworkErrors;

import io.reactivex.functions.Consumer;

public class UnsubscribeErrorConsumer implements Consumer<Throwable> {
    public final UnsubscribeTask task;
    public UnsubscribeErrorConsumer(UnsubscribeTask task) {
        this.task = task;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        NetworkErrors.showError(throwable, "取消订阅失败，请重试");
    }
}
