/*
 * Static entry point for url transformation that takes a UrlTransformer and a url and returns the
 * url string.
 */
package app.net.config;

public final class HostResolver {

    /**
     * Returns the url as it is; the transformer is not applied.
     * @param url url
     * @return the same url
     */
    public static String transform(UrlTransformer transformer, String url) {
        return url;
    }
}
