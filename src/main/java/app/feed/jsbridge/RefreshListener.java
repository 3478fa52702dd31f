/*
 * Handles pull-to-refresh for the web view activity: it does nothing without a refresh layout,
 * shows a network-unavailable toast and stops the spinner when offline, and otherwise calls
 * triggerPullToRefreshFeedback.
 */
package app.feed.jsbridge;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.common.webview.WebViewActivity;
import com.kuaishou.athena.utils.ToastUtil;
import com.kuaishou.athena.widget.refresh.RefreshLayout;

import app.NetworkUtil;

public class RefreshListener implements RefreshLayout.OnRefreshListener {
    public final WebViewActivity webViewActivity;

    public RefreshListener(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void onRefresh() {
        if (webViewActivity.refreshLayout == null) {
            return;
        }
        webViewActivity.isRefreshEnabled();
        if (!NetworkUtil.isNetworkConnected(KwaiApp.theApp)) {
            ToastUtil.showToast(webViewActivity.getString(R.string.network_unavailable));
            // In the offline branch nothing else ends the refreshing state, so the spinner is
            // stopped here before returning.
            webViewActivity.refreshLayout.setRefreshing(false);
            return;
        }
        webViewActivity.triggerPullToRefreshFeedback();
    }
}
