/*
 * Shows a one-time subscribe guide. On bind, a player listener is added to AudioPlayManager, and
 * it is removed only in onDestroy. showGuide runs showSubscribeTip, which marks the presenter as
 * checked. The tip itself is shown only for a new user who has not subscribed and has not yet seen
 * it, once tvSubscribe is laid out. GuideSubscribeHandler is created in onCreate, and its message
 * 1 is dropped on destroy.
 */
package com.kuaishou.athena.business.play.presenter;

import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;

import app.main.AppPrefs;
import app.audio.player.AudioPlayManager;
import app.player.callback.AudioPlayerListener;
import app.play.binding.GuideSubscribeHandler;
import app.play.binding.GuideSubscribeInjector;
import app.play.binding.GuideSubscribeLayoutListener;
import app.play.binding.GuideSubscribeProgressListener;
import app.play.binding.GuideSubscribeViewBinding;
import app.podcast.model.EpisodeInfo;
import app.feed.presenter.TrackedPresenter;
import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;

import java.util.HashMap;
import java.util.Map;

/**
 * 订阅引导提示
 */
public class GuideSubscribePresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

  /**
   * Read in showSubscribeTip for its subscribed flag, so it must be injected before showGuide is
   * called.
   */
  @TagName
  public EpisodeInfo newUserConfig;

  public Handler handler;

  @BindView(R.id.ORg)
  public TextView tvSubscribe;

  /**
   * Set true on the first showSubscribeTip call whether or not the tip shows; isGuideShown reads
   * it and onDestroy resets it.
   */
  public boolean checked = false;

  /**
   * One instance per presenter, so removeListener in onDestroy matches what onBind added.
   */
  public AudioPlayerListener subscribeListener = new GuideSubscribeProgressListener(this);

  public PopupWindow popupWindow;

  @Override
  public Object getObjectByTag(String name) {
    if (name.equals("injector")) {
      return new GuideSubscribeInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String name) {
    Map<Class, Object> objContainer = new HashMap<>();
    if (name.equals("injector")) {
      objContainer.put(GuideSubscribePresenter.class, new GuideSubscribeInjector());
    } else {
      objContainer.put(GuideSubscribePresenter.class, null);
    }
    return objContainer;
  }

  @Override
  public void onCreate() {
    handler = new GuideSubscribeHandler(this);
  }

  @Override
  public void onDestroy() {
    if (handler != null) {
      handler.removeMessages(1);
      handler = null;
    }
    checked = false;
    AudioPlayManager.getInstance().removeListener(subscribeListener);
  }

  @Override
  public void onBind() {
    // Added on each bind, but removed only in onDestroy, not on unbind.
    AudioPlayManager.getInstance().addListener(subscribeListener);
  }

  /**
   * 订阅引导提示
   */
  private void showSubscribeTip() {
    checked = true;
    // 新用户且未订阅时展示一次订阅引导
    if (!AppPrefs.getHasShowPlayerDetailSubscribeTips() && !newUserConfig.subscribed && KwaiApp.ME.isKayakNewUser()) {
      AppPrefs.setHasShowPlayerDetailSubscribeTips(true);
      tvSubscribe.getViewTreeObserver().addOnGlobalLayoutListener(new GuideSubscribeLayoutListener(this));
    }
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new GuideSubscribeViewBinding((GuideSubscribePresenter) target, source);
  }

  public static PopupWindow getGuidePopup(GuideSubscribePresenter presenter) {
    return presenter.popupWindow;
  }

  public static PopupWindow setPopupWindow(GuideSubscribePresenter presenter, PopupWindow popupWindow) {
    presenter.popupWindow = popupWindow;
    return popupWindow;
  }

  public static boolean isGuideShown(GuideSubscribePresenter presenter) {
    return presenter.checked;
  }

  public static void showGuide(GuideSubscribePresenter presenter) {
    presenter.showSubscribeTip();
  }
}
