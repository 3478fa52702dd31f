/*
 * Reloads a failed web page when the retry view is clicked. It first swaps the failure tip for a
 * loading tip and hides progress.
 */
package app.feed.jsbridge;

import android.view.View;

import com.kuaishou.athena.common.webview.DefaultWebView;
import com.kuaishou.athena.widget.tips.TipsType;

import app.tips.TipsHelper;

public class RetryClickListener implements View.OnClickListener {

    private final DefaultWebView webView;
    private final String url;

    public RetryClickListener(DefaultWebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        TipsHelper.hideTips(webView,new TipsType[]{TipsType.LOADING_FAILED});
        TipsHelper.showTips(webView,TipsType.LOADING);
        DefaultWebView.setProgressHidden(webView,true);
        // The URL captured at construction is reloaded, not the WebView's current one.
        webView.loadUrl(url);
    }
}
