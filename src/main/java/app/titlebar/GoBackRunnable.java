/*
 * Runnable that moves the web view back one history step. When there is no history or no web view,
 * it leaves fullscreen if the stored status bar position is "none" and then finishes the hosting
 * activity.
 */
package app.titlebar;

import app.yoda.launch.WindowUtils;

public class GoBackRunnable implements Runnable{
    public final WebViewActivityDelegate delegate;

    public GoBackRunnable(WebViewActivityDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        if (delegate. mWebView != null && delegate.mWebView.canGoBack()){
            delegate.mWebView.goBack();
        } else {
            if (delegate.mWebView != null && delegate.mWebView.getRunTimeState() != null
                    && "none".equals(delegate.mWebView.getRunTimeState().getStatusBarPosition())){
                // Undoes the fullscreen that StatusBarController sets for position "none" before
                // the activity closes.
                WindowUtils.setFullscreen(delegate.mWebViewActivity.getWindow(), false);
            }
            delegate.mWebViewActivity.finish();
        }
    }
}
