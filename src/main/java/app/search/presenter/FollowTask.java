/*
 * Runnable that sends the follow API call and subscribes FollowSuccessCallback and
 * FollowErrorCallback to its result.
 */
package app.search.presenter;

import com.kuaishou.athena.KwaiApp;

public class FollowTask implements Runnable {

    public final FollowClickListener listener;

    public FollowTask(FollowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // User id and passbackParam are read from the presenter when run executes, not when the
        // button was tapped.
        KwaiApp.getApiService().follow(listener.presenter.userModel.user.userId, listener.presenter.userModel.user.passbackParam).subscribe(
                new FollowSuccessCallback(this),
                new FollowErrorCallback(this));
    }
}
