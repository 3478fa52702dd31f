/*
 * Contract for an object that hosts a web page. It supplies the web clients, JS bridge, proxy and
 * page controller, reports readiness and user agent, and can be rebound to a new context.
 */
package app.res;

import android.content.Context;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebViewClient;

import app.net.captcha.callback.ResultCallback;

public interface WebHost {
    /**
     * 2 * 1024 * 1024 is 2097152, the same figure FileChooserUtils passes to the compressor.
     */
    int maxFileSize = 2 * 1024 * 1024;

    boolean isPageReady();

    WebChromeClient webChromeClient();

    WebViewClient webViewClient();

    JsPlugin getJsBridge();

    WebBridge getProxy();

    PageController getPageController();

    void setClientLogger(ResultCallback resultCallback);

    void bindNewContext(Context context);

    String getUserAgent();

    /** False unless a host says otherwise: the page then gets the app's cookies. */
    default boolean isDefaultHost() {
        return WebHostDefaults.isOverrideEnabled(this);
    }
}
