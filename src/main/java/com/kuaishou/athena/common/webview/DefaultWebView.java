package com.kuaishou.athena.common.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.velbeno.drabelia.webview.KwaiWebView;

/**
 * The app's web view: tells a listener when a page starts and when it finished (or failed), and
 * shows load progress either with the view's own thin bar or with a loading view of the screen.
 */
public class DefaultWebView extends KwaiWebView {

    /** Hears when a page starts loading and when it finished; success is false on a load error. */
    public interface PageLoadListener {
        void onPageStarted(String url);

        void onPageFinished(String url, boolean success);
    }

    public PageLoadListener mPageLoadListener;
    public boolean mDefaultProgressShown = true;
    /** Set for one load that shows its own loading tip instead of any progress. */
    public boolean mProgressHidden;
    public View mProgressView;

    public DefaultWebView(Context context) {
        super(context);
    }

    public DefaultWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPageLoadingListener(PageLoadListener listener) {
        mPageLoadListener = listener;
    }

    /** Whether the view's own progress bar shows while a page loads. */
    public void setDefaultProgressShown(boolean shown) {
        mDefaultProgressShown = shown;
        if (!shown && mLoadingProgressBar != null) {
            hideProgressBar();
        }
    }

    /** Shows the view; a page loaded ahead (web dialogs) stays hidden until a screen shows it. */
    public void show() {
        setVisibility(VISIBLE);
    }

    /** A view of the screen shown while a page loads. */
    public void setProgressView(View progressView) {
        mProgressView = progressView;
    }

    /** Hides all progress for the next load (until it finishes or fails). */
    public static void setProgressHidden(DefaultWebView webView, boolean hidden) {
        webView.mProgressHidden = hidden;
        if (hidden) {
            webView.setProgressVisibility(INVISIBLE);
        }
    }

    @Override
    public void setProgressVisibility(int visibility) {
        boolean show = visibility == VISIBLE && !mProgressHidden;
        if (mDefaultProgressShown && mLoadingProgressBar != null) {
            super.setProgressVisibility(show ? VISIBLE : INVISIBLE);
        }
        if (mProgressView != null) {
            mProgressView.setVisibility(show ? VISIBLE : GONE);
        }
    }

    @Override
    public void onPageStarted(String url) {
        super.onPageStarted(url);
        if (mPageLoadListener != null) {
            mPageLoadListener.onPageStarted(url);
        }
    }

    @Override
    public void onLoadingChanged(String url, boolean success) {
        super.onLoadingChanged(url, success);
        mProgressHidden = false;
        if (mProgressView != null) {
            mProgressView.setVisibility(GONE);
        }
        if (mPageLoadListener != null) {
            mPageLoadListener.onPageFinished(url, success);
        }
    }
}
