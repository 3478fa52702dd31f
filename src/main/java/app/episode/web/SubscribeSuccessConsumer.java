/*
 * Receives the successful response of the subscribe request that SubscribeRunnable sends;
 * SubscribeErrorConsumer handles the failure side of the same request.
 */
package app.episode.web;

import com.velbeno.retrofit.model.ActionResponse;

import app.net.response.ApiResponse;

import io.reactivex.functions.Consumer;

public class SubscribeSuccessConsumer implements Consumer<ApiResponse<ActionResponse>> {
    public final SubscribeRunnable subscribeRunnable;

    public SubscribeSuccessConsumer(SubscribeRunnable subscribeRunnable) {
        this.subscribeRunnable = subscribeRunnable;
    }

    @Override
    public void accept(ApiResponse<ActionResponse> actionResponseApiResponse) throws Exception {
    }
}
