/*
 * Handles a tap on a search user's follow button: it logs a FOLLOW_BUTTON task event with the user
 * id and type 1, then passes a new FollowTask, which sends the follow request, to
 * Account.checkLoginAndRun.
 */
package app.search.presenter;

import android.os.Bundle;
import android.view.View;

import app.log3.TaskEvent;

import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.business.search.presenter.SearchUserPresenter;

public class FollowClickListener implements android.view.View.OnClickListener {

    public final SearchUserPresenter presenter;

    public FollowClickListener(SearchUserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", presenter.userModel.user.userId);
        bundle.putInt("type", 1); // 1：关注
        TaskEvent.sendTaskWithParams("FOLLOW_BUTTON", bundle);

        Account.checkLoginAndRun(true, new FollowTask(this));
    }
}
