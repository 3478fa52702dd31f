/*
 * Runnable passed to the login check: it sends the subscribe request for the presenter's current
 * item id and routes the result to the success or error consumer, each given this task.
 */
package app.channel.subscribe;

import app.podcast.sayhi.listener.SubscriptionHelper2;

public class SubscribeTask implements Runnable {
    public final SubscribeClickListener clickListener;

    public SubscribeTask(SubscribeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        SubscriptionHelper2.buildSubscribeRequest(clickListener.presenter.subscribeItem.itemId)
                .subscribe(new SubscribeSuccessConsumer(this),
                        new SubscribeErrorConsumer(this));
    }
}
