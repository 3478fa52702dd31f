// Stand-in for com.tencent.smtt.sdk.CookieManager of the Tencent X5/TBS web view SDK (not served on any
// registry). The stand-in has no X5 kernel: it hands on to the system android.webkit.CookieManager, the
// store of the system web view behind the X5 WebView stand-in.
package com.tencent.smtt.sdk;

import android.view.View;

public class CookieManager {

    private static CookieManager sInstance;

    private CookieManager() {
    }

    public static synchronized CookieManager getInstance() {
        if (sInstance == null) {
            sInstance = new CookieManager();
        }
        return sInstance;
    }

    private static android.webkit.CookieManager system() {
        return android.webkit.CookieManager.getInstance();
    }

    public void setAcceptCookie(boolean accept) {
        system().setAcceptCookie(accept);
    }

    public boolean acceptCookie() {
        return system().acceptCookie();
    }

    /** The X5 view holds a system web view (getView()); third-party cookies are set on that one. */
    public void setAcceptThirdPartyCookies(WebView webView, boolean accept) {
        View view = webView == null ? null : webView.getView();
        if (view instanceof android.webkit.WebView) {
            system().setAcceptThirdPartyCookies((android.webkit.WebView) view, accept);
        }
    }

    public void setCookie(String url, String value) {
        system().setCookie(url, value);
    }

    public String getCookie(String url) {
        return system().getCookie(url);
    }

    public boolean hasCookies() {
        return system().hasCookies();
    }

    @SuppressWarnings("deprecation")
    public void removeAllCookie() {
        system().removeAllCookie();
    }

    @SuppressWarnings("deprecation")
    public void removeSessionCookie() {
        system().removeSessionCookie();
    }

    public void removeAllCookies(ValueCallback<Boolean> callback) {
        system().removeAllCookies(callback);
    }

    public void flush() {
        system().flush();
    }
}
