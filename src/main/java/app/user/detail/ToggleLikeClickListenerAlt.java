/*
 * Same body as ToggleLikeClickListener: each click, from whichever view it is set on, calls the
 * presenter's static performShare.
 */
package app.user.detail;

import android.view.View;

import com.kuaishou.athena.business.user.presenter.UserRecommendActionBarPresenter;

public class ToggleLikeClickListenerAlt implements View.OnClickListener {
    public final UserRecommendActionBarPresenter presenter;

    public ToggleLikeClickListenerAlt(UserRecommendActionBarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        UserRecommendActionBarPresenter.performShare(presenter);
    }
}
