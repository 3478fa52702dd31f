/*
 * Static helpers that take a WebBridge; as written they keep no state and ignore the bridge.
 * interceptRequest returns null, normalizeUrl returns its input unchanged, hasPermission always
 * returns false, and the void helpers have empty bodies.
 */
package app.res;

import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import app.net.captcha.callback.ResultCallback;

public final class WebViewBridgeUtils {

    public static void initBridge(WebBridge bridge) {}

    public static void attachLogger(WebBridge bridge, ResultCallback logger) {}

    public static WebResourceResponse interceptRequest(WebBridge bridge, Uri requestUrl) {
        return null;
    }

    public static String normalizeUrl(WebBridge bridge, String url) {
        return url;
    }

    public static void dispatchEvent(WebBridge bridge, String event) {}

    public static boolean hasPermission(WebBridge bridge, String url, String kind) {
        return false;
    }

    public static void applyOption(WebBridge bridge, String key, boolean isEnabled) {}
}
