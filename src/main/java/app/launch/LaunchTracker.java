/*
 * Times an app launch from Activity lifecycle and frame callbacks, storing elapsedRealtime stamps
 * for each stage and recording where the launch came from as a source code, a target class name
 * and a provider string. onColdLaunch starts a cycle, and the first app Activity created then
 * decides the path. A fresh splash or main screen records its source and stays open until frames
 * reach the threshold or another finish call arrives, while any other app screen is recorded and
 * finished at once. The activities set and backgroundTime together tell navigation inside the app
 * from a return after backgrounding, and finished lets finish() take effect once per cycle until
 * reset() clears it.
 */
package app.launch;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.MainActivity;
import com.kuaishou.athena.SplashActivity;
import com.velbeno.utility.SystemUtil;

import androidx.annotation.UiThread;

import app.helper.StringUtils2;

import java.util.HashSet;
import java.util.Set;

@UiThread
public class LaunchTracker implements LaunchListener {
  public static final String TAG = "LaunchTrackerImpl";
  public static final String ALT_PACKAGE_NAME = "com.kuaishou";
  public static final String PACKAGE_NAME = "com.velbeno";
  public static final String KEY_PROVIDER = "provider";
  public static final String KEY_LAUNCH_SOURCE = "launch_source";
  /**
   * 30 × 60 × 1000 = 1,800,000 ms of background time before a resume restarts timing in
   * onActivityResumed.
   */
  public static final long BACKGROUND_TIMEOUT_MS = 30 * 60 * 1000;
  public String mPushId;
  public String mTarget;
  public int mSource;
  public String provider;

  public boolean finished = false;
  /**
   * App Activities added since the last reset and not yet destroyed; when it is empty, the next
   * onActivityCreated is handled as an entry into the app rather than navigation inside it.
   */
  public Set<Activity> activities = new HashSet<>();
  /**
   * 0 means no pending background period; onAppBackground sets it, and it is cleared when an app
   * Activity is created or a long-background resume is handled.
   */
  public long backgroundTime;
  public boolean dataReady;
  public long mAppStartTime;
  public long appCreateTime;
  public long splashCreateTime;
  public long dataReadyTime;
  public long firstShowTime;
  public long drawTime;
  public long visibleTime;
  /**
   * Stays 0 until setThreshold, and frameCount >= 0 holds on the first frame, so without a
   * threshold the first rendered frame finishes tracking.
   */
  public long threshold;
  public int frameCount;

  public int visibleCount;
  public boolean coldStart;

  /**
   * Restarts the clock and clears stage times, frame count, threshold, flags and the activities
   * set; splashCreateTime, visibleTime, visibleCount, backgroundTime and the source, target and
   * provider fields keep their values.
   */
  private void reset() {
    mAppStartTime = SystemClock.elapsedRealtime();
    frameCount = 0;
    appCreateTime = 0;
    dataReadyTime = 0;
    firstShowTime = 0;
    drawTime = 0;
    threshold =0;
    dataReady = false;
    finished = false;
    coldStart = false;
    activities.clear();
  }

  private String getActivityClassName(Activity activity) {
    return activity.getComponentName().getClassName();
  }

  /**
   * Checks run in order and the first match wins, so an intent with the LAUNCHER category and a
   * provider extra yields 1, not 6; 0 is returned for a null intent or when nothing matches.
   */
  private int resolveSource(Intent intent, Activity activity) {
    if (intent == null) {
      return 0;
    }

    if (intent.getCategories() != null && intent.getCategories().contains(Intent.CATEGORY_LAUNCHER)) {
      return 1;
    }
    try {
      if (intent.hasExtra(KEY_PROVIDER)) {
        return 6;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    if (isExternalCaller(activity)) {
      // 外部跳转
      return 5;
    }
    if (intent.getData() != null || Intent.ACTION_SEND.equals(intent.getAction())) {
      // deeplink
      return 4;
    }
    return 0;
  }

  private boolean isMainActivity(Activity activity) {
    return MainActivity.class.getName().equals(activity.getClass().getName());
  }

  private boolean isAppActivity(Activity activity) {
    return activity != null && (activity.getClass().getName().startsWith(PACKAGE_NAME) || activity.getClass().getName().startsWith(ALT_PACKAGE_NAME));
  }

  /**
   * getCallingPackage is only filled in for activities started for a result, so a plain start
   * never counts as external here.
   */
  private boolean isExternalCaller(Activity activity) {
    String caller = activity.getCallingPackage();
    return !StringUtils2.isEmpty(caller) && !caller.startsWith(PACKAGE_NAME) && !caller.startsWith(ALT_PACKAGE_NAME);
  }

  private boolean isSplashActivity(Activity activity) {
    return SplashActivity.class.getName().equals(activity.getClass().getName());
  }

  /**
   * Only the first call per cycle has an effect; reset() clears the flag so a later cycle can
   * finish again.
   */
  private void finish() {
    if (finished) return;
    finished = true;
    if (!SystemUtil.isInMainProcess(KwaiApp.theApp)) {
      return;
    }
  }

  private void markVisible() {
    visibleTime = SystemClock.elapsedRealtime();
  }

  /**
   * 标记第一次显示的时间
   */
  @Override
  public void markFirstShown() {
    if (firstShowTime != 0) return;
    firstShowTime = SystemClock.elapsedRealtime();
  }

  /**
   * 标记 Application 创建的时间
   */
  @Override
  public void onApplicationCreated(Application application) {
    appCreateTime = SystemClock.elapsedRealtime();
    if (!SystemUtil.isColdLaunch(application)) {
      coldStart = false;
    }
  }

  /**
   * 标记 SplashActivity 创建的时间
   */
  @Override
  public void onSplashCreate() {
    splashCreateTime = SystemClock.elapsedRealtime();
  }

  @Override
  @UiThread
  public void onRenderFinished() {
    // Restamped on every call, so frames past the threshold keep moving drawTime even after the
    // finished flag is set.
    drawTime = SystemClock.elapsedRealtime();
    finish();
  }

  @Override
  public boolean hasFinished() {
    return finished;
  }

  @Override
  public void onActivityResumed(Activity activity) {
    // Example: backgrounded at 1,000,000 ms and resumed at 2,900,000 ms gives 1,900,000 >
    // 1,800,000, so timing restarts for this Activity and is marked finished right away.
    if (backgroundTime != 0 && SystemClock.elapsedRealtime() - backgroundTime > BACKGROUND_TIMEOUT_MS && isAppActivity(activity)) {
      coldStart = false;
      // reset() empties the set, so the live Activities are copied first and put back afterwards.
      Set<Activity> oldAtys = new HashSet<>(this.activities);
      reset();
      this.activities = oldAtys;
      backgroundTime = 0;
      mTarget = getActivityClassName(activity);
      finish();
    }  else if (activities.isEmpty()) {
      finished = true;
    }
  }

  @Override
  public boolean isColdStart() {
    return coldStart;
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    this.activities.remove(activity);
  }

  @Override
  public void onAppBackground() {
    finish();
    backgroundTime = SystemClock.elapsedRealtime();
  }

  @Override
  public void markDataReady(boolean success) {
    if (dataReadyTime != 0) return;
    dataReady = success;
    dataReadyTime = SystemClock.elapsedRealtime();
  }

  @Override
  @UiThread
  public void onFrameRendered() {
    frameCount++;
    // Example with threshold 3: frames 1 and 2 only count, frame 3 stamps drawTime and finishes,
    // frame 4 stamps drawTime again.
    if (frameCount >= threshold) {
      onRenderFinished();
    }
  }

  /**
   * 添加cold launch标记
   */
  @Override
  public void onColdLaunch() {
    reset();
    mAppStartTime = SystemClock.elapsedRealtime();
    coldStart = true;
  }

  @Override
  public void onLaunchFinished() {
    finish();
  }

  @Override
  public void setThreshold(int threshold) {
    // The first positive value sticks and later calls are ignored; a 0 or negative value leaves
    // the threshold open to a later call.
    if (this.threshold > 0) return;
    this.threshold = threshold;
  }

  @Override
  public void onFrameCounted() {
    visibleCount++;
    if (visibleCount >= threshold) {
      markVisible();
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Intent intent, Bundle savedInstanceState) {
    // Tracked Activities already exist, so this is navigation inside the running app: only the
    // background marker is cleared and app Activities added, with no timing.
    if (!activities.isEmpty()) {
      backgroundTime = 0;
      if (isAppActivity(activity)) {
        activities.add(activity);
      }
      return;
    }

    // All tracked Activities are gone after backgrounding, so the clock restarts before anything
    // else, even when the new Activity turns out not to be an app Activity.
    if (backgroundTime != 0) {
      reset();
    }
    if (!isAppActivity(activity)) {
      return;
    }

    backgroundTime = 0;
    if (isSplashActivity(activity) || isMainActivity(activity)) {
      // A recreated splash or main screen is not a new launch and is not added to the set.
      if (savedInstanceState != null) {
        return;
      }

      if (intent != null) {
        mSource = resolveSource(intent, activity);
        if (intent.getExtras() != null && mSource == 0) {
          mSource = intent.getIntExtra(KEY_LAUNCH_SOURCE, 0);
        }
        mTarget = getActivityClassName(activity);
        provider = resolveProvider(intent, activity);
        if (mAppStartTime == 0) {
          mAppStartTime = SystemClock.elapsedRealtime();
        }
        if (isAppActivity(activity)) {
          activities.add(activity);
        }
      }
    } else {
      // Entering straight on another app screen is not timed: state restarts, the entry is
      // recorded, and tracking finishes at once.
      reset();
      mTarget = getActivityClassName(activity);
      mSource = resolveSource(intent, activity);
      provider = resolveProvider(intent, activity);
      finish();
      if (isAppActivity(activity)) {
        activities.add(activity);
      }
    }
  }

  /**
   * Precedence: a non-empty provider extra, then the external calling package, then the data URI,
   * and finally the whole intent as a URI string.
   */
  private String resolveProvider(Intent intent, Activity activity) {
    String provider = null;
    try {
      provider = intent.getStringExtra(KEY_PROVIDER);
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (!StringUtils2.isEmpty(provider)) {
      return provider;
    }
    if (isExternalCaller(activity)) {
      // 外部跳转
      return activity.getCallingPackage();
    }
    if (intent.getData() != null) {
      // deeplink
      return intent.getData().toString();
    }
    return intent.toUri(0);
  }
}
