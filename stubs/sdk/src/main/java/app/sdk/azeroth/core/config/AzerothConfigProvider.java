// Stand-in for the maker's Azeroth middleware SDK: the app's configuration of it.
package app.sdk.azeroth.core.config;

import app.sdk.azeroth.core.security.AzerothSecurityConfig;

public interface AzerothConfigProvider {
    AzerothParams getCommonParams();

    AzerothHttpConfig getHttpConfig();

    AzerothSecurityConfig getSecurityConfig();

    long getTimeout();
}
