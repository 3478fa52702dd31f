package app.base.api;

import java.util.Map;

/**
 * Settings of the API layer's requests.
 */
public final class RequestConfig {
    private RequestConfig() {
    }

    /** Extra parameters an app adds to every request (query and headers). */
    public static class Extra {
        public Map<String, String> queryParams;
        public Map<String, String> headers;
    }
}
