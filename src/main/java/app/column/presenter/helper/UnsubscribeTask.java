/*
 * When run, builds the unsubscribe request for the presenter's podcast id and subscribes to it,
 * sending the result to UnsubscribeSuccessConsumer and errors to UnsubscribeErrorConsumer.
 */
package app.column.presenter.helper;

import app.podcast.sayhi.listener.SubscriptionHelper2;

public class UnsubscribeTask implements Runnable {

    public final UnsubscribeClickListener clickListener;

    public UnsubscribeTask(UnsubscribeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        SubscriptionHelper2.buildUnsubscribeRequest(clickListener.presenter.podcastItem.itemId).subscribe(new UnsubscribeSuccessConsumer(this), new UnsubscribeErrorConsumer(this));
    }
}
