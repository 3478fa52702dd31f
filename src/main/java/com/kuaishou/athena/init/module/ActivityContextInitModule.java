/*
 * Creates one ActivityContext at app creation and registers it both as a process lifecycle
 * observer and as an activity lifecycle callback, exposing it through a static field.
 */
package com.kuaishou.athena.init.module;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.kuaishou.athena.base.ActivityContext;

import app.init.InitTask;

public class ActivityContextInitModule extends InitTask {
    public static ActivityContext activityContext;

    /**
     * Returns null until onAppCreated has run.
     */
    public static ActivityContext getActivityContext() {
        return activityContext;
    }

    @Override
    public void onAppCreated(Application application) {
        activityContext = new ActivityContext();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(activityContext);
        application.registerActivityLifecycleCallbacks(activityContext);
    }
}
