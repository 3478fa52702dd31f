package app.podcast.sayhi.listener;

import com.velbeno.retrofit.model.ActionResponse;

import app.net.response.ApiResponse;

import io.reactivex.functions.Consumer;

/**
 * Adapts a Runnable to the success callback of unsubscribe. The response itself is ignored.
 */
public final class UnsubscribeSuccessConsumer implements Consumer<ApiResponse<ActionResponse>> {
    private final Runnable onSuccess;

    public UnsubscribeSuccessConsumer(Runnable onSuccess) {
        this.onSuccess = onSuccess;
    }

    @Override
    public final void accept(ApiResponse<ActionResponse> actionResponseApiResponse) {
        this.onSuccess.run();
    }
}
