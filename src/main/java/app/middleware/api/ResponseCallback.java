package app.middleware.api;

import android.util.Log;

/**
 * Gets the answer of an {@link ApiRouter} request on the main thread; by default the result is
 * dropped and a failure logged.
 */
public class ResponseCallback<T> {
    private static final String TAG = "ApiRouter";

    public void onSuccess(T result) {
    }

    public void onFailure(Throwable throwable) {
        Log.w(TAG, "request failed", throwable);
    }
}
