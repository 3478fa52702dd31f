/*
 * An object loader that returns a new NetCookieProvider for CookieApi.CookieProvider and null for
 * every other class.
 */
package app.util2;

import app.cookie.CookieApi;
import app.net.NetCookieProvider;
import app.util.AppDirs;

public class ProviderLoader implements AppDirs.ObjectLoader {
    @Override
    public <T> T load(Class<T> clazz) {
        if (clazz == CookieApi.CookieProvider.class) {
            return (T) new NetCookieProvider();
        }
        return null;
    }
}
