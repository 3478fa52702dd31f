package app.net;

import app.net.response.ApiResponse;

import io.reactivex.Observable;

/**
 * Runs a service call and hands on only the body of its response.
 */
public final class RequestHelper {

    private RequestHelper() {
    }

    public static <T> Observable<T> execute(Observable<ApiResponse<T>> request) {
        return request.map(ApiResponse::body);
    }
}
