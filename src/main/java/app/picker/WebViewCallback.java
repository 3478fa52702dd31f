/*
 * Listens to the fragment's DefaultWebView page loads and logs each start and finish. When a page
 * finishes, it settles the tips: a failed or blank load shows the failed tip with a retry view,
 * and any other load just hides the loading tip.
 */
package app.picker;

import android.view.View;

import com.kuaishou.athena.R;
import com.kuaishou.athena.common.webview.DefaultWebView;
import com.kuaishou.athena.widget.tips.TipsType;

import app.tips.TipsHelper;

import app.helper.StringUtils2;
import app.log2.SpaceShipLog;

public class WebViewCallback implements DefaultWebView.PageLoadListener {

    public final RecommendWebFragment fragment;

    public WebViewCallback(RecommendWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageStarted(String url) {
        SpaceShipLog.d("web_page", "onPageStarted -- " + url);
    }

    @Override
    public void onPageFinished(String url, boolean success) {
        SpaceShipLog.d("web_page", "onPageFinished -- " + url + " | " + success);
        // The page-finished flag, set by the retry listeners, is consumed once here. It is reset,
        // and the WebView history is cleared so the reloaded page starts a fresh back-forward
        // list.
        if (RecommendWebFragment.isPageFinished(fragment)) {
            RecommendWebFragment.setPageFinished(fragment, false);
            if (RecommendWebFragment.getWebView(fragment) != null) {
                RecommendWebFragment.getWebView(fragment).clearHistory();
            }
        }

        // A load counts as failed when success is false, when the url is empty, or when the url is
        // about:blank even with success true.
        if (!success || StringUtils2.isEmpty(url) || url.equals("about:blank")) {
            TipsHelper.hideTips(RecommendWebFragment.getContentContainer(this.fragment), new TipsType[]{TipsType.LOADING});
            final View errorView = TipsHelper.showTips(RecommendWebFragment.getContentContainer(this.fragment), TipsType.LOADING_FAILED);
            if (errorView != null) {
                View refreshView = errorView.findViewById(R.id.cKg);
                if (refreshView != null) {
                    refreshView.setOnClickListener(new PageErrorClickListener(this));
                }
            }
        } else {
            TipsHelper.hideTips(RecommendWebFragment.getContentContainer(this.fragment), new TipsType[]{TipsType.LOADING});
        }
    }


}
