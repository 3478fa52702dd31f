package com.kuaishou.athena.common.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A DefaultWebView for scrolling parents (dialogs, sheets): nested scrolling is on, for this view
 * and for the view that draws the page.
 */
public class NestedWebView extends DefaultWebView {

    public NestedWebView(Context context) {
        this(context, null, 0);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(true);
        View pageView = getView();
        if (pageView != null) {
            pageView.setNestedScrollingEnabled(true);
        }
    }
}
