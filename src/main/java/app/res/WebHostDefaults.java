/*
 * Fallback values for WebHost: a plain chrome client, a plain view client, and false for the
 * override flag whatever the host.
 */
package app.res;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebViewClient;

public final class WebHostDefaults {

    public static WebChromeClient createChromeClient(WebHost host) {
        return new WebChromeClient();
    }

    public static boolean isOverrideEnabled(WebHost host) {
        return false;
    }

    public static WebViewClient createWebViewClient(WebHost host) {
        return new WebViewClient();
    }
}
