package app.user.detail;

import android.view.View;

import com.kuaishou.athena.business.user.presenter.UserRecommendActionBarPresenter;

/**
 * Second delete click handler, doing exactly what DeleteClickListener does, for another view.
 */
public class DeleteClickListenerAlt implements View.OnClickListener {
    public final UserRecommendActionBarPresenter presenter;

    public DeleteClickListenerAlt(UserRecommendActionBarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        UserRecommendActionBarPresenter.performLike(presenter);
    }
}
