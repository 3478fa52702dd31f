package app.main.net.response;

import app.log2.SpaceShipLog;
import app.net.response.ApiResponse;

import io.reactivex.functions.Consumer;

/**
 * Logs the status and message of each ApiResponse a request emits (debug log only).
 */
public class ResponseLogger implements Consumer<Object> {
    private static final String TAG = "ApiResponse";

    @Override
    public void accept(Object o) throws Exception {
        if (o instanceof ApiResponse && SpaceShipLog.isDebug()) {
            ApiResponse<?> response = (ApiResponse<?>) o;
            SpaceShipLog.d(TAG, "status = " + response.code() + ", message = " + response.message());
        }
    }
}
