/*
 * Click listener that ignores the clicked view and calls the presenter's static performComment;
 * ShareClickListenerAlt has an identical body.
 */
package app.user.detail;

import android.view.View;

import com.kuaishou.athena.business.user.presenter.UserRecommendActionBarPresenter;

public class ShareClickListener implements View.OnClickListener {
    public final UserRecommendActionBarPresenter presenter;

    public ShareClickListener(UserRecommendActionBarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        UserRecommendActionBarPresenter.performComment(presenter);
    }
}
