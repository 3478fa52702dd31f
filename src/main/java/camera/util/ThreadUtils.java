/*
 * Posts runnables to the main thread through one shared main-looper Handler; null runnables are
 * ignored.
 */
package camera.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {

    public static Handler mHandler = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable r, long delay) {
        // Negative delays are clamped to 0, so the runnable is posted with no delay.
        if (delay < 0) {
            delay = 0;
        }

        if (r != null) {
            mHandler.postDelayed(r, delay);
        }
    }

    public static void post(Runnable r) {
        if (r != null) {
            mHandler.post(r);
        }
    }

}
