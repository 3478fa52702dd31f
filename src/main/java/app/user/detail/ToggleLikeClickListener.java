/*
 * Click listener whose only action is calling the presenter's static performShare; the clicked
 * view is ignored, and ToggleLikeClickListenerAlt has the same body.
 */
package app.user.detail;

import android.view.View;

import com.kuaishou.athena.business.user.presenter.UserRecommendActionBarPresenter;

public class ToggleLikeClickListener implements View.OnClickListener {
    public final UserRecommendActionBarPresenter presenter;

    public ToggleLikeClickListener(UserRecommendActionBarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        UserRecommendActionBarPresenter.performShare(presenter);
    }
}
