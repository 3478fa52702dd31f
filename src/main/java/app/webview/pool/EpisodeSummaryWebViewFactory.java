/*
 * Pool factory that builds an EpisodeSummaryWebView instead of a plain KwaiWebView, attaches a
 * default host and hides its progress bar. The article URL from preferences is its default page. A
 * construction failure is printed and yields null, which the pool treats as having no view.
 */
package app.webview.pool;

import android.content.Context;

import com.kuaishou.athena.business.episode.EpisodeSummaryWebView;
import com.kuaishou.athena.common.webview.DefaultWebHost;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.main.AppPrefs;

public class EpisodeSummaryWebViewFactory extends WebViewFactory {
    @Override
    public String getDefaultUrl() {
        return AppPrefs.getArticleUrl();
    }



    @Override
    public KwaiWebView create(Context context) {
        try {
            KwaiWebView webView = new EpisodeSummaryWebView(context);
            webView.setWebViewHost(new DefaultWebHost(context, webView));
            webView.hideProgressBar();
            return webView;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
