/*
 * Error callback for a recommended podcast's subscribe request: shows the throwable with a fixed
 * retry prompt through NetworkErrors.showError, and changes neither the buttons nor the model.
 */
package app.podcast.subscribe.ui;

import app.util2.NetworkErrors;
import io.reactivex.functions.Consumer;

public class SubscribeRecommendSubscribeError implements Consumer<Throwable> {
    public final SubscribeRecommendSubscribeTask task;

    public SubscribeRecommendSubscribeError(SubscribeRecommendSubscribeTask task) {
        this.task = task;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        NetworkErrors.showError(throwable, "订阅失败，请重试");
    }
}
