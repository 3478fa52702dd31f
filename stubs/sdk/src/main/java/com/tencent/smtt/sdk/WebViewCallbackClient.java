// Stand-in for com.tencent.smtt.sdk.WebViewCallbackClient of the Tencent X5/TBS web view SDK (not served on any registry). The stand-in has no
// X5 kernel: it hands on to the system android.webkit web view.
package com.tencent.smtt.sdk;

import android.view.MotionEvent;
import android.view.View;

/**
 * Takes the web view's touch and scroll calls; it hands them back to the view's super_* methods
 * to get the default behaviour.
 */
public interface WebViewCallbackClient {
    boolean onTouchEvent(MotionEvent event, View view);

    boolean dispatchTouchEvent(MotionEvent event, View view);

    boolean onInterceptTouchEvent(MotionEvent event, View view);

    void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view);

    boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
            int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view);

    void onScrollChanged(int l, int t, int oldl, int oldt, View view);

    void computeScroll(View view);

    void invalidate();
}
