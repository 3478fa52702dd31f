/*
 * Prepares the WebView cookie store for a URL and passes the host and an inject decision to a
 * callback. setCookiesWithCallback derives the host, asks CookieUtils.shouldInjectCookie, enables
 * cookies for the WebView (including third-party cookies on Lollipop and later), runs the
 * callback, then flushes. setCookies plugs in a callback that writes a given map through
 * CookieUtils.writeCookies, which writes nothing when the decision is false.
 */
package webview.cookie;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.kwai.yoda.bridge.YodaBaseWebView;

import app.helper.StringUtils2;
import app.sdk.base.core.util.UrlUtils;
import app.util4.LogUtils;

import java.util.Map;

/**
 * CookieINject
 */
public class CookieInjectHelper {
    public static final String TAG = "CookieInjectHelper";

    public static void setCookies(YodaBaseWebView webView, String url, Map<String, String> cookieMap) {
        setCookiesWithCallback(webView, url, (shouldInjectCookie, domain) -> {
            CookieUtils.writeCookies(domain, cookieMap, shouldInjectCookie);
        });
    }

    public static void setCookiesWithCallback(
            YodaBaseWebView webView,
            String url,
            CookieCallback<Boolean, String> callback
    ) {
        // An empty URL returns before any host parsing or cookie store work.
        if (StringUtils2.isEmpty(url)) {
            return;
        }
        try {
            boolean shouldInjectCookie;
            String domain = UrlUtils.getHost(url);
            // The inject decision is computed before the WebView null check, so a null WebView
            // still pays for host parsing and domain matching.
            shouldInjectCookie = CookieUtils.shouldInjectCookie(domain, url);
            if (null == webView) {
                return;
            }

            Context context = webView.getContext();
            if (null == context) {
                return;
            }

            try {
                CookieSyncManager.createInstance(context);
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Lets the WebView send cookies to third-party origins; this API exists only
                    // from Lollipop on.
                    cookieManager.setAcceptThirdPartyCookies(webView, true);
                }

                // The callback runs after cookies are enabled, so anything it writes is accepted.
                if (callback != null) {
                    callback.accept(shouldInjectCookie, domain);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // flush persists cookies written by the callback to storage; the method exists
                    // only from Lollipop on.
                    CookieManager.getInstance().flush();
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } catch (Exception ex) {
            // The outer catch logs failures from host parsing or the domain check. Failures in the
            // cookie store steps are only printed by the inner catch.
            LogUtils.error(TAG + " setCookie error : ", ex.getMessage());
        }
    }

    /**
     * Generic two-argument callback; here it receives the Boolean inject flag and the String host.
     */
    public interface CookieCallback<T, F> {
        void accept(T t, F f);
    }
}
