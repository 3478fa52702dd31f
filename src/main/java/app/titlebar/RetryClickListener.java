/*
 * Click handler for the error panel's retry button: it shows the web view over the error panel
 * again, then reloads the page.
 */
package app.titlebar;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {
    public final ErrorView errorView;

    public RetryClickListener(ErrorView errorView) {
        this.errorView = errorView;
    }

    @Override
    public void onClick(View v) {
        errorView.dismissToast();
        errorView.mWebView.reload();
    }
}
