/*
 * Title bar contract used by ManagerDispatcher. It adds update, reset and change-notification
 * calls that each take a parameter string plus the web view, and it exposes the title bar view
 * itself.
 */
package yoda.manager;

import android.view.View;

import com.kwai.yoda.bridge.YodaBaseWebView;

public interface TitleBarManager extends TitleBarListener {

    /**
     * Updates the titlebar in the WebView layout.
     *
     * @param params The titlebar parameters.
     */
    void updateTitleBar(String params, YodaBaseWebView webView);

    /**
     * Resets the titlebar in the WebView layout.
     *
     * @param params The titlebar parameters.
     */
    void resetTitleBar(String params, YodaBaseWebView webView);

    /**
     * Returns the titlebar view instance.
     *
     * @return The titlebar view instance.
     */
    View getTitleBarView();

    /**
     * Called by ManagerDispatcher.onTitleBarUpdate with its config string.
     */
    void onTitleBarUpdate(String params, YodaBaseWebView webView);
}
