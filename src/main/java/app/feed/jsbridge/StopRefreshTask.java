/*
 * A Runnable that ends a web view activity's pull-to-refresh animation. It does nothing when there
 * is no refresh layout or the layout is not refreshing, so posting it repeatedly is harmless.
 */
package app.feed.jsbridge;

import com.kuaishou.athena.common.webview.WebViewActivity;
import com.kuaishou.athena.widget.refresh.RefreshLayout2;

public class StopRefreshTask implements Runnable {
    public final WebViewActivity activity;

    public StopRefreshTask(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RefreshLayout2 layout = activity.refreshLayout;
        if (layout != null && layout.isRefreshing()) {
            activity.refreshLayout.setRefreshing(false);
        }
    }
}
