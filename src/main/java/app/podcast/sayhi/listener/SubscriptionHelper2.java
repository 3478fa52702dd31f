/*
 * Builds and starts subscribe and unsubscribe requests for a target id. Each build method attaches
 * the matching consumer, which posts an EventBus update after every response. Each start method
 * lets the caller wrap the request with an optional transformer and runs the caller's Runnable on
 * success. Otherwise it shows a network error. An empty id returns null without any request, so
 * callers must accept a null Disposable.
 */
package app.podcast.sayhi.listener;

import android.text.TextUtils;

import com.athena.retrofit.model.KwaiException;
import com.kuaishou.athena.KwaiApp;
import com.velbeno.retrofit.model.ActionResponse;

import app.net.response.ApiResponse;
import app.util2.NetworkErrors;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;

public class SubscriptionHelper2 {

    public static Observable<ApiResponse<ActionResponse>> buildSubscribeRequest(String targetId) {
        // doAfterNext runs the event-posting consumer after downstream has received each item, so
        // the caller's success callback runs before the event is posted.
        return KwaiApp.getApiService().subscribe(targetId)
                .doAfterNext(new SubscribeConsumer(targetId));
    }

    public static Observable<ApiResponse<ActionResponse>> buildUnsubscribeRequest(String targetId) {
        return KwaiApp.getApiService().unsubscribe(targetId)
                .doAfterNext(new UnsubscribeConsumer(targetId));
    }

    public static Disposable subscribe(
            String targetId,
            final Runnable onSuccess,
            ObservableTransformer<ApiResponse<ActionResponse>, ApiResponse<ActionResponse>> requestTransformer
    ) {
        if (TextUtils.isEmpty(targetId)) {
            return null;
        }
        // A null transformer passes the request through unchanged; compose applies the transformer
        // to each subscription.
        return buildSubscribeRequest(targetId)
                .compose((ObservableTransformer<ApiResponse<ActionResponse>, ApiResponse<ActionResponse>>) upstream -> requestTransformer != null ? requestTransformer.apply(upstream) : upstream)
                .subscribe(
                        new SubscribeSuccessConsumer(onSuccess),
                        throwable -> {
                            // error code 201 is treated as success
                            if (throwable instanceof KwaiException && ((KwaiException) throwable).getErrorCode() == 201) {
                                // With code 201 the caller's onSuccess runs, but no
                                // SubscribeConsumer event is posted because no item reached
                                // doAfterNext.
                                onSuccess.run();
                            } else {
                                // Any other error is shown through NetworkErrors, and onSuccess is
                                // not run.
                                NetworkErrors.showError(throwable, "");
                            }
                        }
                );
    }

    /**
     * Mirror of subscribe for unsubscribing, with the same null return and the same handling of
     * error code 201.
     */
    public static Disposable unsubscribe(
            String targetId,
            final Runnable onSuccess,
            ObservableTransformer<ApiResponse<ActionResponse>, ApiResponse<ActionResponse>> requestTransformer
    ) {
        // Returns null for an empty id, as subscribe does, so no request is made.
        if (TextUtils.isEmpty(targetId)) {
            return null;
        }
        return buildUnsubscribeRequest(targetId)
                .compose((ObservableTransformer<ApiResponse<ActionResponse>, ApiResponse<ActionResponse>>) upstream -> requestTransformer != null ? requestTransformer.apply(upstream) : upstream)
                .subscribe(
                        new UnsubscribeSuccessConsumer(onSuccess),
                        throwable -> {
                            // As in subscribe, code 201 runs onSuccess but skips the SecondaryItem
                            // event, since doAfterNext sees no item.
                            if (throwable instanceof KwaiException && ((KwaiException) throwable).getErrorCode() == 201) {
                                onSuccess.run();
                            } else {
                                NetworkErrors.showError(throwable, "");
                            }
                        }
                );
    }
}
