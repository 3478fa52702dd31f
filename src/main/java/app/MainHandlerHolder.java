package app;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/**
 * The main-thread handler, and the language settings the date texts and cookies follow.
 */
public final class MainHandlerHolder {

    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainHandlerHolder() {
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("not on the main thread");
        }
    }

    /** True when the device language is Chinese: the dates then use the localized texts. */
    public static boolean isEnabled() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    /** The device language as language-country in lower case, e.g. "zh-cn". */
    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        return (country.isEmpty() ? locale.getLanguage() : locale.getLanguage() + "-" + country).toLowerCase(Locale.US);
    }
}
