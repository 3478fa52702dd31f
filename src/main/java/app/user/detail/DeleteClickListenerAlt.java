package app.user.detail;

import android.view.View;

import com.kuaishou.athena.business.user.presenter.UserRecommendActionBarPresenter;

/**
 * Second like click handler, doing exactly what DeleteClickListener does, for the like count.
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
