package app.sdk.common.base.http;

import okhttp3.Request;

public final class RequestHeaders {

    private RequestHeaders() {
    }

    /** The request with the header set (replacing one of the same name). */
    public static Request addHeader(Request request, String name, String value) {
        return request.newBuilder().header(name, value).build();
    }
}
