/*
 * Error callback for a list item's unsubscribe request: hands the throwable and a fixed retry
 * prompt to NetworkErrors.showError; the buttons and the item's subscribed flag stay as they were.
 */
package app.podcast.subscribe.ui;

import app.util2.NetworkErrors;
import io.reactivex.functions.Consumer;

public class SubscribeListItemUnsubscribeError implements Consumer<Throwable> {
    public final SubscribeListItemUnsubscribeClickListener clickListener;

    public SubscribeListItemUnsubscribeError(SubscribeListItemUnsubscribeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        NetworkErrors.showError(throwable, "取消订阅失败，请重试");
    }
}
