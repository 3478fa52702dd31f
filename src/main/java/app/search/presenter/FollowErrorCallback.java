/*
 * Error consumer of the follow request subscribed in FollowTask: each failure throwable goes to
 * NetworkErrors.showError, and the follow buttons are left as they were.
 */
package app.search.presenter;

import app.util2.NetworkErrors;

import io.reactivex.functions.Consumer;

public class FollowErrorCallback implements Consumer<Throwable> {

    public final FollowTask task;

    public FollowErrorCallback(FollowTask task) {
        this.task = task;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {

        NetworkErrors.showError(throwable, "");

    }
}
