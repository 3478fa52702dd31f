/*
 * On an unfollow tap, logs a FOLLOW_BUTTON event with type 0 and sends the unfollow request
 * directly, without the login check used on the follow path.
 */
package app.user.detail;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.user.presenter.UserDetailTitlePresenter;

import app.log3.TaskEvent;

public class UnfollowClickListener implements View.OnClickListener {
    public final UserDetailTitlePresenter presenter;

    public UnfollowClickListener(UserDetailTitlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", presenter.user.userId);
        bundle.putInt("type", 0);
        TaskEvent.sendTaskWithParams("FOLLOW_BUTTON", bundle);
        // On success the buttons swap back and a false follow state is posted, while errors go to
        // a consumer that does nothing.
        KwaiApp.getApiService().unfollow(presenter.user.userId)
                .subscribe(new UnfollowSuccessConsumer(this), new UnfollowErrorConsumer(this));
    }
}
