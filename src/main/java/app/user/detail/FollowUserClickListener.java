/*
 * On a follow tap, logs a FOLLOW_BUTTON task event, then runs the follow request as a
 * FollowUserTask through Account.checkLoginAndRun.
 */
package app.user.detail;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.business.user.presenter.UserDetailTitlePresenter;

import app.log3.TaskEvent;

public class FollowUserClickListener implements View.OnClickListener {
    public final UserDetailTitlePresenter presenter;

    public FollowUserClickListener(UserDetailTitlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", presenter.user.userId);
        // Type 1 marks a follow; UnfollowClickListener sends 0 for the same event.
        bundle.putInt("type", 1);
        TaskEvent.sendTaskWithParams("FOLLOW_BUTTON", bundle);
        Account.checkLoginAndRun(true, new FollowUserTask(this));
    }
}
