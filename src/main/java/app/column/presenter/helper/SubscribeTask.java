/*
 * When run, builds the subscribe request for the presenter's podcast id and subscribes to it,
 * routing the result to SubscribeSuccessConsumer and errors to SubscribeErrorConsumer.
 */
package app.column.presenter.helper;

import app.podcast.sayhi.listener.SubscriptionHelper2;

public class SubscribeTask implements Runnable {

    public final SubscribeClickListener clickListener;

    public SubscribeTask(SubscribeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        SubscriptionHelper2.buildSubscribeRequest(clickListener.presenter.podcastItem.itemId).subscribe(new SubscribeSuccessConsumer(this), new SubscribeErrorConsumer(this));
    }
}
