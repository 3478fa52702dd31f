/*
 * Abstracts the lookup of a server configuration for each host type, where a configuration holds a
 * host and an HTTPS flag.
 */
package app.net.config;

import app.helper.StringUtils2;

public interface ServerConfigProvider {

    /**
     * Get server config.
     * @param hostType host type of config will be load
     */
    ServerConfig getConfig(int hostType);

    /**
     * The struct of server configuration.
     * You can call {@link #isValid()} to get the status of config.
     */
    class ServerConfig {
        public String host;
        public boolean forceHttps;

        public boolean isValid() {
            // The config is valid when StringUtils2.isEmpty reports the host as non-empty, or
            // whenever forceHttps is set, even with no host.
            return !StringUtils2.isEmpty(host) || forceHttps;
        }
    }
}
