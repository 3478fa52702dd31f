/*
 * Sends the follow request for the presenter's user, with its passback parameter, and routes the
 * result to FollowSuccessConsumer or FollowErrorConsumer.
 */
package app.user.detail;

import com.kuaishou.athena.KwaiApp;

public class FollowUserTask implements Runnable {
    public final FollowUserClickListener clickListener;

    public FollowUserTask(FollowUserClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        KwaiApp.getApiService().follow(clickListener.presenter.user.userId, clickListener.presenter.user.passbackParam)
                .subscribe(new FollowSuccessConsumer(this), new FollowErrorConsumer(this));
    }
}
