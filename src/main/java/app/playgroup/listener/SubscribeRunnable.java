/*
 * Executed after the login check from SubscribeClickListener: builds the subscribe request for the
 * podcast's item id, and subscribes SubscribeSuccessConsumer and SubscribeErrorConsumer to it.
 */
package app.playgroup.listener;

import app.podcast.sayhi.listener.SubscriptionHelper2;

public class SubscribeRunnable implements Runnable{

    public final SubscribeClickListener subscribeClickListener;

    public SubscribeRunnable(SubscribeClickListener subscribeClickListener) {
        this.subscribeClickListener = subscribeClickListener;
    }

    @Override
    public void run() {
        SubscriptionHelper2.buildSubscribeRequest(subscribeClickListener.presenter.playGroupInfo.podcast.itemId)
                .subscribe(new SubscribeSuccessConsumer(this), new SubscribeErrorConsumer(this));

    }

}
