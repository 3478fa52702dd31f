/*
 * A single-method hook that maps an origin url to the url that is actually requested.
 */
package app.net.config;

public interface UrlTransformer{
    String transformUrl(String originUrl);
}
