package com.kwai.chat.components.clogic.async;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Runs scheduled work on a shared background thread. A scheduled runnable can be taken back before it
 * has run.
 */
public final class AsyncTaskManager {

    private static final Object LOCK = new Object();
    private static Handler sHandler;

    private AsyncTaskManager() {
    }

    /** A runnable meant for {@link #schedule}; its work is {@link #scheduledRun()}. */
    public abstract static class MyScheduledRunnable implements Runnable {

        public abstract void scheduledRun();

        @Override
        public final void run() {
            scheduledRun();
        }
    }

    private static Handler handler() {
        synchronized (LOCK) {
            if (sHandler == null) {
                HandlerThread thread = new HandlerThread("AsyncTaskManager");
                thread.start();
                sHandler = new Handler(thread.getLooper());
            }
            return sHandler;
        }
    }

    public static void schedule(MyScheduledRunnable runnable, long delayMillis) {
        if (runnable != null) {
            handler().postDelayed(runnable, delayMillis);
        }
    }

    public static void removeScheduleRunnable(MyScheduledRunnable runnable) {
        if (runnable != null) {
            handler().removeCallbacks(runnable);
        }
    }

    public static void exeRunnable(Runnable runnable) {
        if (runnable != null) {
            handler().post(runnable);
        }
    }
}
