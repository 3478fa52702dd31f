// Stand-in for the maker's Azeroth middleware SDK: the default values of AzerothConfigProvider.
package app.sdk.azeroth.core.config;

import app.sdk.azeroth.core.security.AzerothSecurityConfig;

public final class AzerothBridge {
    public static final long DEFAULT_TIMEOUT_MS = 10000;

    public static AzerothHttpConfig getHttpConfig(AzerothConfigProvider provider) {
        return new AzerothHttpConfig(provider.getTimeout());
    }

    public static AzerothSecurityConfig getSecurityConfig(AzerothConfigProvider provider) {
        return new AzerothSecurityConfig();
    }

    public static long getTimeout(AzerothConfigProvider provider) {
        return DEFAULT_TIMEOUT_MS;
    }
}
