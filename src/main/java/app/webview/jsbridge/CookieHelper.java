/*
 * Writes the app's session and device details as cookies into the com.tencent.smtt cookie store,
 * so pages on the account hosts see the login state. initCookies prepares the store and writes the
 * cookie set for each ACCOUNT_HOSTS entry. If MAIN_HOST already has cookies, it wipes the store
 * and writes the set again. setCookies builds each entry with formatCookie, which adds the
 * www-stripped domain and the shared one-year EXPIRES_DATE. injectCookie writes the same set for
 * the host of a single allowed URL.
 */
package app.webview.jsbridge;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.kuaishou.athena.KwaiApp;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;

import app.MainHandlerHolder;
import app.NetworkUtil;
import app.StringUtils3;
import app.helper.StringUtils2;
import app.net.host.HostValidator;
import app.AppContextHolder;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * COOKIE的相关操作
 */
public final class CookieHelper {
    public static final String MAIN_HOST = "app.m.example";

    public static final List<String> ACCOUNT_HOSTS = Arrays.asList("node-account-dev1.test.example",
            "node-account-dev2.test.example",
            MAIN_HOST);
    public static final List<String> COMMON_PARAM_KEYS = Arrays.asList("os", "ve", "did");
    public static final List<String> SPACESHIP_KEYS = Arrays.asList("spaceship.api_st");
    /**
     * Matches text in which some key= appears twice: in a=1; a=2 the group captures a= and the
     * backreference finds it again after the separator.
     */
    public static final Pattern DUPLICATE_KEY_PATTERN = Pattern.compile("\\b(\\w+\\s*=).*\\b\\1");

    /**
     * Computed once when the class loads, so every cookie written in this process shares one
     * expiry, one year after that moment.
     */
    public static final String EXPIRES_DATE = buildExpiresDate();

    public static String stripWww(String domain) {
        String ret = domain;

        if (ret.startsWith("www.")) {
            ret = ret.substring(3);
        }

        return ret;
    }

    /**
     * Writes fifteen cookies for domain, all HttpOnly except appver and os. An exception from any
     * lookup skips the remaining writes and the sync, and it is only printed.
     */
    public static void setCookies(String domain) {
        try {
            CookieManager.getInstance().setCookie(domain, formatCookie("userId", KwaiApp.ME.getId(), domain, true));
            CookieManager.getInstance().setCookie(domain, formatCookie("spaceship.api_st", KwaiApp.ME.getToken(), domain, true));
            CookieManager.getInstance().setCookie(domain, formatCookie("kpn", "spaceship", domain, true));
            CookieManager.getInstance().setCookie(domain, formatCookie("kpf", "ANDROID_PHONE_H5", domain, true));
            CookieManager.getInstance().setCookie(domain, formatCookie("did", KwaiApp.DEVICE_ID, domain, true));
            CookieManager.getInstance().setCookie(domain, formatCookie("sys", "ANDROID_" + Build.VERSION.RELEASE, domain, true));
            CookieManager.getInstance().setCookie(domain, formatCookie("c", KwaiApp.CHANNEL, domain, true));
            CookieManager.getInstance().setCookie(domain, formatCookie("mod", Build.MANUFACTURER + "(" + Build.MODEL + ")", domain, true));
            CookieManager.getInstance().setCookie(domain, formatCookie("country_iso", AppContextHolder.get().getCommonParams().getCountryIso(), domain, true));
            CookieManager.getInstance().setCookie(domain, formatCookie("appver", KwaiApp.VERSION, domain, false));
            CookieManager.getInstance().setCookie(domain, formatCookie("lat", AppContextHolder.get().getCommonParams().getLatitude() + "", domain, true));
            CookieManager.getInstance().setCookie(domain, formatCookie("lon", AppContextHolder.get().getCommonParams().getLongitude() + "", domain, true));
            CookieManager.getInstance().setCookie(domain, formatCookie("language", MainHandlerHolder.getLanguage(), domain, true));
            CookieManager.getInstance().setCookie(domain, formatCookie("net", NetworkUtil.getActiveNetworkTypeName(KwaiApp.theApp), domain, true));
            CookieManager.getInstance().setCookie(domain, formatCookie("os", "android", domain, false));
            // Relies on the CookieSyncManager instance that initCookies creates before its first
            // setCookies call.
            CookieSyncManager.getInstance().sync();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns on cookie acceptance, including third-party cookies for this web view, before writing
     * the set for each account host.
     */
    public static void initCookies(WebView webView) {
        try {
            CookieSyncManager.createInstance(webView.getContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(webView, true);
            //将你APP的所有登陆态给cookie同步给H5
            for (String it : ACCOUNT_HOSTS) setCookies(it);
            // clearCookies wipes the whole store when MAIN_HOST has any cookie, which the loop
            // above has just written, so on true the set is written again into the emptied store.
            if (clearCookies()) {
                for (String it : ACCOUNT_HOSTS) setCookies(it);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Produces the day without a leading zero, an English month abbreviation, the year and the
     * time in GMT; Locale.US keeps the month names in English whatever the device language is.
     */
    public static String buildExpiresDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 1);
        Date date = new Date(calendar.getTimeInMillis());

        return sdf.format(date);
    }

    /**
     * Returns true only after removeAllCookie has been called, which drops cookies for every host
     * and not just MAIN_HOST; an empty or absent MAIN_HOST cookie string leaves the store
     * untouched.
     */
    public static boolean clearCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        String cookieStr = cookieManager.getCookie(MAIN_HOST);

        if (TextUtils.isEmpty(cookieStr)) {
            return false;
        }

        cookieManager.removeAllCookie();
        return true;
    }

    /**
     * Skips a null or empty URL and URLs without a host. The full URL, not only its host, goes to
     * HostValidator before the cookie set is written for that host.
     */
    @Deprecated
    public static void injectCookie(String url) {
        if (TextUtils.isEmpty(url)) return;
        Uri uri = Uri.parse(url);
        final String urlDomain = uri.getHost();
        if (TextUtils.isEmpty(urlDomain)) {
            return;
        }
        if (HostValidator.isAllowedHost(url)) {
            setCookies(urlDomain);
        }
    }


    /**
     * The four %s slots receive key, value, the www-stripped domain and EXPIRES_DATE in that
     * order, and the value is inserted as given. With isNeedHttpOnly the flag is added without a
     * space, giving for example kpn=spaceship; Domain=.example.com; Path=/; expires=...;HttpOnly.
     */
    public static String formatCookie(String key, String value, String domain, boolean isNeedHttpOnly)
            throws UnsupportedEncodingException {
        StringBuilder sb = StringUtils2.newBuilderWith("%s=%s; Domain=%s; Path=/; expires=%s");

        if (isNeedHttpOnly) {
            sb.append(";HttpOnly");
        }

        return StringUtils3.format(sb.toString(), key, value, CookieHelper.stripWww(domain), EXPIRES_DATE);
    }
}
