package app.exception.handler;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Locale;

/**
 * Follows the activities for the crash reports: the activity in front (for the screenshot) and the
 * recent lifecycle events (one line each, the latest MAX_LOGS kept).
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static final int MAX_LOGS = 20;

    private static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();

    private final ArrayDeque<String> mLogs = new ArrayDeque<>();
    private WeakReference<Activity> mCurrentActivity;

    private ActivityLifecycleTracker() {
    }

    public static ActivityLifecycleTracker getInstance() {
        return INSTANCE;
    }

    @Nullable
    public Activity getCurrentActivity() {
        return mCurrentActivity == null ? null : mCurrentActivity.get();
    }

    public synchronized ImmutableList<String> getLifecycleLogs() {
        return ImmutableList.copyOf(mLogs);
    }

    private synchronized void record(Activity activity, String event) {
        if (mLogs.size() >= MAX_LOGS) {
            mLogs.removeFirst();
        }
        String time = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        mLogs.addLast(time + " " + activity.getClass().getName() + " " + event + "\n");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        record(activity, "onCreate");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        record(activity, "onStart");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mCurrentActivity = new WeakReference<>(activity);
        record(activity, "onResume");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        record(activity, "onPause");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        record(activity, "onStop");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (getCurrentActivity() == activity) {
            mCurrentActivity = null;
        }
        record(activity, "onDestroy");
    }
}
