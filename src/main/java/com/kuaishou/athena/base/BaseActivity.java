/*
 * Base activity that the app's screens extend, bundling shared lifecycle behaviour. It runs back
 * presses through registered handlers, then fragments, then the default, and forwards activity
 * results to its launcher helper. It adds enter and exit animations to starts and finishes,
 * reports the page on resume and adds up visible time between start and stop. It can add a
 * floating player view, and it moves a content view between an inline container and a full-screen
 * player container as the orientation changes. Configuration and visibility listeners are kept in
 * lists that are cleared on destroy.
 */
package com.kuaishou.athena.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.MainActivity;
import com.kuaishou.athena.R;
import com.kuaishou.athena.SplashActivity;
import com.kuaishou.athena.business.audio.PlayerView;
import com.kuaishou.athena.init.module.ActivityContextInitModule;
import com.kuaishou.athena.init.module.ImageManagerInitModule;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.LayoutInflaterCompat;

import push.core2.PushMessageListener;
import push.core.PushManager;
import app.helper.StringUtils2;
import app.ViewUtils;
import app.IntentExtras;
import app.log2.SpaceShipLog;
import app.base.BackPressHandler;
import app.base.ActivityViewFactory;
import app.base.ActivityInitTask;
import app.base.ResultInflaterFactory;
import app.base.ActivityDestroyGuard;
import app.audio.player.AudioPlayManager;
import app.launch.TouchTracker;
import app.util2.InputMethodLeakFixer;
import app.util2.AppUtils;
import app.util2.DisposableManager;
import app.util2.EventBusUtils;
import app.util2.ResourceUtils;
import lib.client.app.business.channel.list.ChannelListHelper;
import app.login.flow.LoginProcessorManager;
import app.log3.PageTracker;
import app.util.marker.TypeMarker;
import app.activity.result.ActivityLauncher;
import app.activity.result.ActivityResultListener;
import im.sdk.evmero.Analytics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends RxFragmentActivity {
  public static final String TAG = "BaseActivity";

  /**
   * Every result reaching onActivityResult is forwarded here, so requests started through this
   * helper get their callbacks.
   */
  public ActivityLauncher resultHelper = new ActivityLauncher(this);

  /**
   * Checked in insertion order before any fragment; the first handler that returns true consumes
   * the back press. Adding does not check for duplicates.
   */
  public ArrayList<BackPressHandler> backPressHandlers = new ArrayList<>();

  public boolean resumed;

  /**
   * Static, so it is shared by every activity in the process; it is set the first time any window
   * gains focus and is never reset here.
   */
  public static boolean hasWindowFocused;

  /**
   * Weak references to the inline container and the view it normally holds, kept while that view
   * may be moved into the player container. Both are set in attachToContainer and cleared
   * together.
   */
  public WeakReference<ViewGroup> containerRef;
  public WeakReference<View> contentViewRef;
  /**
   * Zero means no timed interval is running; accumulatedDuration holds the sum of finished
   * intervals.
   */
  public long pageStartTime = 0;
  public long accumulatedDuration = 0;
  public boolean inTransition;

  /**
   * Started right after finish(); set by setPendingIntent or taken from the launching intent's
   * extras.
   */
  public Intent pendingIntent;

  public DisposableManager fragmentHelper = new DisposableManager(this);

  public interface ConfigurationListener {
    void onConfigurationChanged(Configuration newConfig);
  }

  public interface VisibilityListener {
    void onForeground();

    void onBackground();
  }

  public List<ConfigurationListener> configurationListeners = new ArrayList<>();
  public List<VisibilityListener> visibilityListeners = new ArrayList<>();
  public ScreenLockDistributor screenLockDistributor = new ScreenLockDistributor(this);

  public boolean isActivityResumed() {
    return resumed;
  }

  @SuppressLint("WrongViewCast")
  public PlayerView getPlayerView() {
    // The result is cached only once it is non-null, so if the view is not in the layout yet, the
    // lookup runs again on the next call.
    if (playerView == null) {
      playerView = (PlayerView) findViewById(R.id.MLg);
    }
    return playerView;
  }

  public ActivityLauncher getResultHelper() {
    return resultHelper;
  }

  public PlayerView playerView;
  /**
   * Passed to the push manager each time an intent arrives; it only logs the clicked message.
   */
  public PushMessageListener pushClickListener = (type, extra) -> {
    SpaceShipLog.d("pushClick", "msg of channel " + type + " clicked, the msg is: " + extra);
  };


  public boolean landscape = false;

  public boolean isLandscape() {
    return landscape;
  }
  public boolean isInTransition() {
    return inTransition;
  }

  public void launchForResult(Intent intent, int requestCode, final ActivityResultListener listener) {
    resultHelper.startForResult(intent, null, listener, null);
  }

  public long getPageStartTime() {
    return pageStartTime;
  }
  public long getAccumulatedDuration() {
    return accumulatedDuration;
  }

  @NonNull
  public ScreenLockDistributor getScreenLockDistributor() {
    return screenLockDistributor;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // The tracker sees each event after dispatch, along with whether the view tree consumed it.
    boolean dispatched = super.dispatchTouchEvent(event);
    TouchTracker.getInstance().onTouchEvent(dispatched, event);
    return dispatched;
  }

  public void notifyBackground(){
    if(visibilityListeners != null) {
      // Index loop that skips null entries; listeners run in the order they were added.
      for (int i = 0; i < visibilityListeners.size(); i++) {
        if(visibilityListeners.get(i) != null) {
          visibilityListeners.get(i).onBackground();
        }
      }
    }
  }

  public void notifyForeground(){
    if(visibilityListeners != null) {
      for (int i = 0; i < visibilityListeners.size(); i++) {
        if(visibilityListeners.get(i) != null) {
          visibilityListeners.get(i).onForeground();
        }
      }
    }
  }

  public boolean restorePortraitIfNeeded() {
    // Only requests portrait. The content view is moved back later, in onConfigurationChanged,
    // once the orientation change is delivered.
    if (getPlayerContainer() != null && ViewUtils.isLandscape(this)) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      return true;
    }
    return false;
  }

  public void restoreContainer(ViewGroup container, View contentView) {
    // Acts only when both arguments are the same instances as the stored pair. If either reference
    // has been collected, the pair is just forgotten and no views are moved.
    if (containerRef != null
        && containerRef.get() == container
        && contentViewRef != null
        && contentViewRef.get() == contentView) {
      if (containerRef != null && containerRef.get() != null
          && contentViewRef != null && contentViewRef.get() != null) {
        if (getPlayerContainer() != null){
          getPlayerContainer().removeAllViews();
        }
        containerRef.get().removeAllViews();
        containerRef.get().addView(contentViewRef.get());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      }
      containerRef = null;
      contentViewRef = null;
    }
  }

  /**
   * Returns null here, so every player-container branch in this class is skipped unless a subclass
   * supplies a container.
   */
  public ViewGroup getPlayerContainer() {
    return null;
  }

  public void setupPlayerView(){
    playerView = new PlayerView(this);
    playerView.setId(R.id.MLg);
    // Sized from dimension resources and pinned to the bottom-end corner, 66dp above the bottom
    // and 12dp from the right edge.
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ResourceUtils.getDimensionPixelSize(R.dimen.Bog), ResourceUtils.getDimensionPixelSize(R.dimen.Aog));
    layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
    layoutParams.bottomMargin = AppUtils.dipToPx(66);
    layoutParams.rightMargin = AppUtils.dipToPx(12);
    ViewGroup contentView = findViewById(android.R.id.content);
    // Added to the window's content frame after the layout, so it draws on top of the screen's own
    // views.
    contentView.addView(playerView, layoutParams);
    playerView.bindActivity(this);
    // The init task is posted to the decor view, so it runs after the current setup finishes.
    getWindow().getDecorView().post(new ActivityInitTask(this));
  }

  @Override
  public void finish() {
    super.finish();
    // The exit animation has to be set right after super.finish() to apply to this close.
    if (usesTransition()) {
      overridePendingTransition(R.anim.Hgg, R.anim.Lgg);
    }

    ActivityContextInitModule.activityContext.onActivityGone(this);

    if (pendingIntent != null) {
      // A failure to start the follow-up intent is ignored, so finishing still completes.
      try {
        startActivity(pendingIntent);
      } catch (Exception e) {
        // do nothing
      }
    }
  }

  public boolean isPlayerAllowed(){
    return true;
  }

  public boolean usesPlayerView(){
    return false;
  }

  public boolean usesWhiteBackground() {
    return true;
  }

  public boolean usesTransition() {
    return true;
  }

  public void setPendingIntent(Intent pendingIntent) {
    this.pendingIntent = pendingIntent;
  }

  public void returnToHome() {
    Intent intent;
    // On a cold start the splash screen runs first; otherwise the main screen opens directly.
    if (KwaiApp.LAUNCH_TRACKER.isColdStart()) {
      intent = new Intent(this, SplashActivity.class);
    } else {
      intent = new Intent(this, MainActivity.class);
    }
    // NEW_TASK with CLEAR_TASK removes every activity in the current task, this one included,
    // without calling finish().
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);

    overridePendingTransition(R.anim.Hgg, R.anim.Lgg);
  }

  public DisposableManager getFragmentHelper() {
    return fragmentHelper;
  }

  public String getPageName() {
    return "";
  }

  public Bundle getReportParams() {
    return null;
  }

  public void reportPage() {
    // The default name is empty, so only subclasses that override getPageName are reported.
    if (!StringUtils2.isEmpty(getPageName())) {
      PageTracker.trackPage(getPageName(), getReportParams());
    }
  }

  public void recordStartTime() {
    pageStartTime = SystemClock.elapsedRealtime();
  }

  /**
   * Example: started at 10000 ms and stopped at 13500 ms adds 3500. Resetting to 0 means a second
   * stop without a new start adds nothing.
   */
  public void accumulatePauseTime() {
    if (pageStartTime != 0) {
      accumulatedDuration += (SystemClock.elapsedRealtime() - pageStartTime);
      pageStartTime = 0;
    }
  }

  public void setInTransition(boolean inTransition) {
    this.inTransition = inTransition;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The helper gets the result after the superclass, so fragment result routing still happens
    // first.
    resultHelper.dispatchResult(requestCode, resultCode, data);
  }

  @Override
  public void onBackPressed() {
    for (BackPressHandler handler : backPressHandlers) {
      if (handler.onBackPressed()) {
        return;
      }
    }
    // Any exception while walking the fragments is swallowed, and handling falls through to the
    // default behaviour.
    try {
      for (Fragment fragment : getSupportFragmentManager().getFragments()) {
        if (fragment instanceof BackPressHandler
            && ((BackPressHandler) fragment).onBackPressed()) {
          return;
        }
      }
    } catch (Exception e) {
      // do nothing
    }
    try {
      // If the default handling throws IllegalStateException, the activity finishes directly
      // unless it is already finishing.
      super.onBackPressed();
    } catch (IllegalStateException e) {
      e.printStackTrace();
      if (!isFinishing()) {
        finish();
      }
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // Portrait puts the stored content view back into its inline container and hides the player
    // container. Landscape moves the view into the player container and shows it.
    if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
      landscape = false;
      if(getPlayerContainer() != null && containerRef != null && containerRef.get() != null && contentViewRef != null && contentViewRef.get() != null) {
        if (getPlayerContainer() != null){
          getPlayerContainer().removeAllViews();
        }
        if (containerRef.get() != null) {
          containerRef.get().removeAllViews();
        }
        containerRef.get().addView(contentViewRef.get());
      }
      if (getPlayerContainer() != null) {
        getPlayerContainer().setVisibility(View.GONE);
      }
    } else {
      landscape = true;
      if (getPlayerContainer() != null) {
        if (containerRef != null && containerRef.get() != null && contentViewRef != null && contentViewRef.get() != null) {
          containerRef.get().removeAllViews();
          getPlayerContainer().removeAllViews();
          getPlayerContainer().addView(contentViewRef.get());
        }
        getPlayerContainer().setVisibility(View.VISIBLE);
      }
    }
    // Listeners are told after the views have been moved, so they see the final layout.
    if(configurationListeners != null) {
      for (int i = 0; i < configurationListeners.size(); i++) {
        if(configurationListeners.get(i) != null) {
          configurationListeners.get(i).onConfigurationChanged(newConfig);
        }
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // The extras are checked before the superclass or anything else reads them.
    checkIntentExtras(getIntent());
    checkSavedInstance(savedInstanceState);
    // The view factory must be installed before super.onCreate, so it is in place before any
    // inflation. It is skipped once the image manager is initialised.
    if(!ImageManagerInitModule.isInit) {
      LayoutInflaterCompat.setFactory2(LayoutInflater.from(this), new ActivityViewFactory(this));
    }
    super.onCreate(savedInstanceState);

    Analytics.get().onCreate();
    // Registration depends on a TypeMarker annotation on the runtime class, but onDestroy
    // unregisters whatever the case.
    if (isEventBusRegistered()) {
      EventBusUtils.register(this);
    }
    registerPushClick(getIntent());
    restorePendingIntent(getIntent());
    if (usesWhiteBackground()) {
      getWindow().getDecorView().setBackgroundResource(R.color.white);
    }

    KwaiApp.checkGray(getWindow().getDecorView());
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
    // The shared factory gets the first chance to build each view; only a null result falls back
    // to the default inflation.
    View view = ResultInflaterFactory.getInstance().onCreateView(name, context, attrs);
    if (view == null) {
      view = super.onCreateView(name, context, attrs);
    }

    return view ;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (getPlayerContainer() != null){
      getPlayerContainer().removeAllViews();
    }

    // The references and listener lists are dropped, so no callback reaches views or objects held
    // by a destroyed activity.
    containerRef = null;
    contentViewRef = null;
    if (configurationListeners != null) {
      configurationListeners.clear();
    }
    if (visibilityListeners != null) {
      visibilityListeners.clear();
    }
    EventBusUtils.unregister(this);
    InputMethodLeakFixer.fixInputMethodManagerLeak(this);

    endPendingTransitions();
    // Called even when no player view was ever created.
    AudioPlayManager.getInstance().removePlayerView(playerView);
    if (playerView != null) {
      playerView.onDestroy();
    }
  }

  private boolean isEventBusRegistered() {
    return getClass().isAnnotationPresent(TypeMarker.class);
  }

  /**
   * Reading any extra makes the intent unpack its extras bundle, so an exception from unreadable
   * extras is caught here rather than later.
   */
  private void checkIntentExtras(Intent intent) {
    try {
      intent.getStringExtra("fix");
    } catch (Throwable ignored) {
    }
  }
  private void checkSavedInstance(Bundle instance) {
    // On API 29 the saved state is read with the activity's own class loader
    if (instance != null && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
      instance.setClassLoader(getClass().getClassLoader());
    }
  }

  @Override
  public void onNewIntent(Intent intent) {
    checkIntentExtras(intent);
    super.onNewIntent(intent);
    // A reused activity begins counting visible time again from zero; pageStartTime is left alone.
    accumulatedDuration = 0L;
    registerPushClick(intent);
    restorePendingIntent(intent);
  }

  private void restorePendingIntent(Intent intent) {
    // This replaces any earlier value, including one set through setPendingIntent, and becomes
    // null when the extra is absent.
    pendingIntent = intent.getParcelableExtra("pendingIntent");
    if (pendingIntent != null) {
      // Started only as the browsable link DeepLinkRouter puts here: no named class, no selector and
      // no uri permission grants, so it reaches no screen that a link from outside could not
      pendingIntent.setComponent(null);
      pendingIntent.setSelector(null);
      pendingIntent.addCategory(Intent.CATEGORY_BROWSABLE);
      pendingIntent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
          | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Read through isActivityResumed; it is true only between onResume and onPause.
    resumed = false;
  }

  @Override
  public void onResume() {
    super.onResume();
    resumed = true;
    reportPage();
    // Runs on every resume, after the page has been reported.
    ActivityDestroyGuard.finishIfDestroyedInBackground(this);
    // Queued login tasks run only when the subclass allows the player, which it does by default.
    if (isPlayerAllowed()) {
      LoginProcessorManager.getInstance().runPendingTasks();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    recordStartTime();
  }

  @Override
  public void onStop() {
    super.onStop();
    accumulatePauseTime();
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if (hasFocus) {
      ActivityContextInitModule.activityContext.trackActivityStart(this);
      // The extra is removed after use, so the jump uri is consumed once even though focus can
      // return many times.
      if (IntentExtras.hasExtra(this.getIntent(), "consume_jump_uri")) {
        ChannelListHelper.consumeJumpUri();
        getIntent().removeExtra("consume_jump_uri");
      }
    }
    if (hasFocus && !hasWindowFocused) {
      hasWindowFocused = true;
    }
  }

  private void registerPushClick(Intent intent) {
    // Runs for both the first intent and each new one.
    PushManager.getInstance().onNotificationClicked(intent, pushClickListener);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);

    // The player view is added only after the layout is set, because it is appended to the content
    // frame that the layout fills.
    if (usesPlayerView()) {
      setupPlayerView();
    }
  }

  private void endPendingTransitions() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return;
    }

    // Returns when there is no window or the decor view is not a ViewGroup, since
    // TransitionManager.endTransitions needs a ViewGroup.
    if (getWindow() == null
        || !(getWindow().getDecorView() instanceof ViewGroup)) {
      return;
    }
    TransitionManager.endTransitions((ViewGroup) getWindow().getDecorView());
  }

  @Override
  public void startActivity(Intent intent) {
    // The enter animation is overridden right after starting, so it applies to this launch. The
    // same pattern is used for both startActivityForResult overloads.
    super.startActivity(intent);
    if (usesTransition()) {
      overridePendingTransition(R.anim.Jgg, R.anim.Hgg);
    }
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode) {
    super.startActivityForResult(intent, requestCode);
    if (usesTransition()) {
      overridePendingTransition(R.anim.Jgg, R.anim.Hgg);
    }
  }

  /**
   * The list can hold the same handler more than once.
   */
  public void addBackPressHandler(BackPressHandler handler) {
    backPressHandlers.add(handler);
  }

  public void removeBackPressHandler(BackPressHandler handler) {
    backPressHandlers.remove(handler);
  }

  public void attachToContainer(ViewGroup container, View contentView) {
    // Attaching the same pair again does nothing. A different pair first restores the previous one
    // to its own container.
    if (containerRef != null && contentViewRef != null) {
      if (containerRef.get() == container && contentViewRef.get() == contentView) {
        return;
      }
      restoreContainer(containerRef.get(), contentViewRef.get());
    }

    containerRef = new WeakReference<>(container);
    contentViewRef = new WeakReference<>(contentView);

    // In landscape no configuration change will come to move the view, so it is moved into the
    // player container now.
    if (ViewUtils.isLandscape(this)) {
      if (containerRef != null && containerRef.get() != null
          && contentViewRef != null && contentViewRef.get() != null) {
        containerRef.get().removeAllViews();
        if (getPlayerContainer() != null) {
          getPlayerContainer().removeAllViews();
          getPlayerContainer().addView(contentView);
        }

      }
    }
  }

  public void addConfigurationListener(ConfigurationListener listener) {
    if (configurationListeners != null) {
      // Uses equals to ignore duplicates; a null check on the list guards against calls after it
      // is cleared.
      if (!configurationListeners.contains(listener)) {
        configurationListeners.add(listener);
      }
    }
  }

  public void removeConfigurationListener(ConfigurationListener listener) {
    if (configurationListeners != null) {
      configurationListeners.remove(listener);
    }
  }

  @Override
  @SuppressLint("RestrictedApi")
  public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle bundle) {
    super.startActivityForResult(intent, requestCode, bundle);
    if (usesTransition()) {
      overridePendingTransition(R.anim.Jgg, R.anim.Hgg);
    }
  }

  public void addVisibilityListener(VisibilityListener listener) {
    if (visibilityListeners != null) {
      // Duplicates are ignored by equals, so a listener registered twice is notified only once.
      if (!visibilityListeners.contains(listener)) {
        visibilityListeners.add(listener);
      }
    }
  }

  public void removeVisibilityListener(VisibilityListener listener) {
    if (visibilityListeners != null) {
      visibilityListeners.remove(listener);
    }
  }

}
