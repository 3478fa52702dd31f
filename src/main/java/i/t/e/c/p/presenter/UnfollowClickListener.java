/*
 * Handles a click on the unfollow button by turning off the row's actions and sending the unfollow
 * request directly, without the login check that the follow path uses. Success goes to
 * UnfollowSuccessListener, and on failure the error is shown and actions are turned back on.
 */
package i.t.e.c.p.presenter;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.mine.presenter.FollowFansItemPresenter;

import app.log3.TaskEvent;
import app.util2.NetworkErrors;

public class UnfollowClickListener implements View.OnClickListener {

    public final FollowFansItemPresenter presenter;

    public UnfollowClickListener(FollowFansItemPresenter followFansItemPresenter) {
        this.presenter = followFansItemPresenter;
    }

    @Override
    public void onClick(View view) {
        FollowFansItemPresenter.setActionEnabled(this.presenter, false);
        KwaiApp.getApiService().unfollow(this.presenter.info.userId).subscribe(new UnfollowSuccessListener(this), throwable -> {
            NetworkErrors.showError(throwable, "");
            FollowFansItemPresenter.setActionEnabled(this.presenter, true);
        });
        // A FOLLOW_BUTTON event with type 0 is logged on every click, whatever the request's
        // outcome.
        Bundle bundle = new Bundle();
        bundle.putString("user_id", this.presenter.info.userId);
        bundle.putInt("type", 0);
        TaskEvent.sendTaskWithParams("FOLLOW_BUTTON", bundle);
    }
}
