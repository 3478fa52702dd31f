/*
 * Binds one recommended-episode card. onBind fills the title, podcast name, cover, duration and an
 * avatar row from the bound FeedItem, and wires the cover, the whole card and the add button to
 * logging and to opening the episode detail screen. The avatar row prefers commenter avatars with
 * the comment count, falls back to listener avatars with the play count, and hides itself when
 * both lists are empty. The constructor's type chooses which click event is logged. Between
 * onCreate and onDestroy the presenter listens on the event bus: it flips the add/added buttons
 * when a matching episode is added or removed, and adjusts feedItem.commentCount as comments
 * change.
 */
package com.kuaishou.athena.business.recommend.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.episode.EpisodeDetailActivity;
import com.kuaishou.athena.image.KwaiBindableImageView;
import com.kuaishou.athena.image.KwaiImageView;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.CollectionUtils;
import app.audio.player.AudioPlayManager;
import app.audio.player.PlayEntityRepository;
import app.audio.model.OrderParams.ItemCoverHolder;
import app.audio.model.OrderParams.ItemTargetHolder;
import app.feed.presenter.TrackedPresenter;
import app.feed.ui.FeedSingleEpisodePresenterInjector;
import app.feed.ui.FeedSingleEpisodePresenterUnbinder;
import app.log3.ShowLogger;
import app.log3.TaskEvent;
import app.net.GsonHolder;
import app.podcast.model.FeedItem;
import i.t.e.k.model.CommentEvents.CommentEntry;
import i.t.e.k.model.CommentEvents.CommentRecord;
import i.t.e.k.model.CommentEvents.TimestampedText;
import app.util2.DateUtils;
import app.util2.EventBusUtils;
import app.util2.NumberFormatter;
import app.util2.ViewClickUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedSingleEpisodePresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
  @BindView(R.id.root)
  public View rootView;
  @BindView(R.id.LPg)
  public TextView titleView;
  @BindView(R.id.BPg)
  public TextView podcastView;
  @BindView(R.id.zPg)
  public TextView durationView;
  @BindView(R.id.DFg)
  public KwaiImageView avatarView;
  @BindView(R.id.EFg)
  public KwaiBindableImageView commentAvatar1View;
  @BindView(R.id.FFg)
  public KwaiBindableImageView commentAvatar2View;
  @BindView(R.id.GFg)
  public KwaiBindableImageView commentAvatar3View;
  @BindView(R.id.qPg)
  public TextView countView;
  @BindView(R.id.aEg)
  public FrameLayout countContainer;
  @BindView(R.id.JPg)
  public TextView testInfoView;
  @BindView(R.id.ECg)
  public View addView;
  @BindView(R.id.FCg)
  public View addedView;
  @BindView(R.id.NIg)
  public View cardView;

  /**
   * Filled by the injector through its tag; the bus handlers check it for null before using it.
   */
  @TagName
  public FeedItem feedItem;
  /**
   * Adapter position of the card, sent as "pos" in every click bundle.
   */
  @TagName("ADAPTER_POSITION")
  public int position;
  /**
   * Chooses the click logging: 1 logs PODCAST_CARD, 2 logs ITEM_CARD, and 11 logs ITEM_CARD with
   * episode ids; the card still opens for any other value, but nothing is logged.
   */
  public int type;

  public FeedSingleEpisodePresenter(int type) {
    this.type = type;
  }

  /**
   * Returns a new injector for the "injector" tag and null for any other tag.
   */
  @Override
  public Object getObjectByTag(String tag) {
    switch(tag) {
      case "injector":
        return new FeedSingleEpisodePresenterInjector();
    }
    return null;
  }

  /**
   * Any other tag still yields a one-entry map whose value is null, not an empty map.
   */
  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    HashMap<Class, Object> objectObjectHashMap = new HashMap<>();
    switch(tag) {
      case "injector":
        objectObjectHashMap.put(FeedSingleEpisodePresenter.class, new FeedSingleEpisodePresenterInjector());
        break;
      default:
        objectObjectHashMap.put(FeedSingleEpisodePresenter.class, null);
        break;
    }
    return objectObjectHashMap;
  }

  @Override
  public void onCreate() {
    EventBusUtils.register(this);
  }

  @Override
  public void onDestroy() {
    EventBusUtils.unregister(this);
  }

  @Override
  public void onBind() {
    // The debug line is shown only when debugInfo is non-empty, so it stays hidden for normal
    // items.
    if (! TextUtils.isEmpty(feedItem.debugInfo)) {
      testInfoView.setVisibility(View.VISIBLE);
      testInfoView.setText(feedItem.debugInfo);
    } else {
      testInfoView.setVisibility(View.GONE);
    }

    titleView.setText(feedItem.episode.title);
    podcastView.setText(feedItem.episode.podcastTitle);
    // Both are reset to visible on every bind because the final else branch hides them; without
    // the reset, a card that once had no avatars would stay hidden after being rebound.
    countView.setVisibility(View.VISIBLE);
    countContainer.setVisibility(View.VISIBLE);
    if (!CollectionUtils.isEmpty(feedItem.episode.cmtUserHeads)) {
      countView.setText(NumberFormatter.formatWan(feedItem.commentCount) + "条评论");

      // Slots are filled from the third down and only where an entry exists; with two heads,
      // avatar3 is GONE, avatar2 gets index 1 and avatar1 gets index 0.
      if (feedItem.episode.cmtUserHeads.size() > 2) {
        commentAvatar3View.setVisibility(View.VISIBLE);
        commentAvatar3View.setAvatar(feedItem.episode.cmtUserHeads.get(2));
      } else {
        commentAvatar3View.setVisibility(View.GONE);
      }

      if (feedItem.episode.cmtUserHeads.size() > 1) {
        commentAvatar2View.setVisibility(View.VISIBLE);
        commentAvatar2View.setAvatar(feedItem.episode.cmtUserHeads.get(1));
      } else {
        commentAvatar2View.setVisibility(View.GONE);
      }

      if (feedItem.episode.cmtUserHeads.size() > 0) {
        commentAvatar1View.setVisibility(View.VISIBLE);
        commentAvatar1View.setAvatar(feedItem.episode.cmtUserHeads.get(0));
      } else {
        commentAvatar1View.setVisibility(View.GONE);
      }
    } else if (!CollectionUtils.isEmpty(feedItem.episode.playUserHeads)) {
      // This branch shows the episode's play count, while the branch above shows
      // feedItem.commentCount.
      countView.setText(NumberFormatter.formatWan(feedItem.episode.playCount) + "人" + "收听");

      if (feedItem.episode.playUserHeads.size() > 2) {
        commentAvatar3View.setVisibility(View.VISIBLE);
        commentAvatar3View.setAvatar(feedItem.episode.playUserHeads.get(2));
      } else {
        commentAvatar3View.setVisibility(View.GONE);
      }

      if (feedItem.episode.playUserHeads.size() > 1) {
        commentAvatar2View.setVisibility(View.VISIBLE);
        commentAvatar2View.setAvatar(feedItem.episode.playUserHeads.get(1));
      } else {
        commentAvatar2View.setVisibility(View.GONE);
      }

      if (feedItem.episode.playUserHeads.size() > 0) {
        commentAvatar1View.setVisibility(View.VISIBLE);
        commentAvatar1View.setAvatar(feedItem.episode.playUserHeads.get(0));
      } else {
        commentAvatar1View.setVisibility(View.GONE);
      }
    } else {
      countView.setVisibility(View.GONE);
      countContainer.setVisibility(View.GONE);
    }

    // cover, its thumbnail list and audioInfo are dereferenced without checks, so they must be
    // non-null for every bound item.
    avatarView.setImageUrls(feedItem.episode.cover.thumbnailUrls);
    durationView.setText(DateUtils.getMinutesText(KwaiApp.theApp, feedItem.episode.audioInfo.duration));
    // A cover click logs click_area "logo" only for types 1 and 2, then opens the detail screen
    // for every type.
    ViewClickUtils.setClickListener(avatarView, (View v) -> {
      Bundle bundle = createClickBundle();
      bundle.putString("click_area", "logo");
      if (type == 1) {
        TaskEvent.sendTaskWithParams("PODCAST_CARD", bundle);
      } else if (type == 2) {
        TaskEvent.sendTaskWithParams("ITEM_CARD", bundle);
      }

      EpisodeDetailActivity.start(getActivity(), feedItem.itemId, feedItem.getTitle());
    });
    // For type 11, putString overwrites the item_id and passbackParam already set by
    // createClickBundle, replacing them with the episode's own values, and no click_area is added.
    rootView.setOnClickListener(v -> {
      Bundle bundle = createClickBundle();
      if (type == 1) {
        bundle.putString("click_area", "card");
        TaskEvent.sendTaskWithParams("PODCAST_CARD", bundle);
      } else if (type == 2) {
        bundle.putString("click_area", "card");
        TaskEvent.sendTaskWithParams("ITEM_CARD", bundle);
      } else if (type == 11) {
        bundle.putString("item_id", feedItem.episode.itemId);
        bundle.putString("passbackParam", feedItem.episode.passbackParam);
        TaskEvent.sendTaskWithParams("ITEM_CARD", bundle);
      }

      EpisodeDetailActivity.start(getActivity(), feedItem.itemId, feedItem.getTitle());
    });

    // The initial button state comes from whether the player is currently playing this episode; a
    // show event with that state is logged on each bind.
    if (AudioPlayManager.getInstance().isPlayingItem(feedItem.episode.itemId)) {
      addView.setVisibility(View.GONE);
      addedView.setVisibility(View.VISIBLE);
      ShowLogger.showEventWithBundle("ADD_TO_LIST_BUTTON", createAddStatusBundle(true));
    } else {
      addView.setVisibility(View.VISIBLE);
      addedView.setVisibility(View.GONE);
      ShowLogger.showEventWithBundle("ADD_TO_LIST_BUTTON", createAddStatusBundle(false));
    }
    // The tap only logs whether the player already contains an entity built from this episode; the
    // visible buttons are switched only by the bus handlers below.
    ViewClickUtils.setClickListener(addView, (View v) -> {
      TaskEvent.sendTaskWithParams("ADD_TO_LIST_BUTTON", createAddStatusBundle(AudioPlayManager.getInstance().contains(PlayEntityRepository.createEntityFromEpisode(feedItem.episode))));
    });
  }

  /**
   * Maps added=true to "added" and false to "add"; hot_list_type is put with a null value.
   */
  private Bundle createAddStatusBundle(boolean added) {
    Bundle bundle = new Bundle();
    bundle.putString("item_id", feedItem.itemId);
    bundle.putString("passbackParam", feedItem.getTitle());
    bundle.putString("hot_list_type", null);
    bundle.putString("log_in", KwaiApp.ME.isLogin() ? "yes" : "no");
    bundle.putString("add_play_status", added ? "added" : "add");
    return bundle;
  }

  /**
   * Shared by both click listeners; the episode tags are serialized to a JSON string so they fit
   * in a Bundle.
   */
  private Bundle createClickBundle() {
    Bundle bundle = new Bundle();
    bundle.putString("passbackParam", feedItem.getTitle());
    bundle.putString("recommend_reason_type", feedItem.recoReason);
    bundle.putString("item_id", feedItem.itemId);
    bundle.putInt("item_type", feedItem.itemType);
    bundle.putString("name", feedItem.episode.title);
    bundle.putString("podcast_id", feedItem.episode.podcastItemId);
    bundle.putString("item_tag", GsonHolder.gsonFull.toJson(feedItem.episode.tags));
    bundle.putInt("pos", position);
    return bundle;
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new FeedSingleEpisodePresenterUnbinder((FeedSingleEpisodePresenter) target, source);
  }

  /**
   * Matches on the episode's itemId, the same id that onBind checks with the player.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAddTaskEvent(ItemCoverHolder holder) {
    if (feedItem != null && TextUtils.equals(feedItem.episode.itemId, holder.itemId)) {
      addView.setVisibility(View.GONE);
      addedView.setVisibility(View.VISIBLE);
      ShowLogger.showEventWithBundle("ADD_TO_LIST_BUTTON", createAddStatusBundle(true));
    }
  }

  /**
   * Inverse of onAddTaskEvent: shows the add button again and logs the not-added state.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRemoveTaskEvent(ItemTargetHolder holder) {
    if (feedItem != null && TextUtils.equals(feedItem.episode.itemId, holder.itemId)) {
      addView.setVisibility(View.VISIBLE);
      addedView.setVisibility(View.GONE);
      ShowLogger.showEventWithBundle("ADD_TO_LIST_BUTTON", createAddStatusBundle(false));
    }
  }

  // A comment was added to this item: count it.
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(CommentRecord event) {
    // Only the field changes; countView keeps its old text until onBind runs again.
    if (event != null && event.model != null && feedItem != null) {
      if (TextUtils.equals(feedItem.itemId, event.model.itemId)) {
        feedItem.commentCount++;
      }
    }
  }

  // A comment was removed: drop it and its replies from the count, never below zero.
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(CommentEntry event) {
    if (event != null && event.model != null && feedItem != null) {
      if (TextUtils.equals(feedItem.itemId, event.model.itemId)) {
        // Worked numbers: count 5 with replyCnt 3 gives 5 - 1 - 3 = 1; count 2 with replyCnt 3
        // gives -2, which is clamped to 0.
        feedItem.commentCount--;
        if (event.comment.replyCnt > 0) {
          feedItem.commentCount -= event.comment.replyCnt;
        }
        if (feedItem.commentCount < 0) {
          feedItem.commentCount = 0;
        }
      }
    }
  }

  // Overwrites the comment count for the matching item.
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(TimestampedText event) {
    if (event != null && feedItem != null) {
      if (TextUtils.equals(feedItem.itemId, event.text)) {
        // The item id arrives in text and the new count in ts. The cast keeps only the low
        // 32 bits of the long.
        feedItem.commentCount = (int) event.ts;
      }
    }
  }
}
