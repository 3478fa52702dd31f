/*
 * Holds one API reply: a status code, a message, optional extra JSON and the typed body, all fixed
 * at construction. It also holds headers, the raw response and a cached flag, which are filled in
 * later through their setters by ApiCall or ResponseCaptureCallback.
 */
package app.net.response;

import com.google.gson.JsonObject;

import okhttp3.Headers;

public class ApiResponse<T> {
    public final int mCode;
    public final String mMessage;
    /**
     * Null when the reply has no extraInfo object.
     */
    public final JsonObject mExtra;
    public final T mBody;
    /**
     * Stays null until a capture step calls setHeaders, and it is never set for replies that did
     * not go through ApiCall.
     */
    public Headers headers;
    /** The HTTP response the body was read from; null where there is none (cached, built in code). */
    public okhttp3.Response raw;
    public boolean cached;

    public ApiResponse(T body, int code, String message, JsonObject extra) {
        mBody = body;
        mCode = code;
        mMessage = message;
        mExtra = extra;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public boolean isCached() {
        return cached;
    }

    public Headers getHeaders() {
        return headers;
    }

    public T body() {
        return mBody;
    }

    public int code() {
        return mCode;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public okhttp3.Response raw() {
        return raw;
    }

    public void setRaw(okhttp3.Response raw) {
        this.raw = raw;
    }

    public JsonObject getExtra() {
        return mExtra;
    }

    public String message() {
        return mMessage;
    }
}
