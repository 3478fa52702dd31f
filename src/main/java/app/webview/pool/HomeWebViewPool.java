/*
 * Process-wide pool of preloaded web views for the article page. Each preloaded view is sent a
 * script call that passes the screen width, height and color depth to the page. After each load,
 * onUrlLoaded decides whether the view is kept or destroyed: a reset load of a prewarmed view is
 * released or discarded, and the first load of a view tagged firstLoad sends it to the idle pool
 * or destroys it.
 */
package app.webview.pool;

import android.net.Uri;
import android.text.TextUtils;

import com.tencent.smtt.sdk.WebView;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.main.AppPrefs;

public class HomeWebViewPool extends WebViewPool{
    /**
     * getInstance creates the pool lazily with double-checked locking, and volatile makes the new
     * instance visible to other threads.
     */
    public static volatile HomeWebViewPool instance = null;

    private void injectIdentifyParams(WebView webView) {
        if(webView != null){
            webView.loadUrl("javascript:spaceship.getIdentifyParams(window.screen && window.screen.width,window.screen && window.screen.height,screen.colorDepth || 0)");
        }
    }

    public static HomeWebViewPool getInstance() {
        if (instance == null) {
            synchronized (HomeWebViewPool.class) {
                if (instance == null) {
                    instance = new HomeWebViewPool();
                }
            }
        }
        return instance;
    }


    @Override
    public KwaiWebView createPreloadedView() {
        KwaiWebView webView = super.createPreloadedView();
        injectIdentifyParams(webView);
        return webView;
    }

    @Override
    public String getDefaultUrl() {
        return AppPrefs.getArticleUrl();
    }

    /**
     * WebView URL加载回调，控制首次预热情况
     */
    public void onUrlLoaded(KwaiWebView webView, String url, boolean shouldBeManaged) {
        if (TextUtils.isEmpty(url) || webView == null) {
            return;
        }
        Uri uri = Uri.parse(url);
        // A load counts as a reset when the URL is hierarchical, has a non-empty reset and has
        // online=false, which is the shape built by createPreloadedView and resetWebView, for
        // example base?online=false&reset=<millis>.
        boolean fresh = !uri.isOpaque()
                && !TextUtils.isEmpty(uri.getQueryParameter("reset"))
                && TextUtils.equals(uri.getQueryParameter("online"), "false");
        if (fresh && isPrewarmed(webView)) {
            if (shouldBeManaged) {
                webView.clearHistory();
                release(webView);
            } else {
                discard(webView);
            }
        } else {
            if (webView.getTag() == null) {
                return;
            }
            if (TextUtils.equals((String) webView.getTag(), "firstLoad")) { //首次加载完成：纳入池或销毁
                if (shouldBeManaged) {
                    recycle(webView);
                } else {
                    discard(webView);
                }
                // Clearing the tag means later non-reset loads of this view return early.
                webView.setTag(null);
            }
        }
    }
}
