/*
 * Static helpers that reach resources, system services and display size through the process-wide
 * AppGlobals.appContext, plus small text-highlighting, parsing, time and color utilities. Screen
 * extents are measured once and cached in static fields. appContext must be set before any method
 * that reads it is called.
 */
package app.util.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import androidx.core.content.ContextCompat;

import app.helper.StringUtils2;
import app.ViewUtils;
import app.AppGlobals;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppUtils {
    public static final String CONTENT_SCHEME = "content";
    /**
     * Zero means not measured yet. The getters fill these lazily and never refresh them, so a
     * later display change is not reflected.
     */
    public static int maxScreenSize = 0;
    public static int minScreenSize = 0;

    public static String getStringRes(@StringRes int resourceId) {
        return AppGlobals.appContext.getResources().getString(resourceId);
    }

    public static String getStringFormatInt(@StringRes int id, int args) {
        return AppGlobals.appContext.getResources().getString(id, Integer.valueOf(args));
    }

    public static int getMaxScreenSize() {
        if (maxScreenSize == 0) {
            // "window" is the WindowManager service name, and getMetrics reports the display area
            // available to the app rather than the real panel size.
            WindowManager wm = (WindowManager) AppGlobals.appContext.getSystemService("window");
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            // Taking the larger side makes the value independent of orientation: 1080x2340 and
            // 2340x1080 both give 2340.
            maxScreenSize = Math.max(outMetrics.widthPixels, outMetrics.heightPixels);
        }
        return maxScreenSize;
    }

    public static int getMinScreenSize() {
        if (minScreenSize == 0) {
            WindowManager windowManager = (WindowManager) AppGlobals.appContext.getSystemService("window");
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            minScreenSize = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        }
        return minScreenSize;
    }

    /**
     * Builds a Uri with the same scheme as CONTENT_SCHEME, no authority and the decimal id as its
     * path, for example id 42 gives the path segment "42".
     */
    public static Uri contentUriForPath(int id) {
        return new Uri.Builder().scheme("content").path(String.valueOf(id)).build();
    }

    public static Resources getResources() {
        return AppGlobals.appContext.getResources();
    }

    public static int dipToPx(float dipValue) {
        return ViewUtils.dip2px(AppGlobals.appContext, dipValue);
    }

    public static String getStringWithArg(@StringRes int id, String arg) {
        return AppGlobals.appContext.getResources().getString(id, arg);
    }

    /**
     * A null activity and a finishing one both count as not alive.
     */
    public static boolean isActivityAlive(Activity activity) {
        return !(activity == null || activity.isFinishing());
    }

    public static boolean isRefActivityAlive(WeakReference<? extends Activity> refActivity) {
        // A null reference and a cleared one, whose get() returns null, both give false.
        return refActivity != null && isActivityAlive(refActivity.get());
    }

    public static Context context() {
        return AppGlobals.appContext;
    }

    /**
     * Colors every non-overlapping occurrence of key, scanning left to right. With text "aaaa" and
     * key "aa" the spans cover 0-2 and 2-4, while "aaa" gets only 0-2. When StringUtils2.isEmpty
     * holds for text or key, or key does not occur, the text comes back without spans.
     */
    public static SpannableString highlightText(String text, String key, int color) {
        SpannableString spannableString = new SpannableString(text);
        if (!StringUtils2.isEmpty(text) && !StringUtils2.isEmpty(key) && text.contains(key)) {
            int len = key.length();
            int i = 0;
            while (true) {
                int index = text.indexOf(key, i);
                if (index < 0) {
                    break;
                }
                int matchStart = text.indexOf(key, i);
                int end = matchStart + len;
                // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. A new span object is needed for
                // each match, because setting the same span instance again moves it instead of
                // adding a second one.
                spannableString.setSpan(new ForegroundColorSpan(color), matchStart, end, 17);
                // Resuming at the match end keeps matches from overlapping. It also always
                // advances, because key is non-empty here.
                i = end;
            }
        }
        return spannableString;
    }

    /**
     * Any parse failure returns defaultValue, including null, empty, non-numeric or
     * out-of-int-range text such as "3000000000".
     */
    public static int parseIntOrDefault(String text, int defaultValue) {
        try {
            return Integer.parseInt(text);
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

    /**
     * Difference of wall-clock milliseconds, so it shifts, and can go negative, if the system
     * clock is changed in between.
     */
    public static long elapsedSince(long startTime) {
        return now() - startTime;
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static String timestamp() {
        // A new formatter per call means no SimpleDateFormat instance is shared between threads.
        // Output uses the default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }

    public static int getColorRes(@ColorRes int colorId) {
        return ContextCompat.getColor(context(), colorId);
    }

    public static ColorStateList getColorStateList(@ColorRes int id) {
        return ContextCompat.getColorStateList(context(), id);
    }

    public static int getDimensionOffset(@DimenRes int id) {
        return context().getResources().getDimensionPixelOffset(id);
    }

    public static Drawable getDrawableRes(@DrawableRes int resId) {
        return ContextCompat.getDrawable(context(), resId);
    }

    public static int packArgb(float r, float g, float b, float a) {
        // Each channel is scaled from 0..1 to 0..255 and rounded half up: 0.5 gives (int)(127.5 +
        // 0.5) = 128. Inputs outside 0..1 are not clamped.
        int red = (int) ((r * 255.0f) + 0.5f);
        int green = (int) ((g * 255.0f) + 0.5f);
        int blue = (int) ((b * 255.0f) + 0.5f);
        int alpha = (int) ((a * 255.0f) + 0.5f);
        // Alpha goes in the top byte, then red, green and blue. packArgb(1, 0, 0, 1) yields
        // 0xFFFF0000, which as an int is -65536.
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }
}
