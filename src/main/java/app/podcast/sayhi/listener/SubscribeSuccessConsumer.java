package app.podcast.sayhi.listener;

import com.velbeno.retrofit.model.ActionResponse;

import app.net.response.ApiResponse;

import io.reactivex.functions.Consumer;

/**
 * Adapts a Runnable to the success callback of subscribe. The response itself is ignored.
 */
public final class SubscribeSuccessConsumer implements Consumer<ApiResponse<ActionResponse>> {
    private final Runnable onSuccess;

    public SubscribeSuccessConsumer(Runnable onSuccess) {
        this.onSuccess = onSuccess;
    }

    @Override
    public final void accept(ApiResponse<ActionResponse> actionResponseApiResponse) {
        this.onSuccess.run();
    }
}
