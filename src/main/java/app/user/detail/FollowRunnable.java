/*
 * Sends the follow request for the author on a presenter's card and keeps the follow buttons
 * disabled while it is pending. Success goes to AuthorFollowSuccessConsumer; failure shows the
 * network error and enables the buttons again.
 */
package app.user.detail;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.user.presenter.UserRecommendAuthorPresenter;

import app.util2.NetworkErrors;

public class FollowRunnable implements Runnable {
    public final AuthorFollowButtonClickListener listener;

    public FollowRunnable(AuthorFollowButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Disabling the buttons first stops a second tap from starting another request before this
        // one settles.
        UserRecommendAuthorPresenter.enableFollowButtons(listener.presenter, false);
        KwaiApp.getApiService().follow(listener.presenter.feedContext.item.userShare.user.userId,
                listener.presenter.feedContext.item.userShare.user.passbackParam
        ).subscribe(new AuthorFollowSuccessConsumer(this), e -> {
            NetworkErrors.showError(e, "");

            UserRecommendAuthorPresenter.enableFollowButtons(listener.presenter, true);
        });
    }
}
