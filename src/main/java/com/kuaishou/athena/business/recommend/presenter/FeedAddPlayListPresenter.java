/*
 * Keeps a feed episode's add-to-play-list button in step with the player and logs its shows and
 * clicks. onBind picks the first icon from whether the player is playing this item. Event-bus
 * handlers, registered from onCreate to onDestroy, swap the icon when an add or remove event names
 * the same itemId. Every icon change logs a show event through buildAddPlayBundle. A click sends a
 * task event whose add_play_status depends on whether the player's list contains the episode at
 * the moment of the tap.
 */
package com.kuaishou.athena.business.recommend.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;

import app.audio.model.OrderParams;
import app.audio.player.AudioPlayManager;
import app.bridge.TaggedObjects;
import app.bridge.tag.ClassIds;
import app.bridge.tag.TagName;
import app.audio.player.PlayEntityRepository;
import app.feed.presenter.TrackedPresenter;
import app.feed.ui.FeedAddPlayListPresenterBinding;
import app.feed.ui.FeedAddPlayListPresenterInjector;
import app.log3.ShowLogger;
import app.log3.TaskEvent;
import app.podcast.model.EpisodeInfo;
import app.util2.EventBusUtils;
import app.util2.ViewClickUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

@ClassIds
public class FeedAddPlayListPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

  @TagName
  public EpisodeInfo feedItem;

  @BindView(R.id.yGg)
  public ImageView addView;

  /**
   * Returns null when no episode is injected. Otherwise it returns a new bundle in which true maps
   * add_play_status to "added" and false to "add", and hot_list_type is always put as a null
   * value.
   */
  private Bundle buildAddPlayBundle(boolean inPlayList) {
    if (feedItem == null) {
      return null;
    }
    Bundle bundle = new Bundle();
    bundle.putString("item_id", feedItem.itemId);
    bundle.putString("passbackParam", feedItem.passbackParam);
    bundle.putString("hot_list_type", null);
    bundle.putString("log_in", KwaiApp.ME.isLogin() ? "yes" : "no");
    bundle.putString("add_play_status", inPlayList ? "added" : "add");
    return bundle;
  }

  @Override
  public Object getObjectByTag(String tag) {
    // Only "injector" yields an object; any other tag returns null.
    if (tag.equals("injector")) {
      return new FeedAddPlayListPresenterInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    // Always exactly one entry keyed by this class, with a null value for tags other than
    // "injector".
    Map<Class, Object> injector = new HashMap<>();
    if (tag.equals("injector")) {
      injector.put(FeedAddPlayListPresenter.class, new FeedAddPlayListPresenterInjector());
    } else {
      injector.put(FeedAddPlayListPresenter.class, null);
    }
    return injector;
  }

  /**
   * Runs on the main thread because it changes the view. It reacts only when the event's itemId
   * matches this item; TextUtils.equals also counts two nulls as a match. It sets the same icon
   * and logging flag as onBind's true branch.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAddTaskEvent(OrderParams.ItemCoverHolder cover) {
    if (feedItem != null && TextUtils.equals(feedItem.itemId, cover.itemId)) {
      addView.setImageResource(R.drawable.Lwg);
      ShowLogger.showEventWithBundle("ADD_TO_LIST_BUTTON", buildAddPlayBundle(true));
    }
  }

  @Override
  public void onCreate() {
    // Registration lasts until onDestroy, so both handlers receive events for the presenter's
    // whole life, not only while it is bound.
    EventBusUtils.register(this);
  }

  @Override
  public void onDestroy() {
    EventBusUtils.unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRemoveTaskEvent(OrderParams.ItemTargetHolder itemTarget) {
    // The remove counterpart: it restores the same icon and logging flag as onBind's false branch.
    if (feedItem != null && TextUtils.equals(feedItem.itemId, itemTarget.itemId)) {
      addView.setImageResource(R.drawable.Kwg);
      ShowLogger.showEventWithBundle("ADD_TO_LIST_BUTTON", buildAddPlayBundle(false));
    }
  }

  @Override
  public void onBind() {
    // The first icon follows isPlayingItem, while the click below checks contains on an entity
    // built from the episode; these are two separate checks.
    if (AudioPlayManager.getInstance().isPlayingItem(feedItem.itemId)) {
      addView.setImageResource(R.drawable.Lwg);
      ShowLogger.showEventWithBundle("ADD_TO_LIST_BUTTON", buildAddPlayBundle(true));
    } else {
      addView.setImageResource(R.drawable.Kwg);
      ShowLogger.showEventWithBundle("ADD_TO_LIST_BUTTON", buildAddPlayBundle(false));
    }
    // The flag is computed inside the listener, so it reflects the player state at click time, not
    // at bind time.
    ViewClickUtils.setOnClickListener(addView, v -> TaskEvent
        .sendTaskWithParams("ADD_TO_LIST_BUTTON",
            buildAddPlayBundle(
                AudioPlayManager.getInstance()
                    .contains(PlayEntityRepository.createEntityFromEpisode(feedItem)))));
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new FeedAddPlayListPresenterBinding((FeedAddPlayListPresenter) target, source);
  }
}
