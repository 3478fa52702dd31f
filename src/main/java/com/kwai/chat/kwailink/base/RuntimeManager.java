package com.kwai.chat.kwailink.base;

import android.os.SystemClock;

/**
 * Foreground/background state of the app as the link sees it, and the power-save state derived from
 * it. A listener hears each change; a move to the foreground asks for a new connection when fake
 * connection checking is on and nothing was received for longer than the check interval, and for a
 * connection check otherwise.
 */
public final class RuntimeManager {

    public interface RuntimeListener {
        void onRuntimeStateChanged(RuntimeState preState, RuntimeState newState, boolean needRebuidTCP);

        /** The app came back to the foreground with fake-connection checking on: check the link now. */
        void onCheckFakeConnection();
    }

    public enum RuntimeState {
        FOREGROUND("foreground"),
        BACKGROUND("background"),
        POWER_SAVE("powersave");

        private final String stateString;

        RuntimeState(String stateString) {
            this.stateString = stateString;
        }

        public String getStateString() {
            return stateString;
        }
    }

    public static volatile RuntimeListener sRuntimeListener;

    private static volatile RuntimeState sState = RuntimeState.FOREGROUND;
    private static volatile RuntimeConfig sRuntimeConfig = new RuntimeConfig(false);
    private static volatile boolean sCheckFakeConnection;
    private static volatile int sCheckFakeConnectionSecs;
    private static volatile long sLastReceivedDataTime = SystemClock.elapsedRealtime();

    private RuntimeManager() {
    }

    public static void init(RuntimeConfig config) {
        if (config != null) {
            sRuntimeConfig = config;
        }
    }

    public static boolean isForeground() {
        return sState == RuntimeState.FOREGROUND;
    }

    public static boolean isBackground() {
        return sState != RuntimeState.FOREGROUND;
    }

    public static boolean isPowerSave() {
        return sState == RuntimeState.POWER_SAVE;
    }

    public static RuntimeState getState() {
        return sState;
    }

    public static void setCheckFakeConnection(boolean check, int valueSecs) {
        sCheckFakeConnection = check;
        sCheckFakeConnectionSecs = valueSecs;
    }

    public static void updateLastReceivedDataTime() {
        sLastReceivedDataTime = SystemClock.elapsedRealtime();
    }

    public static synchronized void setBackground(boolean isBackground) {
        RuntimeState preState = sState;
        RuntimeState newState;
        if (!isBackground) {
            newState = RuntimeState.FOREGROUND;
        } else if (sRuntimeConfig.isEnablePowerSave()) {
            newState = RuntimeState.POWER_SAVE;
        } else {
            newState = RuntimeState.BACKGROUND;
        }
        if (preState == newState) {
            return;
        }
        sState = newState;
        boolean needRebuildTcp = newState == RuntimeState.FOREGROUND && sCheckFakeConnection
                && SystemClock.elapsedRealtime() - sLastReceivedDataTime > sCheckFakeConnectionSecs * 1000L;
        RuntimeListener listener = sRuntimeListener;
        if (listener != null) {
            listener.onRuntimeStateChanged(preState, newState, needRebuildTcp);
            if (newState == RuntimeState.FOREGROUND && sCheckFakeConnection && !needRebuildTcp) {
                listener.onCheckFakeConnection();
            }
        }
    }
}
