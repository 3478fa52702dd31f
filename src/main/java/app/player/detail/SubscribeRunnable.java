/*
 * Action that SubscribeClickListener passes to the login check. It sends the subscribe request for
 * the episode's podcast and reacts to the result. On success it hides the fragment's subscribe
 * button, reached through the click listener's consumer. On error it shows a fixed failure message
 * through NetworkErrors.
 */
package app.player.detail;

import android.view.View;

import app.net.response.ApiResponse;
import app.podcast.sayhi.listener.SubscriptionHelper2;
import app.util2.NetworkErrors;

import io.reactivex.functions.Consumer;

public class SubscribeRunnable implements Runnable {
    public final SubscribeClickListener clickListener;

    public SubscribeRunnable(SubscribeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        SubscriptionHelper2
                .buildSubscribeRequest(clickListener.subscribeInfo.podcastItemId)
                .subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse apiResponse) throws Exception {
                        // The response content is not inspected, so any emitted ApiResponse counts
                        // as success.
                        clickListener.consumer.fragment.tvSubscribe.setVisibility(View.GONE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrors.showError(throwable, "\u8ba2\u9605\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                    }
                });
    }
}
