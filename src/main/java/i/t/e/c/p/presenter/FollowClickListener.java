/*
 * Handles a click on the follow button by running FollowRequestRunnable through
 * Account.checkLoginAndRun and logging a FOLLOW_BUTTON task event with the user id.
 */
package i.t.e.c.p.presenter;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.business.mine.presenter.FollowFansItemPresenter;

import app.log3.TaskEvent;

public class FollowClickListener implements View.OnClickListener {

    public final FollowFansItemPresenter presenter;

    public FollowClickListener(FollowFansItemPresenter followFansItemPresenter) {
        this.presenter = followFansItemPresenter;
    }

    @Override
    public void onClick(View view) {
        Account.checkLoginAndRun(true, new FollowRequestRunnable(this));
        // The event is built and sent once the login check returns, whatever that check decides
        // about the request.
        Bundle bundle = new Bundle();
        bundle.putString("user_id", this.presenter.info.userId);
        // Type 1 marks a follow click; UnfollowClickListener sends 0.
        bundle.putInt("type", 1);
        TaskEvent.sendTaskWithParams("FOLLOW_BUTTON", bundle);
    }
}
