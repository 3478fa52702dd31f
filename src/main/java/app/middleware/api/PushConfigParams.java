package app.middleware.api;

import java.util.Map;

/**
 * Parameters every push infrastructure request carries: query parameters and headers.
 */
public interface PushConfigParams {
    Map<String, String> getUrlParams();

    Map<String, String> getHeaders();
}
