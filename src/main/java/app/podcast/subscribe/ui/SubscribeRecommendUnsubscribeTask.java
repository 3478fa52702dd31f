/*
 * Runnable run after the login check: calls the API service's unsubscribe for the clicked item's
 * id and subscribes the accept and error callbacks, each holding this task to reach the click
 * listener and presenter.
 */
package app.podcast.subscribe.ui;

import com.kuaishou.athena.KwaiApp;

public class SubscribeRecommendUnsubscribeTask implements Runnable {
    public final SubscribeRecommendUnsubscribeClickListener clickListener;

    public SubscribeRecommendUnsubscribeTask(SubscribeRecommendUnsubscribeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        KwaiApp.getApiService().unsubscribe(clickListener.subscribeItem.itemId).subscribe(new SubscribeRecommendUnsubscribeAccept(SubscribeRecommendUnsubscribeTask.this),
                new SubscribeRecommendUnsubscribeError(SubscribeRecommendUnsubscribeTask.this));
    }
}
