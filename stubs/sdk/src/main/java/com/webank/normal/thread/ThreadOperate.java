// Stand-in for com.webank.normal.thread.ThreadOperate of the WeBank face verification SDK (not
// served on any registry): the main-thread handler, and work run on a background thread whose
// result is handed back on the main thread.
package com.webank.normal.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadOperate {

    public static final Handler mHandler = new Handler(Looper.getMainLooper());

    private static final ExecutorService SUB_THREAD = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "thread-operate");
        thread.setDaemon(true);
        return thread;
    });

    public interface UiThreadCallback {
        void callback(Object result);
    }

    public static void runOnSubThread(Runnable runnable) {
        SUB_THREAD.execute(runnable);
    }

    /** Calls the callable on a background thread; the callback gets its result (null on failure) on the main thread. */
    public static void runOnSubThread(final Callable<?> callable, final UiThreadCallback callback) {
        SUB_THREAD.execute(() -> {
            Object result;
            try {
                result = callable.call();
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
            final Object value = result;
            if (callback != null) {
                mHandler.post(() -> callback.callback(value));
            }
        });
    }
}
