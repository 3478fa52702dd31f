/*
 * Success callback of an unlike request: it clears the item's liked flag, subtracts one from its
 * like count and calls updateLikeState on the presenter with false, true.
 */
package app.user.detail;

import com.kuaishou.athena.business.user.presenter.UserRecommendActionBarPresenter;
import com.velbeno.retrofit.model.ActionResponse;

import app.net.response.ApiResponse;

import io.reactivex.functions.Consumer;

public class UnlikeSuccessConsumer implements Consumer<ApiResponse<ActionResponse>> {
    public final UserRecommendActionBarPresenter presenter;

    public UnlikeSuccessConsumer(UserRecommendActionBarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(ApiResponse<ActionResponse> actionResponseApiResponse) throws Exception {
        // The model fields change before updateLikeState runs; for example, a likeCnt of 5 becomes
        // 4.
        presenter.userRecommend.item.liked = false;
        presenter.userRecommend.item.likeCnt--;
        UserRecommendActionBarPresenter.updateLikeState(presenter, false, true);
    }
}
