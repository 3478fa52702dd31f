/*
 * A Retrofit callback wrapper. On a response it stores the headers and the raw response on an
 * ApiResponse body, then forwards to the wrapped callback. Failures go straight through.
 */
package app.net.response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 负责捕获ApiResponse中的header
 */
public class ResponseCaptureCallback implements Callback {
    public final ApiCall apiCall;
    public final Callback callback;

    public ResponseCaptureCallback(ApiCall apiCall, Callback callback) {
        this.apiCall = apiCall;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        callback.onFailure(call, t);
    }

    @Override
    public void onResponse(Call call, Response response) {
        Object body = response.body();
        // The fields are set before the wrapped callback runs, so that callback already sees them,
        // while null or non-ApiResponse bodies are passed on unchanged.
        if (body instanceof ApiResponse) {
            ((ApiResponse) body).setHeaders(response.headers());
            ((ApiResponse) body).setRaw(response.raw());
        }
        callback.onResponse(call, response);
    }
}
