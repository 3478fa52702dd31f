/*
 * Reports a failed follow request by passing the throwable to NetworkErrors.showError, and leaves
 * the follow buttons as they are.
 */
package app.user.detail;

import io.reactivex.functions.Consumer;

import app.util2.NetworkErrors;

public class FollowErrorConsumer implements Consumer<Throwable> {
    public final FollowUserTask task;

    public FollowErrorConsumer(FollowUserTask task) {
        this.task = task;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        NetworkErrors.showError(throwable, "");
    }
}
