/*
 * Runnable passed to the login check: it sends the unsubscribe request for the presenter's current
 * item id and routes the result to the success or error consumer, each given this task.
 */
package app.channel.subscribe;

import app.podcast.sayhi.listener.SubscriptionHelper2;

public class UnsubscribeTask implements Runnable {
    public final UnsubscribeClickListener clickListener;

    public UnsubscribeTask(UnsubscribeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        SubscriptionHelper2.buildUnsubscribeRequest(clickListener.presenter.subscribeItem.itemId)
                .subscribe(new UnsubscribeSuccessConsumer(this),
                        new UnsubscribeErrorConsumer(this));
    }
}
