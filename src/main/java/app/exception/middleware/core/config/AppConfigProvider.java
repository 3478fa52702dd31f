package app.exception.middleware.core.config;

import androidx.annotation.Nullable;

import app.exception.middleware.core.network.NetworkConfig;

/**
 * The configuration an app registers for an SDK service: network, common params, extra params and
 * the request timeout.
 */
public interface AppConfigProvider {
    NetworkConfig getNetworkConfig();

    CommonParams getCommonParams();

    @Nullable
    ExtraParams getExtraParams();

    long getTimeout();
}
