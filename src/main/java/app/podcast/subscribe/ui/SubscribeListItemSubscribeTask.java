/*
 * Runnable run through the login check: builds the subscribe request for the list item's itemId
 * with SubscriptionHelper2 and subscribes the accept and error callbacks, each given this task so
 * they can reach the presenter via clickListener.
 */
package app.podcast.subscribe.ui;

import app.podcast.sayhi.listener.SubscriptionHelper2;

public class SubscribeListItemSubscribeTask implements Runnable {
    public final SubscribeListItemSubscribeClickListener clickListener;

    public SubscribeListItemSubscribeTask(SubscribeListItemSubscribeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        SubscriptionHelper2.buildSubscribeRequest(clickListener.presenter.item.itemId)
                .subscribe(new SubscribeListItemSubscribeAccept(SubscribeListItemSubscribeTask.this)
                        , new SubscribeListItemSubscribeError(SubscribeListItemSubscribeTask.this));
    }
}
