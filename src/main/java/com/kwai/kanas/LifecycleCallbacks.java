package com.kwai.kanas;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.UUID;

/**
 * Follows the app's activities for the analytics SDK: whether the app is in the foreground, and the
 * session id, which changes when the app comes back after being in the background for longer than
 * the new-session interval.
 */
public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private final long mNewSessionBackgroundMs;
    private int mStartedCount;
    private long mBackgroundSince = -1;
    private volatile String mSessionId = UUID.randomUUID().toString();
    private volatile Activity mCurrentActivity;

    public LifecycleCallbacks(long newSessionBackgroundMs) {
        mNewSessionBackgroundMs = newSessionBackgroundMs;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public boolean isAppOnForeground() {
        return mStartedCount > 0;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (mStartedCount == 0 && mBackgroundSince >= 0
                && SystemClock.elapsedRealtime() - mBackgroundSince > mNewSessionBackgroundMs) {
            mSessionId = UUID.randomUUID().toString();
        }
        mStartedCount++;
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (mStartedCount > 0) {
            mStartedCount--;
        }
        if (mStartedCount == 0) {
            mBackgroundSince = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }
}
