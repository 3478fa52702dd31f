// Stand-in for com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension of the Tencent X5/TBS web view SDK (not served on any registry). The stand-in has no
// X5 kernel: it hands on to the system android.webkit web view.
package com.tencent.smtt.export.external.extension.proxy;

import android.view.MotionEvent;
import android.view.View;

/** Receives the web view's touch and scroll events (X5 kernel only); by default it takes none. */
public class ProxyWebViewClientExtension {
    public boolean onTouchEvent(MotionEvent event, View view) { return false; }
    public boolean dispatchTouchEvent(MotionEvent event, View view) { return false; }
    public boolean onInterceptTouchEvent(MotionEvent event, View view) { return false; }
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) { }
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
            int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) { return false; }
    public void onScrollChanged(int l, int t, int oldl, int oldt, View view) { }
    public void computeScroll(View view) { }
    public void invalidate() { }
}
