package app.exception.middleware.core.config;

import java.util.Map;

/**
 * Extra request parameters an app adds for an SDK service.
 */
public interface ExtraParams {
    Map<String, String> getParams();
}
