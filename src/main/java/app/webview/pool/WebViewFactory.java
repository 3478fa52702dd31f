/*
 * Base factory that the pools use to create, reset and destroy web views, with subclasses
 * supplying the default URL. create returns null instead of throwing. destroyWebView detaches a
 * view from its parent and tears it down. resetWebView detaches a view and reloads it with a URL
 * that HomeWebViewPool.onUrlLoaded recognises as a reset.
 */
package app.webview.pool;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.kuaishou.athena.common.webview.DefaultWebHost;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.util2.AppUtils;

public abstract class WebViewFactory {
    public abstract String getDefaultUrl();

    public KwaiWebView create(Context context) {
        try {
            KwaiWebView webView = new KwaiWebView(context, null, 0);
            webView.setWebViewHost(new DefaultWebHost(context, webView));
            return webView;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void destroyWebView(KwaiWebView webView) {
        if (webView == null) {
            return;
        }
        ViewParent parent = webView.getParent();
        if (parent != null) {
            try {
                ((ViewGroup)parent).removeView(webView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        webView.clearHistory();
        webView.clearCache(true);
        webView.onPause();
        webView.removeAllViews();
        webView.destroy();
    }


    public void resetWebView(KwaiWebView webView) {
        if (webView == null) {
            return;
        }
        ViewParent parent = webView.getParent();
        if (parent != null) {
            try {
                ((ViewGroup)parent).removeView(webView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        webView.stopLoading();
        webView.clearCache(true);

        String url = webView.getUrl();
        // A view that has left the default page is blanked rather than reloaded.
        if (!AppUtils.urlContainsBase(url, getDefaultUrl())) {
            webView.loadUrl("about:blank");
            return;
        }
        // Only web_ver survives and all other query parameters are dropped, so base?id=5&web_ver=2
        // becomes base?web_ver=2&online=false&reset=<current millis>.
        String version = Uri.parse(url).getQueryParameter("web_ver");
        webView.loadUrl(Uri.parse(url).buildUpon()
                .clearQuery()
                .appendQueryParameter("web_ver", version)
                .appendQueryParameter("online", "false")
                .appendQueryParameter("reset", String.valueOf(System.currentTimeMillis()))
                .build().toString());
    }
}
