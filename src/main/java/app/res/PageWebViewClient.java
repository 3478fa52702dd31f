/*
 * Web view client that mirrors each page load into the page controller, the web bridge, the custom
 * view subclass and an optional logger. On start it hides the view and shows progress; on finish
 * it shows the view, sets the title and hides progress. Logger reports come before a liveness
 * check on the current context, and controller updates run only after that check passes. The
 * bridge decides resource interception and URL overrides, and every SSL error cancels the load.
 */
package app.res;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.velbeno.drabelia.webview.KwaiWebView;
import com.velbeno.utility.Log;

import androidx.annotation.RequiresApi;

import app.net.captcha.callback.CaptchaListener;

public class PageWebViewClient extends WebViewClient implements ContextAware {

    /**
     * Can be replaced through setContext, and isActivityAlive reads it on every callback, so a
     * swap changes which activity the liveness checks test.
     */
    public Context mContext;
    public WebBridge uiBridge;
    public PageController mController;

    public PageWebViewClient(Context context, PageController controller, WebBridge proxy) {
        mContext = context;
        mController = controller;
        uiBridge = proxy;
    }

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    public CaptchaListener logger;

    public void setLogger(CaptchaListener captchaListener) {
        logger = captchaListener;
    }


    /**
     * Unwraps one MutableContextWrapper layer and then requires a non-finishing Activity. An
     * application context, or a wrapper around a finishing activity, gives false, and the
     * callbacks then skip their UI steps.
     */
    private boolean isActivityAlive() {
        Context context = mContext;
        if (context instanceof MutableContextWrapper) {
            context = ((MutableContextWrapper) context).getBaseContext();
        }
        return (context instanceof Activity) && !((Activity) context).isFinishing();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Log.i("KwaiWebViewClient", view.hashCode() + " onpagestarted " + url);
        if (null != logger) {
            logger.onCaptchaCancel(url);
        }
        if (!isActivityAlive()) {
            return;
        }
        if (uiBridge != null) {
            uiBridge.unregister(url);
        }
        if (mController != null) {
            mController.showLoading();
        }
        view.setVisibility(View.INVISIBLE);
        // The cast assumes this client is attached only to the custom subclass; any other WebView
        // throws ClassCastException here.
        KwaiWebView kwaiWebView = (KwaiWebView) view;
        kwaiWebView.setProgressVisibility(View.VISIBLE);
        kwaiWebView.onPageStarted(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.i("KwaiWebViewClient", view.hashCode() + " onpagefinished " + url);
        if (null != logger) {
            logger.onCaptchaStart(url);
        }
        KwaiWebView kwaiWebView = (KwaiWebView) view;
        // This runs before the liveness check, so the view's loading state is updated even while
        // the activity is finishing.
        kwaiWebView.onLoadingChanged(url, true);
        if (!isActivityAlive()) {
            return;
        }
        if (uiBridge != null) {
            uiBridge.setOption(url, true);
        }

        if (mController != null) {
            String webTitle = view.getTitle();
            // A title equal to the URL after decoding counts as no title. For example, title
            // "a%20b" and URL "a b" both decode to "a b", so an empty title is set.
            if (TextUtils.equals(Uri.decode(webTitle), Uri.decode(url))) {
                webTitle = "";
            }
            mController.setTitle(webTitle);
        }
        view.setVisibility(View.VISIBLE);
        kwaiWebView.setProgressVisibility(View.INVISIBLE);
        kwaiWebView.setLoading(url, true);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String url) {
        if (logger != null) {
            // The logger gets code and description joined by a semicolon, so -2 and "net error"
            // become "-2;net error".
            logger.onCaptchaResult(url, errorCode + ";" + description, null);
        }
        if (uiBridge != null) {
            uiBridge.setOption(url, false);
        }
        KwaiWebView kwaiWebView = (KwaiWebView) view;
        kwaiWebView.onLoadingChanged(url, false);
        if (!isActivityAlive()) {
            return;
        }
        if (mController != null) {
            mController.showError(description != null ? description : "错误");
        }
        kwaiWebView.setProgressVisibility(View.INVISIBLE);
        kwaiWebView.setLoading(url, false);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            // Cancelling rejects the certificate, so the load does not continue. Anything the
            // handler throws is swallowed, so this callback never propagates it.
            handler.cancel();
        } catch (Throwable e) {
        }
    }

    private WebResourceResponse interceptResource(Uri uri) {
        // With no bridge the result is null, and the WebView then loads the resource itself.
        return uiBridge == null ? null : uiBridge.interceptRequest(uri);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Both overloads route through interceptResource, so the bridge makes the same decision
        // whichever overload the WebView calls.
        return interceptResource(request.getUrl());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return interceptResource(Uri.parse(url));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // False lets the WebView load the URL itself. The result is true only when a bridge exists
        // and approves the move from the current page URL to the target.
        if (!isActivityAlive()) {
            return false;
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return uiBridge != null && uiBridge.checkPermission(view.getUrl(), url);
    }


}
