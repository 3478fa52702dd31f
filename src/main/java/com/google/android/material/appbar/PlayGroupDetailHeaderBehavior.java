/*
 * Scrolling-view behavior whose top-and-bottom offset is always 100 less than the one the
 * superclass computes; everything else is inherited unchanged.
 */
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;

@Keep
public class PlayGroupDetailHeaderBehavior extends AppBarLayout.ScrollingViewBehavior {
    public PlayGroupDetailHeaderBehavior() {
    }

    public PlayGroupDetailHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getTopAndBottomOffset() {
        return super.getTopAndBottomOffset() - 100;
    }
}
