/*
 * Success consumer of the unsubscribe request: it sets the presenter's podcaster.subscribe to
 * false, then calls SearchPodcasterPresenter.refreshSubscribeState with the presenter reached
 * through the click listener, mirroring SubscribeSuccessCallback.
 */
package app.search.presenter;

import com.kuaishou.athena.business.search.presenter.SearchPodcasterPresenter;
import com.velbeno.retrofit.model.ActionResponse;

import app.net.response.ApiResponse;

import io.reactivex.functions.Consumer;

public class UnsubscribeSuccessCallback implements Consumer<ApiResponse<ActionResponse>> {

    public final UnsubscribeClickListener listener;

    public UnsubscribeSuccessCallback(UnsubscribeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(ApiResponse<ActionResponse> response) throws Exception {
        listener.presenter.podcastModel.podcaster.subscribe = false;
        SearchPodcasterPresenter.refreshSubscribeState(listener.presenter);
    }
}
