// Stand-in for the maker's Azeroth middleware SDK (com.kwai.middleware.azeroth, renamed here):
// only what AzerothInitModule calls. It keeps the configuration the app gives it.
package app.sdk.azeroth.core;

import app.sdk.azeroth.core.config.AzerothConfigProvider;

public final class AzerothManager {
    private static final AzerothManager INSTANCE = new AzerothManager();
    private AzerothConfigProvider provider;

    public static AzerothManager get() {
        return INSTANCE;
    }

    public void init(AzerothConfigProvider provider) {
        if (provider == null) {
            throw new IllegalArgumentException("config provider is null");
        }
        this.provider = provider;
    }

    public AzerothConfigProvider getConfigProvider() {
        return provider;
    }
}
