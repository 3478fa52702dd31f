/*
 * Classifies the screen as "special" either by model name or by whether its aspect ratio lies
 * between 9:16 and 4:3, and caches the outcome in static state. The real display size comes from
 * WindowManager.getRealMetrics through AppGlobals.appContext. resetScreen refreshes the cached
 * sides at most once per 200 ms, while the size getters overwrite them on every call. Once
 * isSpecialScreenCached becomes true it stays true for the process, while a false result is
 * recomputed on the next call.
 */
package app.util.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.AppGlobals;

public class ScreenUtils {
    /**
     * As width divided by height, these are 4/3 and 9/16. 1080x1920 gives 0.5625 and is in range,
     * while 1080x2400 gives 0.45 and is not.
     */
    public static final float MAX_RATIO = 1.3333334f;
    public static final float MIN_RATIO = 0.5625f;
    /**
     * Time of the last resetScreen refresh in milliseconds. It starts at 0, so the first call
     * refreshes.
     */
    public static long sTime;
    public static boolean isSpecialScreenCached = false;
    public static int maxSide = 0;
    public static int minSide = 0;
    public static int screenWidth = 0;

    public static boolean isRatioInRangeWithConfig(Configuration config) {
        return isRatioInRange(config.screenWidthDp, config.screenHeightDp);
    }

    public static int getScreenMinSide() {
        return getMinScreenSize();
    }

    public static boolean isRatioInRange(int deviceWidth, int deviceHeight) {
        // Multiplying by 1.0f forces float division. A zero height gives Infinity or NaN, both of
        // which fail the range test, so the result is false.
        float ratio = deviceWidth / (deviceHeight * 1.0f);
        return ratio >= MIN_RATIO && ratio <= MAX_RATIO;
    }

    public static boolean isCachedScreenRatioValid() {
        // A zero side means nothing has been measured, so a refresh is attempted. The 200 ms
        // throttle or a missing WindowManager can skip it, leaving minSide at 0 and giving false.
        if (maxSide == 0 || minSide == 0) {
            resetScreen();
        }
        if (minSide == 0) {
            return false;
        }
        // The short side is passed as the width, so the ratio is at most 1 and only MIN_RATIO can
        // reject it.
        return isRatioInRange(minSide, maxSide);
    }

    public static boolean isSpecialScreenWithConfig(Configuration configuration) {
        return isSpecialScreenWithSize(configuration.screenWidthDp, configuration.screenHeightDp);
    }

    public static boolean isSpecialScreen() {
        // Only a true result short-circuits. A false result is recomputed on each call, so a later
        // resize can still turn it true.
        if (isSpecialScreenCached) {
            return true;
        }
        if (isSpecialModel()) {
            isSpecialScreenCached = true;
        } else {
            isSpecialScreenCached = isCachedScreenRatioValid();
        }
        return isSpecialScreenCached;
    }

    /**
     * Shares isSpecialScreenCached with isSpecialScreen, so a true from either method makes both
     * return true without looking at the given size.
     */
    public static boolean isSpecialScreenWithSize(int width, int height) {
        if (isSpecialScreenCached) {
            return true;
        }
        if (isSpecialModel()) {
            isSpecialScreenCached = true;
        } else {
            isSpecialScreenCached = isRatioInRange(width, height);
        }
        return isSpecialScreenCached;
    }

    public static DisplayMetrics getRealDisplayMetrics() {
        WindowManager manager = (WindowManager) AppGlobals.appContext.getSystemService("window");
        // Returns null when the window service is unavailable. The size getters then report 0 and
        // leave their cached side unchanged.
        if (manager == null) {
            return null;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics includes system decorations, unlike the getMetrics call used by AppUtils.
        manager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    public static int getMaxScreenSize() {
        DisplayMetrics metrics = getRealDisplayMetrics();
        if (metrics == null) {
            return 0;
        }
        maxSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        return maxSide;
    }

    public static int getMinScreenSize() {
        DisplayMetrics metrics = getRealDisplayMetrics();
        if (metrics == null) {
            return 0;
        }
        minSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        return minSide;
    }

    public static int getDisplayWidth(@NonNull Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        // Also stores the width in screenWidth, which resetScreen later overwrites with the real
        // width.
        screenWidth = display.getWidth();
        return screenWidth;
    }

    public static int getDisplayHeight(@NonNull Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        return display.getHeight();
    }

    public static void resetScreen() {
        long ctime = System.currentTimeMillis();
        // refresh at most once every 200 ms
        if (ctime - sTime < 200) {
            return;
        }
        // The timestamp is updated before the WindowManager lookup, so a failed lookup still
        // blocks retries for 200 ms.
        sTime = ctime;
        WindowManager manager = (WindowManager) AppGlobals.appContext.getSystemService("window");
        if (manager == null) {
            return;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getRealMetrics(metrics);
        maxSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        minSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        // screenWidth follows the current orientation, unlike maxSide and minSide, which do not
        // depend on it.
        screenWidth = metrics.widthPixels;
    }

    // Models that are always treated as special screens, whatever their ratio.
    public static boolean isSpecialModel() {
        return Build.MODEL.contains("RLI-AN00") || Build.MODEL.contains("RLI-N29") || Build.MODEL.contains("TAH-N29") || Build.MODEL.contains("TAH-AN00");
    }
}
