package app.network.request;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Named values carried along with a request, kept in a map under the Map.class tag.
 */
public final class RequestHelper {

    private RequestHelper() {
    }

    /** A copy of the request that also carries value under key. */
    @SuppressWarnings("unchecked")
    public static Request withTag(Request request, String key, Object value) {
        Map<String, Object> old = request.tag(Map.class);
        Map<String, Object> tags = old == null ? new HashMap<>() : new HashMap<>(old);
        tags.put(key, value);
        return request.newBuilder().tag(Map.class, tags).build();
    }
}
