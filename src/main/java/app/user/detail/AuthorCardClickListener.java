/*
 * Handles a tap on a recommended author's card. It logs a USER_DETAIL event with the author's user
 * id, the click area and the passback parameter, then opens the user detail screen for that
 * author. Every value comes from the item held by the presenter passed in at construction.
 */
package app.user.detail;

import android.os.Bundle;
import android.view.View;

import app.log3.TaskEvent;

import com.kuaishou.athena.business.user.UserDetailActivity;
import com.kuaishou.athena.business.user.presenter.UserRecommendAuthorPresenter;

public class AuthorCardClickListener implements View.OnClickListener {
    public final UserRecommendAuthorPresenter presenter;

    public AuthorCardClickListener(UserRecommendAuthorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", presenter.feedContext.item.userShare.user.userId);
        bundle.putString("click_area", "user_card");
        bundle.putString("passbackParam", presenter.feedContext.item.userShare.user.passbackParam);
        TaskEvent.sendTaskWithParams("USER_DETAIL", bundle);
        // The detail screen opens only while the presenter still has an activity; the log event is
        // sent in both cases.
        if (presenter.getActivity()!=null) {
            UserDetailActivity.start(presenter.getActivity(),
                    presenter.feedContext.item.userShare.user.userId,presenter.feedContext.item.userShare.user.passbackParam);
        }
    }
}
