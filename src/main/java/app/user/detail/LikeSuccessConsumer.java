/*
 * Success callback of the like request: it marks the item liked, adds one to its like count and
 * then calls updateLikeState on the presenter with true, true.
 */
package app.user.detail;

import com.kuaishou.athena.business.user.presenter.UserRecommendActionBarPresenter;
import com.velbeno.retrofit.model.ActionResponse;

import app.net.response.ApiResponse;

import io.reactivex.functions.Consumer;

public class LikeSuccessConsumer implements Consumer<ApiResponse<ActionResponse>> {
    public final LikeRunnable likeRunnable;

    public LikeSuccessConsumer(LikeRunnable likeRunnable) {
        this.likeRunnable = likeRunnable;
    }

    @Override
    public void accept(ApiResponse<ActionResponse> actionResponseApiResponse) throws Exception {
        // The model fields are set before updateLikeState is called; for example, a likeCnt of 4
        // becomes 5.
        likeRunnable.presenter.userRecommend.item.liked = true;
        likeRunnable.presenter.userRecommend.item.likeCnt++;
        UserRecommendActionBarPresenter.updateLikeState(likeRunnable.presenter, true, true);
    }
}
