package com.kuaishou.athena.utils;

import com.kuaishou.athena.KwaiApp;

/**
 * Sizes in density-independent pixels to screen pixels.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(float dp) {
        return (int) (dp * KwaiApp.theApp.getResources().getDisplayMetrics().density + 0.5f);
    }
}
