/*
 * Preloads web pages off screen so a dialog can show them already loaded. show builds a web view
 * on an application-context wrapper, registers it by URL, wires logging, page-load and
 * script-event listeners, starts loading and arms a 30 second timeout. A view leaves the map
 * either through attachView, which rebinds it to a real context for display, or through takeView,
 * whose result PageLoadListener and the timeout pass to destroyView.
 */
package app.webdialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.common.webview.DefaultWebHost;
import com.kuaishou.athena.common.webview.DefaultWebView;
import com.kuaishou.athena.common.webview.NestedWebView;

import app.helper.StringUtils2;
import app.feed.jsbridge.WebViewLogger;

import java.util.HashMap;
import java.util.Map;

public class WebDialogManager {
    private static String tag = "WebDialogManager";
    /**
     * Keyed by the exact URL passed to show, with at most one preloaded view per URL.
     */
    private Map<String, DefaultWebView> webViews;

    private static class InstanceHolder {
        static WebDialogManager INSTANCE = new WebDialogManager();
    }

    public static WebDialogManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private WebDialogManager() {
        webViews = new HashMap<>();
    }

    /**
     * What-code for the timeout message; its obj is the interned URL.
     */
    private static int MESSAGE_TIMEOUT = 1;

    @SuppressLint("HandlerLeak")
    class TimeoutHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // On timeout, a view still in the map is removed and destroyed; if it was already
            // attached or taken, takeView returns null and nothing happens.
            if (msg.what == MESSAGE_TIMEOUT) {
                if (msg.obj instanceof String) {
                    String url = (String) msg.obj;
                    DefaultWebView webView = takeView(url);
                    if (webView != null) {
                        destroyView(webView);
                    }
                }
            }
        }
    }

    TimeoutHandler mHandler = new TimeoutHandler();

    public void show(final String url, final Runnable onClose) {
        // A URL that is already preloading is not loaded again, and the new onClose is dropped.
        if (webViews.containsKey(url)) {
            return;
        }

        // The wrapper lets attachView later swap the application context for the displaying
        // activity's context.
        MutableContextWrapper contextWrapper = new MutableContextWrapper(KwaiApp.theApp);
        NestedWebView nestedWebView = new NestedWebView(contextWrapper, null, 0);
        webViews.put(url, nestedWebView);
        WebViewLogger logger = new WebViewLogger(nestedWebView);
        DefaultWebHost host = new DefaultWebHost(contextWrapper, nestedWebView);
        host.setClientLogger(logger);
        nestedWebView.setWebViewHost(host);
        nestedWebView.hideProgressBar();
        nestedWebView.setPageLoadingListener(new PageLoadListener(this, url));
        nestedWebView.getJsBridge().setClientLogger(logger);

        DialogEventListener listener = new DialogEventListener(this, url, onClose);
        nestedWebView.getJsBridge().setEventListener(listener);

        logger.logStartLoad();
        nestedWebView.loadUrl(url);

        // Interning maps equal URLs to one String object, so removeMessages, which matches obj by
        // identity, cancels any earlier timeout for this URL before the new one is posted.
        mHandler.removeMessages(MESSAGE_TIMEOUT, url.intern());
        Message message = mHandler.obtainMessage(MESSAGE_TIMEOUT, url.intern());
        mHandler.sendMessageDelayed(message, 30 * 1000);  // timeout 30s
    }

    public DefaultWebView takeView(String url) {
        DefaultWebView webView = null;
        // Returns null for an empty URL or a URL that is not in the map; otherwise the caller owns
        // the removed view.
        if (!StringUtils2.isEmpty(url) && webViews.containsKey(url)) {
            webView = webViews.remove(url);
        }
        return webView;
    }

    /**
     * Hands a preloaded view to a screen. The view leaves the map, so the timeout and page-load
     * cleanup no longer find it, and its wrapper and the view itself are rebound to the given
     * context. Returns null when nothing was preloaded for the URL.
     */
    public DefaultWebView attachView(String url, Context context) {
        DefaultWebView defaultWebView = null;
        if (webViews.containsKey(url)) {
            defaultWebView = webViews.get(url);
            webViews.remove(url);

            // The cast holds for views created by show, which always builds them on a
            // MutableContextWrapper.
            MutableContextWrapper wrapper = (MutableContextWrapper) defaultWebView.getContext();
            wrapper.setBaseContext(context);
            defaultWebView.rebindContext(context);
        }

        return defaultWebView;
    }

    public void destroyView(DefaultWebView webView) {
        if (webView == null) {
            return;
        }

        // Detaches the view from any parent first; if the parent is not a ViewGroup or refuses the
        // removal, the exception is only printed.
        ViewParent parent = webView.getParent();
        if (parent != null) {
            try {
                ((ViewGroup) parent).removeView(webView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The page-load listener is cleared before teardown so it no longer fires for this view;
        // then history and cache are cleared, and the view is paused and destroyed.
        webView.setPageLoadingListener(null);
        webView.clearHistory();
        webView.clearCache(true);
        webView.onPause();
        webView.removeAllViews();
        webView.destroy();
    }

}
