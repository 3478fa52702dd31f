package base.retrofit.env;

/**
 * Where a request path is sent instead (debug redirects).
 */
public interface RedirectProvider {
    /** The path to use for path; path itself when it has no redirect. */
    String getRedirect(String path);
}
