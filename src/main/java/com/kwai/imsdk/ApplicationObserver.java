/*
 * Ties HeartbeatManager to the lifecycle this observer is registered with: on stop it unregisters
 * events and cancels the timer, and on start it registers events and starts the timer again.
 */
package com.kwai.imsdk;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.chat.sync.HeartbeatManager;

/**
 * 状态监测类
 */
public class ApplicationObserver implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onBackground() {
        HeartbeatManager.INSTANCE.unregisterEvents();
        HeartbeatManager.INSTANCE.cancelTimer();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onForeground() {
        HeartbeatManager.INSTANCE.registerEvents();
        HeartbeatManager.INSTANCE.startTimer();
    }
}
