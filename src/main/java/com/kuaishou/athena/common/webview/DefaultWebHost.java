package com.kuaishou.athena.common.webview;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebViewClient;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.feed.jsbridge.JsBridge;
import app.net.captcha.callback.ResultCallback;
import app.res.FileChooserChromeClient;
import app.res.JsPlugin;
import app.res.PageController;
import app.res.PageWebViewClient;
import app.res.WebBridge;
import app.res.WebHost;

/**
 * The host of the app's own pages: the page bridge (app.feed.jsbridge.JsBridge), the clients, and
 * the url proxy (DefaultWebBridge) that opens links of other schemes outside the web view. Pages of
 * this host get the app's cookies (it is not a "default", cookie-less host). It has no page
 * controller: the screens show titles and loading themselves.
 */
public class DefaultWebHost implements WebHost {

    public Context mContext;
    public final KwaiWebView mWebView;
    public final JsBridge mJsBridge;
    public final DefaultWebBridge mProxy;
    public WebViewClient mWebViewClient;
    public WebChromeClient mWebChromeClient;
    public ResultCallback mClientLogger;

    public DefaultWebHost(Context context, KwaiWebView webView) {
        mContext = context;
        mWebView = webView;
        mJsBridge = new JsBridge(context, webView);
        mProxy = new DefaultWebBridge(context);
    }

    public boolean isDefaultHost() {
        return false;
    }

    /** True once a page has finished loading in the view. */
    @Override
    public boolean isPageReady() {
        return mWebView != null && mWebView.isLoading();
    }

    @Override
    public WebChromeClient webChromeClient() {
        if (mWebChromeClient == null) {
            mWebChromeClient = new FileChooserChromeClient(mContext, getPageController());
        }
        return mWebChromeClient;
    }

    @Override
    public WebViewClient webViewClient() {
        if (mWebViewClient == null) {
            mWebViewClient = new PageWebViewClient(mContext, getPageController(), mProxy);
        }
        return mWebViewClient;
    }

    @Override
    public JsPlugin getJsBridge() {
        return mJsBridge;
    }

    @Override
    public WebBridge getProxy() {
        return mProxy;
    }

    @Override
    public PageController getPageController() {
        return null;
    }

    @Override
    public void setClientLogger(ResultCallback resultCallback) {
        mClientLogger = resultCallback;
        mJsBridge.setClientLogger(resultCallback);
        mProxy.setClientLogger(resultCallback);
    }

    @Override
    public void bindNewContext(Context context) {
        mContext = context;
        mJsBridge.setContext(context);
        mProxy.setContext(context);
    }

    /** Added to the web view's user agent: the app and its version. */
    @Override
    public String getUserAgent() {
        String version = "";
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            version = info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            // the app's own package is always found; the version then stays empty
        }
        return " spaceship/" + version;
    }
}
