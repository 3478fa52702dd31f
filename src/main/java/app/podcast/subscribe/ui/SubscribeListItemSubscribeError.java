/*
 * Error callback for a list item's subscribe request: passes the throwable and a fixed retry
 * prompt to NetworkErrors.showError, leaving the buttons and the item's subscribed flag unchanged.
 */
package app.podcast.subscribe.ui;

import app.util2.NetworkErrors;
import io.reactivex.functions.Consumer;

public class SubscribeListItemSubscribeError implements Consumer<Throwable> {
    public final SubscribeListItemSubscribeTask task;

    public SubscribeListItemSubscribeError(SubscribeListItemSubscribeTask task) {
        this.task = task;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        NetworkErrors.showError(throwable, "订阅失败，请重试");
    }
}
