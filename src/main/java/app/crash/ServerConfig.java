/*
 * Network settings that the middleware obtains through the ServiceProvider. Hosts and the HTTPS
 * flag come from SdkFacade.config; every other answer is delegated to NetworkConfigUtils, which
 * receives this object as its argument.
 */
package app.crash;

import app.exception.middleware.core.network.NetworkConfig;
import app.exception.middleware.core.network.NetworkConfigUtils;
import app.exception.middleware.core.network.ServerSettings;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.util.List;

public class ServerConfig implements NetworkConfig {
    public final ServiceInitializer.ServiceProvider serviceProvider;

    public ServerConfig(ServiceInitializer.ServiceProvider serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public List<String> getHosts() {
        // Returns the very list held by ExceptionParams, which is null if setHosts was never
        // called.
        return SdkFacade.config.hosts;
    }

    @Override
    public boolean isUseHttps() {
        return SdkFacade.config.useHttps;
    }

    @Override
    public boolean isSecure() {
        // Delegated rather than derived from isUseHttps here, so the secure answer is whatever
        // NetworkConfigUtils computes for this config.
        return NetworkConfigUtils.isSecure(this);
    }

    @Override
    public List<Interceptor> getEndpoints() {
        return NetworkConfigUtils.getEndpoints(this);
    }

    @Override
    public void applyBuilder(OkHttpClient.Builder builder) {
        NetworkConfigUtils.applyBuilder(this, builder);
    }

    @Override
    public boolean isLogEnabled() {
        return NetworkConfigUtils.isLogEnabled(this);
    }

    @Override
    public ServerSettings getSettings() {
        return NetworkConfigUtils.getSettings(this);
    }
}
