/*
 * Owns one background-priority HandlerThread, started when INSTANCE is created at class load, and
 * offers static helpers that post work to its Handler. All posted tasks therefore run in order on
 * that single thread.
 */
package com.kuaishou.android.security.alarmdrm;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

/**
 * 工作子线程
 */
public class WorkThread {

    public static final WorkThread INSTANCE = new WorkThread();

    public HandlerThread thread;
    public Handler handler;

    public WorkThread() {
        thread = new HandlerThread("ks_drrpp", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static synchronized boolean post(Runnable r) {
        return INSTANCE.handler.post(r);
    }
    public static Looper getLooper() {
        return INSTANCE.handler.getLooper();
    }

    public static synchronized boolean postDelayed(Runnable r, long delay) {
        return INSTANCE.handler.postDelayed(r, delay);
    }

    public static synchronized void quit2() {
        // The thread is never restarted, so once the looper quits, later post and postDelayed
        // calls return false and their tasks never run.
        INSTANCE.handler.getLooper().quit();
    }
}
