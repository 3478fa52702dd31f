/*
 * Lazily creates one Handler bound to the main looper and returns that same instance from every
 * get call.
 */
package app.logcat;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {

    private static class HandlerHolder {
        public static final Handler INSTANCE = new Handler(Looper.getMainLooper());
    }

    public static Handler get() {
        return HandlerHolder.INSTANCE;
    }

}
