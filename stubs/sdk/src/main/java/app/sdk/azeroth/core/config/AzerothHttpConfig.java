// Stand-in for the maker's Azeroth middleware SDK: its HTTP settings.
package app.sdk.azeroth.core.config;

public class AzerothHttpConfig {
    public long timeoutMs;

    public AzerothHttpConfig(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }
}
