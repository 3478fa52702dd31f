/*
 * On a click it hands a RecommendRunnable to Account.checkLoginAndRun and then logs a
 * "RECOMMEND_BUTTON" event with the episode's item id, recommend count and passback parameter.
 */
package app.episode.web;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.business.episode.presenter.EpisodeDetailInfoPresenter;

import app.log3.TaskEvent;

public class RecommendClickListener implements View.OnClickListener {
    public final EpisodeDetailInfoPresenter presenter;

    public RecommendClickListener(EpisodeDetailInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // The runnable, not this method, opens the recommend screen, so whether it runs depends on
        // Account.checkLoginAndRun.
        Account.checkLoginAndRun(true, new RecommendRunnable(this));
        // The event is logged after checkLoginAndRun returns, whatever that call did with the
        // runnable; a null episode throws here.
        Bundle bundle = new Bundle();
        bundle.putString("item_id", presenter.episode.itemId);
        bundle.putInt("count", presenter.episode.userRecoCount);
        bundle.putString("passbackParam", presenter.episode.passbackParam);
        TaskEvent.sendTaskWithParams("RECOMMEND_BUTTON", bundle);
    }
}
