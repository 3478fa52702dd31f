/*
 * Bridges activity and process lifecycle events into the push manager. For activities the init
 * config accepts, creation schedules a delayed onActivityStart on the main thread with the
 * activity as token, and destruction cancels that pending call before reporting onActivityStop. As
 * a lifecycle observer it acts only on ON_START and ON_STOP. Those events turn background
 * notification mode off or on through TaskExecutor, and returning to the foreground also refreshes
 * the badge when push is enabled.
 */
package com.velbeno.drabelia.push;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.push.badge.BadgeUpdater;
import push.core.PushManager;
import app.async.TaskExecutor;
import app.AppContextHolder;

import java.lang.ref.WeakReference;

@SuppressLint("RestrictedApi")
public class PushSdkLifecycleCallbacks
        implements Application.ActivityLifecycleCallbacks, GenericLifecycleObserver {

    public Handler mHandler;
    /**
     * Holds only the most recently scheduled task; cancellation goes by the activity token, not by
     * this field.
     */
    public Runnable pendingFinishTask;

    public PushSdkLifecycleCallbacks() {
        // Bound to the main looper, so delayed tasks run on the UI thread whatever thread builds
        // this object.
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (PushManager.getInstance().getInitConfig().shouldShowOn(activity)) {
            // The weak reference stops the delayed task from keeping a destroyed activity alive
            // through the delay.
            final WeakReference<Activity> activityRef = new WeakReference<>(activity);
            // 延迟通知，执行前确认 Activity 仍存活且未结束
            pendingFinishTask =
                    new Runnable() {
                        @Override
                        public void run() {
                            Activity activity = activityRef.get();
                            if (activity != null && !activity.isFinishing()) {
                                PushManager.getInstance().onActivityStart(activity);
                            }
                        }
                    };
            // The activity is the token, which lets onActivityDestroyed cancel just this
            // activity's task; with a retry interval of 500, the start fires 500 ms of uptime
            // later.
            mHandler.postAtTime(
                    pendingFinishTask,
                    activity,
                    SystemClock.uptimeMillis()
                            + PushManager.getInstance().getInitConfig().getRetryInterval());
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (PushManager.getInstance().getInitConfig().shouldShowOn(activity)) {
            // Cancelling before onActivityStop keeps a still-pending start from firing for an
            // activity already reported stopped.
            mHandler.removeCallbacksAndMessages(activity);
            if (pendingFinishTask != null) {
                pendingFinishTask = null;
            }
            PushManager.getInstance().onActivityStop(activity);
        }
    }

    @Override
    public void onStateChanged(
            LifecycleOwner source, Lifecycle.Event event) {
        // Only ON_START and ON_STOP do anything; every other event just breaks.
        switch (event) {
            case ON_PAUSE:
                break;

            case ON_RESUME:
                break;

            case ON_START:
                onForeground();

                break;

            case ON_STOP:
                onBackground();
                break;

            case ON_CREATE:
                break;

            case ON_DESTROY:
                break;

            case ON_ANY:
                break;
        }
    }

    private void onForeground() {
        TaskExecutor.execute(
                () -> {
                    // The flag is set both directly and through the setter, so both must change
                    // together here and in onBackground.
                    PushManager.getInstance().enableNotifyMsgBkg = false;
                    PushManager.getInstance().setNotifyMsgEnabledInBackground(false);

                    if (PushManager.getInstance().getInitConfig().isPushEnabled()) {
                        BadgeUpdater.update(AppContextHolder.get().getContext());
                    }
                });
    }

    private void onBackground() {
        TaskExecutor.execute(
                () -> {
                    PushManager.getInstance().enableNotifyMsgBkg = true;
                    PushManager.getInstance().setNotifyMsgEnabledInBackground(true);
                });
    }
}
