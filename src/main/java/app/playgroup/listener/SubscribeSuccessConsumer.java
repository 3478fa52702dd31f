/*
 * Success callback for the subscribe request started by SubscribeRunnable; accept receives the
 * response and takes no action on it.
 */
package app.playgroup.listener;

import com.velbeno.retrofit.model.ActionResponse;

import app.net.response.ApiResponse;

import io.reactivex.functions.Consumer;

public class SubscribeSuccessConsumer implements Consumer<ApiResponse<ActionResponse>> {

    public final SubscribeRunnable subscribeRunnable;

    public SubscribeSuccessConsumer(SubscribeRunnable subscribeRunnable) {
        this.subscribeRunnable = subscribeRunnable;
    }

    @Override
    public void accept(ApiResponse<ActionResponse> response) throws Exception {

    }

}
