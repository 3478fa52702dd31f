/*
 * Error callback of the follow request started by FollowRunnable; each failure is handed to
 * NetworkErrors.showError for display.
 */
package app.playgroup.listener;

import app.util2.NetworkErrors;

import io.reactivex.functions.Consumer;

public class FollowErrorConsumer implements Consumer<Throwable> {
    public final FollowRunnable followRunnable;

    public FollowErrorConsumer(FollowRunnable followRunnable) {
        this.followRunnable = followRunnable;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        NetworkErrors.showError(throwable, "");
    }
}
