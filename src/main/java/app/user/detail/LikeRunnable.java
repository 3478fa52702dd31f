/*
 * Runnable that sends a like request for the presenter's current item id. On success,
 * LikeSuccessConsumer updates the item's like state; on failure, LikeErrorConsumer shows the
 * error.
 */
package app.user.detail;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.user.presenter.UserRecommendActionBarPresenter;

public class LikeRunnable implements Runnable {
    public final UserRecommendActionBarPresenter presenter;

    public LikeRunnable(UserRecommendActionBarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        KwaiApp.getApiService().like(presenter.userRecommend.item.itemId).subscribe(new LikeSuccessConsumer(this), new LikeErrorConsumer(this));
    }
}
