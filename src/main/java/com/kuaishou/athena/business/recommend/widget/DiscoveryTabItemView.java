/*
 * Tab item view that keeps its parent's behaviour but replaces its text colours and sizes: each
 * constructor calls the parent first and then initDimens, so these values override whatever the
 * parent set up.
 */
package com.kuaishou.athena.business.recommend.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.podcast.widget.KayakTabItemView;

import app.ViewUtils;

public class DiscoveryTabItemView extends KayakTabItemView {
    public DiscoveryTabItemView(Context context) {
        super(context);
        initDimens();
    }

    private void initDimens() {
        // Both states use the same colour (0xFF000000, opaque black in ARGB), so only size
        // changes: 30dp when selected versus 14dp when not, converted to pixels with the
        // application context.
        selectedTextColor = 0xFF000000;
        unselectedTextColor = 0xFF000000;
        selectedTextSize = ViewUtils.dip2px(KwaiApp.theApp, 30);
        unselectedTextSize = ViewUtils.dip2px(KwaiApp.theApp, 14);
    }

    public DiscoveryTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimens();
    }

    public DiscoveryTabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDimens();
    }
}
