/*
 * Static helpers that reach resources, display size, colours and time through the application
 * object KwaiApp.theApp, so callers need no Context of their own. Screen sizes are measured lazily
 * once and kept in static fields. The other methods are stateless wrappers or small conversions,
 * and every method that touches theApp assumes it is already set.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.kuaishou.athena.KwaiApp;

import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

import app.ViewUtils;
import app.common.utility.io.StreamUtils2;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppUtils {

    public static Resources getResources() {
        return KwaiApp.theApp.getResources();
    }

    /**
     * Zero means not yet measured. Once set, the value is reused for the rest of the process and
     * never refreshed.
     */
    public static int screenMinPixels;
    public static int screenMaxPixels;

    /**
     * Takes the shorter side of the default display, so the result is the same in portrait and
     * landscape: a 1080 by 2340 display gives 1080.
     */
    public static int getScreenMinPixels() {
        if (screenMinPixels == 0) {
            WindowManager wm = (WindowManager) KwaiApp.theApp.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            screenMinPixels = Math.min(dm.widthPixels, dm.heightPixels);
        }
        return screenMinPixels;
    }

    /**
     * Uses the same lazy scheme as the minimum but keeps the longer side: 1080 by 2340 gives 2340.
     */
    public static int getScreenMaxPixels() {
        if (screenMaxPixels == 0) {
            WindowManager wm = (WindowManager) KwaiApp.theApp.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            screenMaxPixels = Math.max(dm.widthPixels, dm.heightPixels);
        }
        return screenMaxPixels;
    }

    public static int dipToPx(float dp) {
        return ViewUtils.dip2px(KwaiApp.theApp, dp);
    }

    /**
     * True when url contains baseUrl with its query string removed, so a base carrying ?a=1 still
     * matches pages that add other parameters. Empty input and about:blank give false, and any
     * parse failure is caught and returned as false.
     */
    public static boolean urlContainsBase(String url, String baseUrl) {
        try {
            return !TextUtils.isEmpty(url) && !TextUtils.isEmpty(baseUrl) && !TextUtils.equals(url, "about:blank")
                    && url.contains(Uri.parse(baseUrl).buildUpon().clearQuery().toString());
        } catch (Throwable tr) {
            return false;
        }
    }

    public static void reportException(Throwable e) {
        BuglyHelper.postCatchedException(e);
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    public static boolean isReferenceAlive(WeakReference<? extends Activity> activityRef) {
        return activityRef != null && isActivityAlive(activityRef.get());
    }

    public static Context context() {
        return KwaiApp.theApp;
    }

    public static String getString(@StringRes int id) {
        return KwaiApp.theApp.getResources().getString(id);
    }

    public static int getDimensionPixelOffset(@DimenRes int id) {
        return KwaiApp.theApp.getResources().getDimensionPixelOffset(id);
    }

    /**
     * Integer.parseInt throws on null, non-numeric or out-of-range text, and the catch then keeps
     * def: "42" gives 42, while "4x" gives def.
     */
    public static int parseIntOr(String text, int def) {
        int ret = def;
        try {
            ret = Integer.parseInt(text);
        } catch (Exception e) {
        }
        return ret;
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long elapsedSince(long historyTime) {
        return now() - historyTime;
    }

    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(KwaiApp.theApp, id);
    }

    /**
     * Each component should lie in 0..1. It is scaled to 0..255, rounded by adding 0.5 before
     * truncation, and shifted into its byte; casts bind before shifts, and shifts before ors. For
     * example alpha 1, red 0.5, green 0, blue 0 gives 0xFF800000, because 0.5*255+0.5 truncates to
     * 128.
     */
    public static int toArgb(float red, float green, float blue, float alpha) {
        return  (int) ((alpha * 255.0f) + 0.5f) << 24      |
                (int) ((red   * 255.0f) + 0.5f) << 16      |
                (int) ((green * 255.0f) + 0.5f) <<  8      |
                (int) ((blue  * 255.0f) + 0.5f) ;
    }

    /**
     * Reads the whole resource with the default charset. Try-with-resources closes the stream on
     * both paths, and an IOException becomes null.
     */
    @Nullable
    public static String readRawResourceAsString(@RawRes int id) {
        try (InputStream inputStream = KwaiApp.theApp.getResources().openRawResource(id)) {
            return StreamUtils2.readAll(new InputStreamReader(inputStream));
        } catch (IOException e) {
            return null;
        }
    }

    public static ColorStateList getColorStateList(@ColorRes int id) {
        return ContextCompat.getColorStateList(KwaiApp.theApp, id);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(KwaiApp.theApp, id);
    }

    /**
     * Builds a new formatter per call, since SimpleDateFormat holds mutable state and cannot be
     * shared across threads. The output uses the local time zone.
     */
    public static String timestamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
    }
}
