/*
 * Error callback for a recommended podcast's unsubscribe request: shows the throwable with a fixed
 * retry prompt through NetworkErrors.showError, leaving the buttons and the model unchanged.
 */
package app.podcast.subscribe.ui;

import app.util2.NetworkErrors;
import io.reactivex.functions.Consumer;

public class SubscribeRecommendUnsubscribeError implements Consumer<Throwable> {
    public final SubscribeRecommendUnsubscribeTask task;

    public SubscribeRecommendUnsubscribeError(SubscribeRecommendUnsubscribeTask task) {
        this.task = task;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        NetworkErrors.showError(throwable, "取消订阅失败，请重试");
    }
}
