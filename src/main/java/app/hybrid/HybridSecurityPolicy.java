package app.hybrid;

/**
 * Defaults allow every host and every api.
 */
public abstract class HybridSecurityPolicy {
    public boolean isHostAllowed(String url) {
        return true;
    }

    public boolean isApiAllowed(String namespace, String api, String version) {
        return true;
    }
}
