package app.net.util;

import java.nio.charset.Charset;

import okhttp3.MediaType;

/**
 * Charset and content type of the JSON request bodies.
 */
public final class HttpConstants {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private HttpConstants() {
    }
}
