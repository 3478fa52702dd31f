package app.user.detail;

import android.view.View;

import com.kuaishou.athena.business.user.presenter.UserRecommendActionBarPresenter;

/**
 * Forwards a click on the like icon to the presenter's like action.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final UserRecommendActionBarPresenter presenter;

    public DeleteClickListener(UserRecommendActionBarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        UserRecommendActionBarPresenter.performLike(presenter);
    }
}
