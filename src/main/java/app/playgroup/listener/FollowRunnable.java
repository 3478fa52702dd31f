/*
 * Runs after the login check from FollowClickListener: sends the follow request for the author's
 * user id and passback parameter, and subscribes FollowSuccessConsumer and FollowErrorConsumer to
 * the result.
 */
package app.playgroup.listener;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.retrofit.service.KwaiApiService;

public class FollowRunnable implements Runnable{

    public final FollowClickListener followClickListener;

    public FollowRunnable(FollowClickListener followClickListener) {
        this.followClickListener = followClickListener;
    }

    @Override
    public void run() {
        KwaiApiService apiService = KwaiApp.getApiService();
        // Author data is read through the click listener's presenter when run executes.
        apiService.follow(followClickListener.presenter.playGroupInfo.author.userId, followClickListener.presenter.playGroupInfo.author.passbackParam)
                .subscribe(new FollowSuccessConsumer(this), new FollowErrorConsumer(this));
    }

}
