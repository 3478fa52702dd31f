// Stand-in for com.webank.normal.thread.CascadeOperate of the WeBank face verification SDK (not
// served on any registry): runs a queue of tasks one after another, each when the one before has
// finished, on a background thread or on the main thread as the task asks.
package com.webank.normal.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CascadeOperate {

    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "cascade-operate");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** One step of the cascade: b is its body; a is true when it must run on the main thread. */
    public static class a_2 {
        public final boolean a;
        public final Runnable b;

        public a_2(boolean onMainThread, Runnable body) {
            a = onMainThread;
            b = body;
        }
    }

    /** Runs the first task of queue, then the rest of it. */
    public void start(final LinkedList queue) {
        if (queue == null || queue.isEmpty()) {
            return;
        }
        final a_2 task = (a_2) queue.removeFirst();
        Runnable step = () -> {
            task.b.run();
            start(queue);
        };
        if (task.a) {
            MAIN.post(step);
        } else {
            BACKGROUND.execute(step);
        }
    }
}
