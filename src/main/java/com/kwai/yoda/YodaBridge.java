package com.kwai.yoda;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.kwai.yoda.model.AppConfigParams;
import com.kwai.yoda.model.HybridPackageInfo;

import app.AppContextHolder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The web container's shared state: its settings, the app config from the server (domains that get
 * cookies, bridge api rules), the offline packages by hy id, and whether the app is in the
 * foreground.
 */
public class YodaBridge {

    /** Last app config from the server; null until one arrives. */
    public static volatile AppConfigParams sAppConfigParams;

    private static volatile YodaBridge sInstance;

    private final YodaInitConfig mConfig = new YodaInitConfig();
    private final Map<String, HybridPackageInfo> mHybridConfigMap = new ConcurrentHashMap<>();
    private volatile boolean mForeground;
    private int mStartedCount;

    private YodaBridge() {
        Context context = AppContextHolder.get().getContext();
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new ForegroundTracker());
        }
    }

    public static YodaBridge get() {
        if (sInstance == null) {
            synchronized (YodaBridge.class) {
                if (sInstance == null) {
                    sInstance = new YodaBridge();
                }
            }
        }
        return sInstance;
    }

    public YodaInitConfig getConfig() {
        return mConfig;
    }

    public Map<String, HybridPackageInfo> getHybridConfigMap() {
        return mHybridConfigMap;
    }

    /** Replaces the offline packages with the given ones; null clears them. */
    public void setPackageConfigMap(Map<String, HybridPackageInfo> packageConfigMap) {
        mHybridConfigMap.clear();
        if (packageConfigMap != null) {
            for (Map.Entry<String, HybridPackageInfo> entry : packageConfigMap.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    mHybridConfigMap.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /**
     * True from the moment an activity of the app is resumed until the last started one stops, so
     * an activity that is starting sees false when the app comes back from the background.
     */
    public boolean isForeground() {
        return mForeground;
    }

    private class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            mStartedCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            mForeground = true;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (mStartedCount > 0 && --mStartedCount == 0) {
                mForeground = false;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
