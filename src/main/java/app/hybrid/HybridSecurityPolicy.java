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

    /** The check a page url passes before the bridge is injected and before each call. */
    public boolean checkUrl(String url) {
        return isHostAllowed(url);
    }

    /** The check a bridge call passes; a call carries no api version. */
    public boolean checkInvoke(String namespace, String api, String params) {
        return isApiAllowed(namespace, api, null);
    }
}
