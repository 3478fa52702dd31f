package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import org.json.JSONObject;

import java.io.File;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadLocalRandom;

import app.MainHandlerHolder;
import app.util2.BuglyHelper;

/**
 * Main-thread helpers, and the small helpers the callers of this class share.
 */
public final class ThreadUtils {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    /** Runs at once on the main thread, else posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, Math.max(0, delayMillis));
    }

    /** The device language, e.g. "zh-cn". */
    public static String getLanguage() {
        return MainHandlerHolder.getLanguage();
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    /** A random non-negative number, for query parameters that keep a page out of the cache. */
    public static long random() {
        return ThreadLocalRandom.current().nextLong(Long.MAX_VALUE);
    }

    /** Each key of the object with its value as text. */
    public static Bundle toParams(JSONObject object) {
        Bundle bundle = new Bundle();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            bundle.putString(key, String.valueOf(object.opt(key)));
        }
        return bundle;
    }

    /**
     * For ThreadPoolExecutor.afterExecute: reports the failure of a task, whether it was thrown
     * (t) or kept in the task's Future.
     */
    public static void reportException(Runnable r, Throwable t) {
        if (t == null && r instanceof Future<?> && ((Future<?>) r).isDone()) {
            try {
                ((Future<?>) r).get();
            } catch (ExecutionException e) {
                t = e.getCause();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (Exception e) {
                // cancelled: not a failure
            }
        }
        if (t != null) {
            BuglyHelper.postCatchedException(t);
        }
    }

    /** A rounded background that runs from the first colour to the second, left to right. */
    public static Drawable createBackground(Context context, int startColorRes, int endColorRes, float radius) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] {
                ContextCompat.getColor(context, startColorRes), ContextCompat.getColor(context, endColorRes)});
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** Lets the camera app write its picture to the file, through the given FileProvider authority. */
    public static void setCaptureOutput(Activity activity, Intent intent, File file, String authority) {
        Uri uri = FileProvider.getUriForFile(activity, authority, file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
