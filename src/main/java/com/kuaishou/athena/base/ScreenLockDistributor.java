/*
 * Keeps the activity's screen on while at least one non-empty lock tag is held and the activity is
 * resumed. Tags arrive through the add and remove methods or through Lockable events: the first
 * tag turns the flag on and removing the last turns it off. Lifecycle callbacks drop the flag on
 * pause, reapply it on resume and clear everything on destroy. The flag is set on the content
 * view, which is looked up lazily. It is deferred to the next global layout when that view is in
 * the middle of a layout pass.
 */
package com.kuaishou.athena.base;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.OneShotLayoutListener;

import java.util.HashSet;
import java.util.Set;

public class ScreenLockDistributor implements LifecycleObserver {
  public static final String TAG = "ScreenLockDistributor";
  public final BaseActivity activity;
  public View rootView;
  /**
   * A set, so a tag added twice is released by a single removal.
   */
  public final Set<String> keepScreenTags = new HashSet<>();

  public ScreenLockDistributor(@NonNull BaseActivity activity) {
    this.activity = activity;
    this.activity.getLifecycle().addObserver(this);
  }

  private void setKeepScreenOn(View rootView, boolean keep) {
    if (rootView != null) {
      try {
        rootView.setKeepScreenOn(keep);
      } catch (Exception e) {
      }
    }
  }

  private void runAfterLayout(Runnable runnable) {
    if (rootView != null) {
      rootView.getViewTreeObserver().addOnGlobalLayoutListener(new OneShotLayoutListener(this,runnable));
    }
  }

  private void ensureRootView() {
    if (rootView == null) {
      rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }
  }

  private void applyKeepScreenOn() {
    // Requires the resumed state; tags added while paused take effect in onResume.
    boolean keepScreen = !keepScreenTags.isEmpty() && activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    if (keepScreen) {
      ensureRootView();
      if (rootView != null) {
        // While the view is mid-layout the change is deferred to the next global layout.
        if (!rootView.isInLayout()) {
          setKeepScreenOn(rootView, true);
        } else {
          runAfterLayout(() -> setKeepScreenOn(rootView, true));
        }
      }
    }
  }

  private void clearKeepScreenOn() {
    // The flag is cleared only once the last tag is gone.
    if (keepScreenTags.isEmpty()) {
      if (rootView != null) {
        if (!rootView.isInLayout()) {
          setKeepScreenOn(rootView, false);
        } else {
          runAfterLayout(() -> setKeepScreenOn(rootView, false));
        }
      }
    }
  }

  @MainThread
  public void removeScreenLockTag(@Nullable String tag) {
    if (TextUtils.isEmpty(tag)) {
      return;
    }

    // Calls after destruction are ignored, so the destroy-time clearing is not undone.
    if (activity.isDestroyed()) {
      return;
    }

    keepScreenTags.remove(tag);
    clearKeepScreenOn();
  }

  @MainThread
  public void addScreenLockTag(@Nullable String tag) {
    if (TextUtils.isEmpty(tag)) {
      return;
    }

    if (activity.isDestroyed()) {
      return;
    }

    // Only the step from no tags to one applies the flag; later tags find it already set.
    boolean firstTag = keepScreenTags.isEmpty();
    keepScreenTags.add(tag);
    if (firstTag) {
      applyKeepScreenOn();
    }
  }

  /** Something that keeps the screen on while it is locked (for example a playing video). */
  public interface Lockable {
    String getLockTag();
  }

  @MainThread
  public void onUnlockEvent(@Nullable Lockable lockable) {
    if (lockable != null) {
      removeScreenLockTag(lockable.getLockTag());
    }
  }

  @MainThread
  public void onLockEvent(@Nullable Lockable lockable) {
    if (lockable != null) {
      addScreenLockTag(lockable.getLockTag());
    }
  }

  @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
  public void onDestroy() {
    keepScreenTags.clear();
    clearKeepScreenOn();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public void onPause() {
    // Pause always clears the view flag but keeps the tags, so onResume can reapply it.
    if ((rootView != null && rootView != null)) {
      setKeepScreenOn(rootView, false);
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void onResume() {
    applyKeepScreenOn();
  }
}
