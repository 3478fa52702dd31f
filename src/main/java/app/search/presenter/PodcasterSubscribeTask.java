/*
 * Runnable that builds a subscribe request for the presenter's podcaster item id through
 * SubscriptionHelper2 and subscribes SubscribeSuccessCallback and SubscribeErrorCallback to it;
 * the id is read when run executes.
 */
package app.search.presenter;

import app.podcast.sayhi.listener.SubscriptionHelper2;

public class PodcasterSubscribeTask implements Runnable {

    public final SubscribeClickListener listener;

    public PodcasterSubscribeTask(SubscribeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        SubscriptionHelper2.buildSubscribeRequest(listener.presenter.podcastModel.podcaster.itemId).subscribe(new SubscribeSuccessCallback(this), new SubscribeErrorCallback(this));
    }
}
