package com.kwai.chat.kwailink.service;

import android.os.Handler;
import android.os.HandlerThread;

import com.kwai.chat.kwailink.config.ConfigManager;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The heartbeat clock of the link: while started, it tells its listeners once per heartbeat interval.
 */
public final class KwaiLinkAlarm {

    public interface KwaiLinkAlarmListener {
        void onAlarmArrived();
    }

    private static final Set<KwaiLinkAlarmListener> LISTENERS = new CopyOnWriteArraySet<>();
    private static Handler sHandler;
    private static boolean sStarted;

    private static final Runnable TICK = new Runnable() {
        @Override
        public void run() {
            for (KwaiLinkAlarmListener listener : LISTENERS) {
                listener.onAlarmArrived();
            }
            synchronized (KwaiLinkAlarm.class) {
                if (sStarted) {
                    sHandler.postDelayed(this, ConfigManager.getHeartBeatIntervalInMillis());
                }
            }
        }
    };

    private KwaiLinkAlarm() {
    }

    public static void addListener(KwaiLinkAlarmListener listener) {
        if (listener != null) {
            LISTENERS.add(listener);
        }
    }

    /** Starts the clock, or restarts the interval when it already runs. */
    public static synchronized void start() {
        if (sHandler == null) {
            HandlerThread thread = new HandlerThread("KwaiLinkAlarm");
            thread.start();
            sHandler = new Handler(thread.getLooper());
        }
        sHandler.removeCallbacks(TICK);
        sStarted = true;
        sHandler.postDelayed(TICK, ConfigManager.getHeartBeatIntervalInMillis());
    }

    public static synchronized void stop() {
        sStarted = false;
        if (sHandler != null) {
            sHandler.removeCallbacks(TICK);
        }
    }
}
