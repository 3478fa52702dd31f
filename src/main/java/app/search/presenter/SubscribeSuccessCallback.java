/*
 * Success consumer of the subscribe request: it sets the presenter's podcaster.subscribe to true,
 * then calls SearchPodcasterPresenter.refreshSubscribeState with that presenter, reached through
 * task.listener. UnsubscribeSuccessCallback follows the same two steps with false.
 */
package app.search.presenter;

import com.kuaishou.athena.business.search.presenter.SearchPodcasterPresenter;
import com.velbeno.retrofit.model.ActionResponse;

import app.net.response.ApiResponse;

import io.reactivex.functions.Consumer;

public class SubscribeSuccessCallback implements Consumer<ApiResponse<ActionResponse>> {
    public final PodcasterSubscribeTask task;

    public SubscribeSuccessCallback(PodcasterSubscribeTask task) {
        this.task = task;
    }

    @Override
    public void accept(ApiResponse<ActionResponse> response) throws Exception {
        task.listener.presenter.podcastModel.podcaster.subscribe = true;
        SearchPodcasterPresenter.refreshSubscribeState(task.listener.presenter);
    }
}
