/*
 * Handles a tap on a recommended author's unfollow button. It disables the follow buttons, sends
 * the unfollow request and logs a FOLLOW_BUTTON event with type 0. AuthorUnfollowSuccessConsumer
 * handles success; on failure the network error is shown and the buttons are enabled again.
 */
package app.user.detail;

import android.os.Bundle;
import android.view.View;

import app.log3.TaskEvent;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.user.presenter.UserRecommendAuthorPresenter;

import app.util2.NetworkErrors;

public class UnfollowButtonClickListener implements View.OnClickListener {
    public final UserRecommendAuthorPresenter presenter;

    public UnfollowButtonClickListener(UserRecommendAuthorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        UserRecommendAuthorPresenter.enableFollowButtons(presenter, false);
        // Unlike the follow path, this request is sent without going through a login check.
        KwaiApp.getApiService().unfollow(presenter.feedContext.item.userShare.user.userId)
                .subscribe(new AuthorUnfollowSuccessConsumer(this), e -> {
                    NetworkErrors.showError(e,"");

                    UserRecommendAuthorPresenter.enableFollowButtons(presenter, true);
                });
        Bundle bundle = new Bundle();
        bundle.putString("user_id",presenter.feedContext.item.userShare.user.userId);
        bundle.putInt("type",0);
        TaskEvent.sendTaskWithParams("FOLLOW_BUTTON", bundle);
    }
}
