/*
 * Handles a tap on the author follow button: logs a FOLLOW_BUTTON task event with the author id,
 * then hands FollowRunnable to the login check, which sends the follow request.
 */
package app.playgroup.listener;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.business.playgroup.presenter.PlayGroupDetailInfoPresenter;

import app.log3.TaskEvent;

public class FollowClickListener implements View.OnClickListener {

    public final PlayGroupDetailInfoPresenter presenter;


    public FollowClickListener(PlayGroupDetailInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", presenter.playGroupInfo.author.userId);
        bundle.putInt("type", 1);
        // The event is sent before the login check, so it is logged even when the runnable does
        // not end up running.
        TaskEvent.sendTaskWithParams("FOLLOW_BUTTON", bundle);
        Account.checkLoginAndRun(true, new FollowRunnable(this));
    }

}
