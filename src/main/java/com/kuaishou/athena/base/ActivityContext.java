/*
 * Tracks the app's activities and foreground state from Application activity callbacks and process
 * lifecycle events. Created activities are held as weak references in activityRefs, which works
 * like a stack: entries are appended on create, removed on destroy, and lookups scan from the
 * newest. currentRef and resumedRef follow the latest started or resumed activity, and a change of
 * resumed activity notifies BaseActivity instances. ON_START and ON_STOP flip inBackground and
 * post foreground or background events, while the constructor registers a ScreenStateReceiver for
 * screen on/off and user-present broadcasts, and the static dispatch methods turn those into
 * EventBus events.
 */
package com.kuaishou.athena.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.MainActivity;
import com.kuaishou.athena.SplashActivity;
import com.kuaishou.athena.account.login.LoginActivity;
import com.kuaishou.athena.business.guidance.ChooseInterestActivity;
import com.kuaishou.athena.business.guidance.ChoosePodcastActivity;
import com.kuaishou.athena.business.jump.JumpActivity;
import com.kuaishou.athena.sns.entry.wxapi.WXEntryActivity;
import com.kuaishou.athena.utils.ToastUtil;

import app.main.ForegroundState;
import app.base.ScreenStateReceiver;
import app.audio.player.AudioPlayManager;
import app.passback.PassBackStore;
import app.push.notify.ImPushNotifier;
import app.log3.TaskEvent;
import vendor.app.core.event.app.AppBackgroundEvent;
import vendor.app.core.event.app.AppForegroundEvent;
import vendor.app.core.event.app.ScreenOffEvent;
import vendor.app.core.event.app.ScreenOnEvent;
import vendor.app.core.event.app.UserPresentEvent;
import app.launch.LaunchListener;
import app.util2.ShortcutHelper;
import app.util2.ClipboardHelper;
import im.sdk.evmero.Analytics;
import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityContext implements Application.ActivityLifecycleCallbacks, LifecycleEventObserver {

  /**
   * 当前获得焦点的可见Activity
   */
  public WeakReference<Activity> currentRef;

  /**
   * The last activity seen in onActivityResumed; when a different one resumes, this one is told it
   * went to the background.
   */
  public WeakReference<Activity> resumedRef;

  /**
   * Starts true until the first ON_START reaches onForeground.
   */
  public boolean inBackground = true;

  /**
   * Set by the first onActivityCreated and never cleared, so hasSingleActivity and hasNoActivity
   * return false before any activity has existed.
   */
  public boolean hasCreatedActivity = false;

  /**
   * Entries are appended in creation order, so the end holds the newest; several accessors lock on
   * the list itself.
   */
  public List<WeakReference<Activity>> activityRefs = new ArrayList<>();

  public ActivityContext() {
    ScreenStateReceiver activityContext = new ScreenStateReceiver(this);
    IntentFilter filter = new IntentFilter();
    filter.addAction("android.intent.action.SCREEN_ON");
    filter.addAction("android.intent.action.SCREEN_OFF");
    filter.addAction("android.intent.action.USER_PRESENT");
    KwaiApp.theApp.registerReceiver(activityContext, filter);
  }

  private void updateCurrentActivity(Activity activity) {
    // The reference is replaced only when the activity differs, so starting and then resuming the
    // same activity keeps one WeakReference.
    if (currentRef == null || currentRef.get() != activity) {
      currentRef = new WeakReference<>(activity);
    }
  }

  private void handleActivityClosed(Activity activity) {
    // Removes the closed activity and, in the same pass, prunes null or cleared references.
    synchronized (activityRefs) {
      Iterator<WeakReference<Activity>> it = activityRefs.iterator();
      while (it.hasNext()) {
        WeakReference<Activity> ref = it.next();
        if (ref == null || ref.get() == null || ref.get() == activity) {
          it.remove();
        }
      }
    }

    // When the last tracked activity closes and it is a BaseActivity other than the listed splash,
    // main, login, guidance, WeChat-entry and jump screens, a logged-in user is sent to
    // MainActivity instead of the task ending empty.
    if (activity instanceof BaseActivity
            && activityRefs.size() == 0
            && !(activity instanceof SplashActivity)
            && !(activity instanceof MainActivity)
            && !(activity instanceof LoginActivity)
            && !(activity instanceof ChooseInterestActivity)
            && !(activity instanceof ChoosePodcastActivity)
            && !(activity instanceof WXEntryActivity)
            && !(activity instanceof JumpActivity)) {
      if (KwaiApp.ME.isLogin()) {
        ShortcutHelper.startActivity(activity, new Intent(activity, MainActivity.class), null);
      }
    }

    LaunchListener launchTracker = KwaiApp.LAUNCH_TRACKER;
    if (launchTracker != null) {
      launchTracker.onActivityDestroyed(activity);
    }

    // Destroying MainActivity switches ImPushNotifier.pushEnabled off.
    if (activity instanceof MainActivity) {
      ImPushNotifier.pushEnabled = false;
    }
  }

  /**
   * These static entry points let outside code, such as the screen receiver, reach the private
   * posting methods.
   */
  public static void dispatchScreenOn(ActivityContext context) {
    context.postScreenOn();
  }

  public static void dispatchScreenOff(ActivityContext context) {
    context.postScreenOff();
  }

  public static void dispatchUserPresent(ActivityContext context) {
    context.postUserPresent();
  }

  private void postScreenOff() {
    EventBus.getDefault().post(new ScreenOffEvent());
  }

  private void postScreenOn() {
    EventBus.getDefault().post(new ScreenOnEvent());
  }

  private void postUserPresent() {
    EventBus.getDefault().post(new UserPresentEvent());
  }

  /**
   * Because the class implements LifecycleEventObserver, the lifecycle library delivers events to
   * onStateChanged, which calls this method on ON_STOP.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  private void onBackground() {
    inBackground = true;
    AudioPlayManager.getInstance().resetBackgroundTimer();
    ForegroundState.setAppOnForeground(false);
    EventBus.getDefault().post(new AppBackgroundEvent());
    ClipboardHelper.getInstance().onAppBackground();
    LaunchListener launchTracker = KwaiApp.LAUNCH_TRACKER;
    if (launchTracker != null) {
      launchTracker.onAppBackground();
    }
    // LEAVE_APP is logged with the page that was current when the app left the foreground.
    Bundle logParams = new Bundle();
    logParams.putString("last_page_name", Analytics.get().getCurrentPage());
    TaskEvent.sendTaskWithParams("LEAVE_APP", logParams);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  private void onForeground() {
    // Background play is reported before the flag is cleared and the foreground event is posted.
    AudioPlayManager.getInstance().reportBackgroundPlay();
    inBackground = false;
    ForegroundState.setAppOnForeground(true);
    EventBus.getDefault().post(new AppForegroundEvent());
  }

  /**
   * Only refreshes the clipboard text; the activity argument is not used.
   */
  public void trackActivityStart(Activity activity) {
    ClipboardHelper.getInstance().refreshClipText();
  }

  /**
   * Runs the same close bookkeeping as onActivityDestroyed, but without clearing PassBackStore
   * entries.
   */
  public void onActivityGone(Activity activity) {
    handleActivityClosed(activity);
  }

  /**
   * 当用户登出时，关闭除登录页以外所有活动的Activity
   */
  public void finishAllActivityForLogout() {
    // Loops over a copy, so entries removed from activityRefs by later callbacks can't disturb the
    // iteration.
    ArrayList<WeakReference<Activity>> activityRefsList = new ArrayList<>(activityRefs);

    for (WeakReference<Activity> reference : activityRefsList) {
      if (reference != null
              && reference.get() != null
              && !reference.get().isFinishing()
              && !(reference.get() instanceof LoginActivity)) {
        reference.get().finish();
      }
    }
  }

  @Nullable
  public Activity getCurrentActivity() {
    // Prefers the last started or resumed activity; if that reference is gone, it falls back to
    // the newest live entry, e.g. refs [A, B, cleared] return B.
    if (currentRef != null && currentRef.get() != null) {
      return currentRef.get();
    }

    synchronized (activityRefs) {
      if (activityRefs != null && activityRefs.size() > 0) {
        for (int index = activityRefs.size() - 1; index >= 0; index--) {
          WeakReference<Activity> reference = activityRefs.get(index);
          if (reference != null && reference.get() != null) {
            return reference.get();
          }
        }
      }
      return null;
    }
  }

  /**
   * 获取第二个活动的activity，若只有一个Activity则获取当前activity(兼容性处理)
   */
  @Nullable
  public Activity getSecondaryActivity() {
    synchronized (activityRefs) {
      // With a single tracked activity, the current activity is returned instead of the second
      // one.
      if (activityRefs.size() == 1) {
        return getCurrentActivity();
      }
      if (activityRefs != null && activityRefs.size() > 1) {
        // Starts one below the newest, e.g. [A, B, C] returns B; cleared entries are skipped going
        // downward, and an empty list gives null.
        for (int index = activityRefs.size() - 2; index >= 0; index--) {
          WeakReference<Activity> reference = activityRefs.get(index);
          if (reference != null && reference.get() != null) {
            return reference.get();
          }
        }
      }
      return null;
    }
  }


  /**
   * 应用是否在前台
   */
  public boolean isAppOnForeground() {
    return !inBackground;
  }

  public boolean isInBackground() {
    return inBackground;
  }

  /**
   * 存在mainActivity
   */
  public boolean isExistMainActivity() {
    synchronized (activityRefs) {
      if (activityRefs != null && activityRefs.size() > 0) {
        for (int index = activityRefs.size() - 1; index >= 0; index--) {
          WeakReference<Activity> reference = activityRefs.get(index);
          // instanceof is false for a cleared reference, so dead entries are skipped.
          if (reference != null && reference.get() instanceof MainActivity) {
            return true;
          }
        }
      }
      return false;
    }
  }

  /**
   * 是否仅存一个Activity
   */
  public boolean hasSingleActivity() {
    return hasCreatedActivity && activityRefs.size() == 1;
  }

  /**
   * Swiping back is off while only one activity is open: there is nothing to go back to.
   */
  public boolean isSwipeDisabled() {
    return hasSingleActivity();
  }

  public boolean hasNoActivity() {
    // True only after at least one activity existed and all of them have since been removed.
    return hasCreatedActivity && activityRefs.size() == 0;
  }

  /**
   * 是否仅存一个JumpActivity
   */
  public boolean isOnlyJumpActivity() {
    // For example, a lone JumpActivity in the list gives true, while [JumpActivity, MainActivity]
    // gives false because the size check fails.
    if (hasSingleActivity()) {
      WeakReference<Activity> ref = activityRefs.get(0);
      if (ref != null && ref.get() instanceof JumpActivity) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    hasCreatedActivity = true;
    synchronized (activityRefs) {
      // Added before the tracker call, so the activity is recorded even if the tracker throws.
      activityRefs.add(new WeakReference<Activity>(activity));
    }

    LaunchListener launchTracker = KwaiApp.LAUNCH_TRACKER;
    if (launchTracker != null) {
      try {
        // Exceptions from the tracker here are caught and dropped.
        launchTracker.onActivityCreated(activity, activity.getIntent(), savedInstanceState);
      } catch (Exception e) {
      }
    }
  }

  @Override
  public void onActivityStarted(Activity activity) {
    updateCurrentActivity(activity);
  }

  @Override
  public void onActivityResumed(Activity activity) {
    updateCurrentActivity(activity);
    // On a change of resumed activity, the previous BaseActivity gets notifyBackground before the
    // new one gets notifyForeground; resuming the same activity again sends neither.
    if (resumedRef == null || resumedRef.get() != activity) {
      if (resumedRef != null && resumedRef.get() instanceof BaseActivity) {
        ((BaseActivity) resumedRef.get()).notifyBackground();
      }
      if (activity != null && activity instanceof BaseActivity) {
        ((BaseActivity) activity).notifyForeground();
      }
      resumedRef = new WeakReference<>(activity);
    }

    LaunchListener launchTracker = KwaiApp.LAUNCH_TRACKER;
    if (launchTracker != null) {
      launchTracker.onActivityResumed(activity);
    }
  }

  @Override
  public void onActivityPaused(Activity activity) {
    // Pausing any activity cancels the toast that ToastUtil currently holds.
    if (ToastUtil.getCurrentToast() != null) {
      ToastUtil.getCurrentToast().cancel();
    }
  }

  @Override
  public void onActivityStopped(Activity activity) {

  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    // List removal and any MainActivity relaunch happen first; then PassBackStore entries whose
    // key ends with this activity's toString are dropped.
    handleActivityClosed(activity);
    //移除当前activity的回调数据
    PassBackStore.getInstance().removeBySuffix(activity.toString());
  }

  @Override
  public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    // Only ON_START and ON_STOP are handled; other events are ignored.
    if (event == Lifecycle.Event.ON_START) {
      onForeground();
    } else if (event == Lifecycle.Event.ON_STOP) {
      onBackground();
    }
  }
}
