/*
 * Switches between a web view and an error panel found under one root view. clearViewComponents
 * hides the web view and shows the error panel. dismissToast does the reverse. The panel's retry
 * button goes through RetryClickListener, which calls dismissToast and then reloads the page.
 * showToast shows short text using the web view's context.
 */
package app.titlebar;

import android.view.View;
import android.widget.Toast;

import com.kwai.yoda.R;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.ToastParams;

import yoda.manager.ViewComponentManager;

public class ErrorView implements ViewComponentManager {
    public View errorView;
    public YodaBaseWebView mWebView;

    public ErrorView(final View rootView) {
        errorView = rootView.findViewById(R.id.error_view);
        mWebView = rootView.findViewById(R.id.web_view);

        // The retry button is looked up inside the error panel, so errorView must be assigned
        // above before this line runs.
        errorView.findViewById(R.id.retry_button).setOnClickListener(new RetryClickListener(this));
    }

    public static YodaBaseWebView getWebView(ErrorView errorView) {
        return errorView.mWebView;
    }

    @Override
    public void destroyViewComponents() {

    }

    @Override
    public void clearViewComponents() {
        mWebView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissToast() {
        if (mWebView != null){
            mWebView.setVisibility(View.VISIBLE);
        }
        if (errorView != null){
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(ToastParams params) {
        Toast toast = Toast.makeText(mWebView.getContext(), params.mText, Toast.LENGTH_SHORT);
        toast.show();
    }
}
