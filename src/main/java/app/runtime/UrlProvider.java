package app.runtime;

/**
 * Supplies a URL string; no format is enforced here.
 */
public interface UrlProvider {
    String getUrl();
}
