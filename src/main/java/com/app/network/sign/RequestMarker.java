package com.app.network.sign;

import java.util.HashMap;

import okhttp3.Request;

/**
 * Attaches named values to a request (its method and parameters before signing), kept as a tag
 * of type {@link Marks}.
 */
public final class RequestMarker {

    /** The named values of a request. */
    public static class Marks extends HashMap<String, Object> {
    }

    private RequestMarker() {
    }

    /** A copy of request that carries value under key, with the marks it had before. */
    public static Request mark(Request request, String key, Object value) {
        Marks marks = new Marks();
        Marks old = request.tag(Marks.class);
        if (old != null) {
            marks.putAll(old);
        }
        marks.put(key, value);
        return request.newBuilder().tag(Marks.class, marks).build();
    }
}
