/*
 * A Runnable base for main-thread work tied to a Context that is held only weakly, so a pending
 * task does not keep it alive. run skips doWork once the context has been collected or is an
 * Activity that is finishing. It also prints and swallows any exception that doWork throws.
 * isAvailable applies the same liveness check for callers.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.MainThread;

import java.lang.ref.WeakReference;

public abstract class BaseJsHandler<T extends Context> implements Runnable {

    public final WeakReference<T> contextRef;

    public BaseJsHandler(T t) {
        contextRef = new WeakReference<>(t);
    }

    public boolean isAvailable() {
        T t = contextRef.get();
        return t != null && !(t instanceof Activity && ((Activity) t).isFinishing());
    }

    @MainThread
    @Override
    public void run() {
        T t = contextRef.get();
        if (t == null || t instanceof Activity && ((Activity) t).isFinishing()) {
            return;
        }
        try {
            doWork();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @MainThread
    public abstract void doWork();
}
