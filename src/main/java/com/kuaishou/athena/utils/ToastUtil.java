package com.kuaishou.athena.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.kuaishou.athena.KwaiApp;

import app.ui.toast.CustomToast;

/**
 * Shows toasts from any thread, keeps the one on screen so it can be cancelled, and holds a toast
 * to be shown when the next activity resumes.
 */
public class ToastUtil {
    /** Makes the toasts for a screen that draws its own. */
    public interface ToastFactory {
        CustomToast makeToast(Context context, CharSequence text, int duration);

        boolean useSystemToast();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast sCurrentToast;
    private static CharSequence sPendingText;
    private static Class<? extends Activity> sPendingTarget;
    private static boolean sPendingRegistered;

    public static Toast getCurrentToast() {
        return sCurrentToast;
    }

    public static void showToast(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT, 0);
    }

    /**
     * @param duration Toast.LENGTH_SHORT or Toast.LENGTH_LONG
     * @param gravity  where the toast stands; 0 keeps the system position
     */
    public static void showToast(final CharSequence text, final int duration, final int gravity) {
        if (TextUtils.isEmpty(text) || KwaiApp.theApp == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> showToast(text, duration, gravity));
            return;
        }
        if (sCurrentToast != null) {
            sCurrentToast.cancel();
        }
        Toast toast = Toast.makeText(KwaiApp.theApp, text, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (gravity != 0) {
            toast.setGravity(gravity, 0, 0);
        }
        sCurrentToast = toast;
        toast.show();
    }

    public static void showSuccessToastAsync(CharSequence text) {
        MAIN.post(() -> showToast(text));
    }

    public static void showFailToast(CharSequence text) {
        showToast(text);
    }

    /**
     * Keeps the text until an activity resumes (of the class given, or any when null), then shows
     * it there; used when the current screen is about to close.
     */
    public static void savePendingActivityToast(Class<? extends Activity> target, CharSequence text) {
        if (TextUtils.isEmpty(text) || KwaiApp.theApp == null) {
            return;
        }
        sPendingTarget = target;
        sPendingText = text;
        if (!sPendingRegistered) {
            sPendingRegistered = true;
            KwaiApp.theApp.registerActivityLifecycleCallbacks(new PendingToastCallbacks());
        }
    }

    static final class PendingToastCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            if (sPendingText == null || (sPendingTarget != null && !sPendingTarget.isInstance(activity))) {
                return;
            }
            CharSequence text = sPendingText;
            sPendingText = null;
            sPendingTarget = null;
            showToast(text);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
