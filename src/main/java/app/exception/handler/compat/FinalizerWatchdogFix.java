package app.exception.handler.compat;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Stops the FinalizerWatchdogDaemon, whose "finalize() timed out" TimeoutException kills the app
 * on some system versions and ROMs although nothing is wrong with the app.
 */
final class FinalizerWatchdogFix {
    private static final String TAG = "CompatFix";

    private FinalizerWatchdogFix() {
    }

    static void stopWatchdog() {
        try {
            Class<?> clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            Field instanceField = clazz.getDeclaredField("INSTANCE");
            instanceField.setAccessible(true);
            Object watchdog = instanceField.get(null);
            Method stop = clazz.getSuperclass().getDeclaredMethod("stop");
            stop.setAccessible(true);
            stop.invoke(watchdog);
        } catch (Throwable e) {
            Log.w(TAG, "FinalizerWatchdogDaemon not stopped: " + e);
        }
    }
}
