package shared.app.core.web.kwai;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.webview.jsbridge.CookieHelper;

/**
 * Sets up a web view for Kwai hybrid pages: scripts and DOM storage on, the signed-in user's
 * cookies for the account hosts, and, when no host gave it a chrome client, the page title shown
 * as the title of its activity.
 */
public final class KwaiWebViewSetup {

    private KwaiWebViewSetup() {
    }

    public static void configure(KwaiWebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        CookieHelper.initCookies(webView);
        if (webView.mWebChromeClient == null) {
            final Activity activity = activityOf(webView.getContext());
            webView.mWebChromeClient = new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    if (activity != null && !activity.isFinishing()) {
                        activity.setTitle(title);
                    }
                }
            };
            webView.setWebChromeClient(webView.mWebChromeClient);
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
