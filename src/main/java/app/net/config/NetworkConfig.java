/*
 * Static slots for the shared UrlTransformer and ServerConfigProvider, both null until assigned.
 */
package app.net.config;

public class NetworkConfig {
    public static UrlTransformer urlTransformer;

    public static ServerConfigProvider configProvider;

}
