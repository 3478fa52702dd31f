/*
 * Runnable passed to the login check: calls the API service's subscribe for the item's id and
 * attaches the accept and error callbacks, handing them this task so they can read clickListener
 * and loggedIn.
 */
package app.podcast.subscribe.ui;

import com.kuaishou.athena.KwaiApp;

public class SubscribeRecommendSubscribeTask implements Runnable {
    public final SubscribeRecommendSubscribeClickListener clickListener;
    // Whether the user was already logged in when the button was clicked
    public final boolean loggedIn;

    public SubscribeRecommendSubscribeTask(SubscribeRecommendSubscribeClickListener clickListener, boolean loggedIn) {
        this.clickListener = clickListener;
        this.loggedIn = loggedIn;

    }

    @Override
    public void run() {
        KwaiApp.getApiService().subscribe(clickListener.subscribeItem.itemId).subscribe(new SubscribeRecommendSubscribeAccept(SubscribeRecommendSubscribeTask.this),
                new SubscribeRecommendSubscribeError(SubscribeRecommendSubscribeTask.this));
    }
}
