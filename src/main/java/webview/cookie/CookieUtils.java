/*
 * Decides whether a host may receive injected cookies and writes cookie strings into the WebView
 * CookieManager. shouldInjectCookie checks the host against domains configured in YodaBridge, or
 * against a domain pattern when no map is set. writeCookies and injectCommonCookies build each
 * entry with buildCookieString, which URL-encodes the name and value and strips a leading "www"
 * from the domain. Expiry dates come from getExpiresDate, which caches a past date and a
 * one-year-ahead date in static fields. A cookie written with the past date expires at once, which
 * is how injectCommonCookies clears keys that have no value.
 */
package webview.cookie;

import android.content.Context;
import android.webkit.CookieManager;

import com.kwai.yoda.YodaBridge;

import app.helper.StringUtils2;
import app.util4.DomainUtils;
import app.util4.JsonUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;

public class CookieUtils {
    /**
     * Computed once on first need and never reset; the cached value stays in the past.
     */
    public static String pastCookieDate;
    public static String futureCookieDate;

    // drops the leading "www" and keeps the dot, so the cookie covers the whole domain
    public static String stripWwwPrefix(String domain) {
        return domain.startsWith("www.") ? domain.substring(3) : domain;
    }

    /**
     * url是可信且此次需要注入相关cookie
     * shouldInjectCookie
     */
    public static boolean shouldInjectCookie(String host, String url) {
        if (StringUtils2.isEmpty(url) || StringUtils2.isEmpty(host)) {
            return false;
        }

        // When the configured map exists, it alone decides: a host equal to a key, or ending with
        // the key as formatted by withLeadingDot, returns true, and anything else returns false
        // without trying the pattern.
        if (YodaBridge.sAppConfigParams != null && YodaBridge.sAppConfigParams.mDomainInfo != null && YodaBridge.sAppConfigParams.mDomainInfo.mJsBridgeApiMap != null) {
            for (String configHost : YodaBridge.sAppConfigParams.mDomainInfo.mJsBridgeApiMap.keySet()) {
                if (StringUtils2.isEmpty(configHost)) continue;
                if (host.endsWith(DomainUtils.withLeadingDot(configHost)) || host.equals(configHost)) {
                    return true;
                }
            }
            return false;
        }

        // This fallback applies only when there is no configured map. find() accepts a match
        // anywhere in the host.
        Matcher domainMatcher = DomainUtils.DOMAIN_PATTERN.matcher(host);
        return domainMatcher.find();
    }

    public static String formatPastDate() {
        DateFormat format = new SimpleDateFormat("d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Ten seconds before now, so a cookie given this date is already expired.
        return format.format(new Date(System.currentTimeMillis() - 10000));
    }

    public static void writeCookies(String host, Map<String, String> cookies, boolean shouldInjectCookie) {
        if (!shouldInjectCookie) {
            return;
        }
        if (null == cookies) {
            return;
        }
        try {
            for (String key : cookies.keySet()) {
                // Null keys and null values are skipped rather than written as empty cookies.
                if (key == null || cookies.get(key) == null) continue;
                // Each cookie gets the cached one-year-ahead expiry and is scoped to the host
                // without its "www".
                CookieManager.getInstance().setCookie(host, buildCookieString(key, cookies.get(key), host, getExpiresDate(false)));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static String formatFutureDate() {
        DateFormat format = new SimpleDateFormat("d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        Calendar calendar = Calendar.getInstance();
        // One year ahead of the current time, formatted in GMT.
        calendar.add(Calendar.YEAR, 1);
        return format.format(new Date(calendar.getTimeInMillis()));
    }

    public static String getExpiresDate(boolean outOfDate) {
        if (outOfDate) {
            if (pastCookieDate == null) {
                pastCookieDate = formatPastDate();
            }
            return pastCookieDate;
        } else {
            if (futureCookieDate == null) {
                futureCookieDate = formatFutureDate();
            }
            return futureCookieDate;
        }
    }

    public static void injectCommonCookies(Context context, String host, boolean includeDevice) {
        try {
            Map<String, String> cookies = new HashMap<>();

            if (includeDevice) {
                // When includeDevice is false the map stays empty, so the loop below expires every
                // key in COMMON_PARAM_KEYS.
                CommonParamsHelper.fillAllParams(context, cookies);
            }

            // Clears the cache so each call sets expiry one year from now rather than a year from
            // an earlier call.
            futureCookieDate = null;
            for (String key : CommonParamsHelper.COMMON_PARAM_KEYS) {
                // A key with no value, such as "lon" when longitude is 0, is written as an empty
                // value with the past date, which removes any existing cookie of that name.
                if (cookies.get(key) != null) {
                    CookieManager.getInstance().setCookie(host, buildCookieString(key, cookies.get(key), host, getExpiresDate(false)));
                } else {
                    CookieManager.getInstance().setCookie(host, buildCookieString(key, cookies.get(key), host, getExpiresDate(true)));
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static String buildCookieString(String key, String value, String host, String expires)
            throws UnsupportedEncodingException {
        return JsonUtils.format("%s=%s; Domain=%s; Path=/; expires=%s",
                // encode to remove invalid character ";"
                URLEncoder.encode(StringUtils2.nullToEmpty(key), "UTF-8"),
                URLEncoder.encode(StringUtils2.nullToEmpty(value), "UTF-8"), stripWwwPrefix(host), expires);
    }
}
