package app.http;

import okhttp3.Request;

/**
 * Number values carried as headers of a request object (the timings that TimingInterceptor puts
 * on the request of a response and TimedCall reads back).
 */
public final class RequestHeaders {

    private RequestHeaders() {
    }

    /** A copy of request with header name set to value. */
    public static Request withHeader(Request request, String name, long value) {
        return request.newBuilder().header(name, String.valueOf(value)).build();
    }

    /** The header's value as a number, or defaultValue when it is missing or not a number. */
    public static long getLong(Request request, String name, long defaultValue) {
        String value = request == null ? null : request.header(name);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
