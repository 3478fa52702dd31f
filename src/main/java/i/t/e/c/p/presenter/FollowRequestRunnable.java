/*
 * Sends the follow request for the row behind a FollowClickListener. Actions are turned off before
 * the call. Success goes to FollowSuccessListener, and on failure the network error is shown and
 * actions are turned back on so the button can be pressed again.
 */
package i.t.e.c.p.presenter;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.mine.presenter.FollowFansItemPresenter;

import app.util2.NetworkErrors;

public class FollowRequestRunnable implements Runnable {

    public final FollowClickListener clickListener;

    public FollowRequestRunnable(FollowClickListener followClickListener) {
        this.clickListener = followClickListener;
    }

    @Override
    public void run() {
        FollowFansItemPresenter.setActionEnabled(this.clickListener.presenter, false);
        KwaiApp.getApiService().follow(this.clickListener.presenter.info.userId, this.clickListener.presenter.info.passbackParam).subscribe(new FollowSuccessListener(this), throwable -> {
            NetworkErrors.showError(throwable, "");
            FollowFansItemPresenter.setActionEnabled(this.clickListener.presenter, true);
        });
    }
}
