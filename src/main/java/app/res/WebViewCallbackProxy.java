/*
 * Plugs a WebViewCallbackClient into the SDK's client-extension hooks so that touch, scroll and
 * invalidate events reach it. Boolean hooks return the delegate's answer, or false when it is
 * null; void hooks do nothing without a delegate. With WebViewSuperDispatcher as the delegate,
 * these events end in the WebView's own super_ handling.
 */
package app.res;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;
import com.tencent.smtt.sdk.WebViewCallbackClient;

/**
 * 将以下回调转发给传入的 {@link WebViewCallbackClient}
 */
public class WebViewCallbackProxy extends ProxyWebViewClientExtension {

    /**
     * Public and not final, so it can be swapped or cleared while the proxy stays installed. Each
     * hook reads it afresh.
     */
    public WebViewCallbackClient delegate;

    public WebViewCallbackProxy(WebViewCallbackClient delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, View backup) {
        // False reports the event as not consumed, the same answer a delegate gives when it
        // declines the event.
        return delegate != null && delegate.onTouchEvent(event, backup);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev, View backup) {
        return delegate != null && delegate.dispatchTouchEvent(ev, backup);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev, View backup) {
        return delegate != null && delegate.onInterceptTouchEvent(ev, backup);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View backup) {
        if (delegate != null) delegate.onOverScrolled(scrollX, scrollY, clampedX, clampedY, backup);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View backup) {
        // All nine scroll arguments and the touch flag pass through unchanged; only the return
        // value is gated on the delegate.
        return delegate != null && delegate.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent, backup);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt, View backup) {
        if (delegate != null) delegate.onScrollChanged(l, t, oldl, oldt, backup);
    }

    @Override
    public void computeScroll(View backup) {
        if (delegate != null) delegate.computeScroll(backup);
    }

    @Override
    public void invalidate() {
        if (delegate != null) delegate.invalidate();
    }
}
