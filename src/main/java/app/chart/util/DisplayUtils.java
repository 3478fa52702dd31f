package app.chart.util;

import android.content.Context;

/**
 * dp and sp to pixels for the chart renderers.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float sp2px(Context context, float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }
}
