package app.cookie;

import java.util.Collections;
import java.util.Map;

/**
 * The cookies the app's web pages get (found through AppDirs.loader).
 */
public final class CookieApi {

    private CookieApi() {
    }

    public interface CookieProvider {
        /** Cookies every page gets (device, app version, network...). */
        Map<String, String> getCommonCookies();

        /** Cookies of the signed-in user. */
        Map<String, String> getCookies();

        /** Extra token cookies for trusted hosts; none unless the provider has some. */
        default Map<String, String> getTokenCookies() {
            return Collections.emptyMap();
        }
    }
}
