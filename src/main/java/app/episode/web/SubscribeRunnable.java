/*
 * Sends a subscribe request for the podcast of the listener's presenter episode, routing the
 * response to SubscribeSuccessConsumer and any error to SubscribeErrorConsumer.
 */
package app.episode.web;

import app.podcast.sayhi.listener.SubscriptionHelper2;

public class SubscribeRunnable implements Runnable {
    public final SubscribeClickListener manager;

    public SubscribeRunnable(SubscribeClickListener manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        SubscriptionHelper2.buildSubscribeRequest(this.manager.presenter.episode.podcastItemId)
                .subscribe(new SubscribeSuccessConsumer(this), new SubscribeErrorConsumer(this));
    }
}
