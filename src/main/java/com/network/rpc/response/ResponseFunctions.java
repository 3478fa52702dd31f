package com.network.rpc.response;

import app.net.response.ApiResponse;

import io.reactivex.Observable;

/**
 * Operators on service responses.
 */
public final class ResponseFunctions {

    private ResponseFunctions() {
    }

    /** The bodies of the responses a call emits; errors pass on as they are. */
    public static <T> Observable<T> unwrap(Observable<ApiResponse<T>> responses) {
        return responses.map(ApiResponse::body);
    }
}
