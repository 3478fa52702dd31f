/*
 * Sends each touch, scroll and over-scroll callback to the matching super_ method of the held
 * WebView, which runs that view's default handling. The backup view argument is ignored. As the
 * delegate of a WebViewCallbackProxy, it completes the path from the SDK's extension hooks to that
 * default handling. mWebView must be non-null, since every method except invalidate dereferences
 * it.
 */
package app.res;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewCallbackClient;

/**
 * 将回调转发到 WebView 的 {@code super_xxx} 方法
 */
public class WebViewSuperDispatcher implements WebViewCallbackClient {

    /**
     * Set in the constructor but public and not final, so replacing it redirects all later calls.
     */
    public WebView mWebView;

    public WebViewSuperDispatcher(WebView webView) {
        mWebView = webView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, View backup) {
        return mWebView.super_onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev, View backup) {
        return mWebView.super_dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev, View backup) {
        return mWebView.super_onInterceptTouchEvent(ev);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View backup) {
        mWebView.super_onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View backup) {
        return mWebView.super_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt, View backup) {
        mWebView.super_onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void computeScroll(View backup) {
        mWebView.super_computeScroll();
    }

    /**
     * An invalidate routed here produces no redraw from this dispatcher.
     */
    @Override
    public void invalidate() {
        // do not call super_invalidate
    }
}
