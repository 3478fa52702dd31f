/*
 * Same body as ShareClickListener: each click, from whichever view it is set on, calls the
 * presenter's static performComment.
 */
package app.user.detail;

import android.view.View;

import com.kuaishou.athena.business.user.presenter.UserRecommendActionBarPresenter;

public class ShareClickListenerAlt implements View.OnClickListener {
    public final UserRecommendActionBarPresenter presenter;

    public ShareClickListenerAlt(UserRecommendActionBarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        UserRecommendActionBarPresenter.performComment(presenter);
    }
}
