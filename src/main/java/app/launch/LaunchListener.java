/*
 * Declares the callbacks a launch timer receives, from cold launch and Application creation
 * through splash, first display, frame rendering against a threshold, data readiness, Activity
 * lifecycle and backgrounding, plus queries for cold-start and finished state.
 */
package app.launch;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.UiThread;

/**
 * 记录各个阶段的启动耗时
 */
public interface LaunchListener {
    void onColdLaunch();
    void onApplicationCreated(Application application);

    void onSplashCreate();
    void markFirstShown();

    void setThreshold(int count);

    @UiThread
    void onFrameRendered();

    @UiThread
    void onRenderFinished();
    void onFrameCounted();

    void onLaunchFinished();

    void onActivityCreated(Activity activity, Intent intent, Bundle savedInstanceState);

    void onActivityResumed(Activity activity);

    void onActivityDestroyed(Activity activity);
    void onAppBackground();

    boolean isColdStart();
    boolean hasFinished();

    void markDataReady(boolean success);
}
