package app.net.retrofit.rx;

import app.net.response.ApiResponse;

import io.reactivex.Observable;

/**
 * Turns a stream of API envelopes into a stream of their bodies.
 */
public final class ResponseObservables {
    private ResponseObservables() {
    }

    /** An envelope without a body ends the stream with an error. */
    public static <T> Observable<T> toObservable(Observable<ApiResponse<T>> observable) {
        return observable.map(response -> {
            if (response.mBody == null) {
                throw new IllegalStateException("empty response body, code " + response.mCode);
            }
            return response.mBody;
        });
    }
}
