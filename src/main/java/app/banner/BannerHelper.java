/*
 * Applies the default dot style: the given value as first argument and 4 dp, in pixels, on each
 * side.
 */
package app.banner;

import app.util2.AppUtils;

public final class BannerHelper {

    public static void setIndicatorDefaults(
            BannerAdapter.BannerIndicator indicator, int padding) {
        indicator.setDotStyle(padding, AppUtils.dipToPx(4f), AppUtils.dipToPx(4f));
    }
}
