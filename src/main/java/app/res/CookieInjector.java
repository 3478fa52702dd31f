package app.res;

import android.net.Uri;
import android.text.TextUtils;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;

import app.cookie.CookieApi.CookieProvider;
import app.util.AppDirs;
import app.log2.SpaceShipLog;
import app.helper.StringUtils2;
import app.StringUtils3;
import app.net.host.HostValidator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * Writes shared cookies into the web view cookie store for a fixed list of hosts, and builds a
 * cookie header string.
 */
public final class CookieInjector {

    public static final List<String> WHITELIST_DOMAINS = Arrays.asList(
            "www.webapp.example",
            "api.webapp.example",
            "tli.test.videoapp.example",
            "m.webapp.example",
            "galaxy.test.videoapp.example",
            "gw-test.payapp.example",
            "www.payapp.example"
    );
    public static final String API_DOMAIN = "api.webapp.example";
    public static final List<String> REQUIRED_COOKIE_KEYS = Arrays.asList("os", "ve", "did");
    public static final List<String> EXTRA_COOKIE_KEYS = Arrays.asList("spaceship.api_st");
    /**
     * Computed once when the class loads, as one year from then, in GMT with US month names. It
     * never moves forward while the process runs.
     */
    public static final String COOKIE_EXPIRES = formatExpiresDate();
    /**
     * Matches text where a "key=" token shows up again later in the same string.
     */
    public static final Pattern DUPLICATE_KEY_PATTERN = Pattern.compile("\\b(\\w+\\s*=).*\\b\\1");

    /**
     * Provider cookies override common ones with the same key, because getCookies is merged in
     * last. Any failure is printed and swallowed, so some cookies may already be set.
     */
    public static void injectCookies(String domain) {
        try {
            CookieProvider cookieProvider = AppDirs.loader.load(CookieProvider.class);
            Map<String, String> cookies = cookieProvider.getCommonCookies();
            // This changes the map returned by getCommonCookies in place.
            cookies.putAll(cookieProvider.getCookies());
            Set<String> keys = cookies.keySet();
            for (String key : keys) {
                SpaceShipLog.d("CookieInjectManager", "key1 = " + key);
                // Key and value are written without URL encoding, and never as HttpOnly.
                CookieManager.getInstance().setCookie(domain, buildCookieString(key, cookies.get(key), domain, false));
            }
            CookieSyncManager.getInstance().sync();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Initialize cookies for a WebView.
     *
     * @param webView The WebView instance to initialize cookies for.
     */
    public static void initCookies(WebView webView) {
        // The clear has to run before the injects. Otherwise old values for the same keys would
        // stay mixed with the new ones.
        try {
            CookieSyncManager.createInstance(webView.getContext());

            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);

            cookieManager.setAcceptThirdPartyCookies(webView, true);

            // Clear existing cookies before injecting new ones.
            clearAllCookies();

            // Inject cookies for each whitelisted domain.
            for (String domain : WHITELIST_DOMAINS) {
                injectCookies(domain);
            }
            // Only logs whether a cookie exists for that host. The value itself is never logged.
            String cookie = cookieManager.getCookie("gw-test.payapp.example");
            SpaceShipLog.d("CookieInjectManager", "cookie present = " + !TextUtils.isEmpty(cookie));
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static String formatExpiresDate() {
        // Example of the output: "5 Mar 2026 14:07:09 GMT".
        SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 1);
        return sdf.format(new Date(calendar.getTimeInMillis()));
    }

    /**
     * Clear all cookies from the CookieManager.
     *
     * @return always true.
     */
    public static boolean clearAllCookies() {
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        return true;
    }

    /**
     * Encodes a cookie key-value pair for inclusion in a cookie header.
     *
     * @param key   The cookie key.
     * @param value The cookie value.
     * @return The encoded cookie pair.
     * @throws UnsupportedEncodingException If the UTF-8 encoding is not supported.
     */
    public static String encodeCookiePair(String key, String value) throws UnsupportedEncodingException {
        String encodedKey = URLEncoder.encode(StringUtils2.nullToEmpty(key), "UTF-8");
        String encodedValue = URLEncoder.encode(StringUtils2.nullToEmpty(value), "UTF-8");
        return StringUtils3.format("%s=%s", encodedKey, encodedValue);
    }

    /**
     * Builds a cookie header string from the provided cookies.
     *
     * @return The cookie header string.
     */
    public static String buildCookieHeader() {
        // A failure partway through returns whatever was appended up to that point.
        StringBuilder cookieBuilder = new StringBuilder();
        try {
            CookieProvider cookieProvider = AppDirs.loader.load(CookieProvider.class);
            Map<String, String> cookies = cookieProvider.getCommonCookies();
            cookies.putAll(cookieProvider.getCookies());
            for (String key : cookies.keySet()) {
                // The required keys are skipped here and added afterwards in a fixed order, so os,
                // ve and did always come at the end.
                if (!REQUIRED_COOKIE_KEYS.contains(key)) {
                    cookieBuilder.append(encodeCookiePair(key, cookies.get(key)) + ";");
                }
            }
            for (String key : REQUIRED_COOKIE_KEYS) {
                // A missing required key still gets added, as "key=" with an empty value, because
                // null becomes an empty string.
                cookieBuilder.append(encodeCookiePair(key, cookies.get(key)) + ";");
            }
            Map<String, String> extraCookies = cookieProvider.getTokenCookies();
            for (String key : EXTRA_COOKIE_KEYS) {
                cookieBuilder.append(encodeCookiePair(key, extraCookies.get(key)) + ";");
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return cookieBuilder.toString();
    }

    /**
     * Deprecated method to inject cookies for a given URL.
     *
     * @param url The URL to inject cookies for.
     */
    @Deprecated
    public static void injectCookie(String url) {
        // Cookies are only injected when the url has a host and HostValidator allows the url.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return;
        }
        if (HostValidator.isAllowedHost(url)) {
            injectCookies(host);
        }
    }

    /**
     * Builds a cookie string with the provided key, value, domain, and HttpOnly flag.
     *
     * @param key      The cookie key.
     * @param value    The cookie value.
     * @param domain   The domain for the cookie.
     * @param httpOnly Whether the cookie should be HttpOnly.
     * @return The formatted cookie string.
     * @throws UnsupportedEncodingException If the UTF-8 encoding is not supported.
     */
    public static String buildCookieString(String key, String value, String domain, boolean httpOnly) throws UnsupportedEncodingException {
        // The format is built as %s=%s; Domain=%s; Path=/; expires=%s, with ";HttpOnly" added only
        // when requested.
        String cookieFormat = StringUtils2.newBuilder("%s=%s; Domain=%s; Path=/; expires=%s").append(httpOnly ? ";HttpOnly" : "").toString();
        return StringUtils3.format(cookieFormat, key, value, domain, COOKIE_EXPIRES);
    }
}
