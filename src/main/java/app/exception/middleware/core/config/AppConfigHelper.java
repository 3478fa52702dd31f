package app.exception.middleware.core.config;

/**
 * Defaults of {@link AppConfigProvider}.
 */
public final class AppConfigHelper {
    /** Request timeout of an SDK service, in milliseconds. */
    public static final long DEFAULT_TIMEOUT_MS = 10_000L;

    private AppConfigHelper() {
    }

    public static long timeoutOf(AppConfigProvider provider) {
        return DEFAULT_TIMEOUT_MS;
    }
}
