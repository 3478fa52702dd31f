/*
 * Binds one subscription row in one of two modes, fixed at construction. In self mode the row
 * shows the latest episode and update time, hides the subscribe actions, and shows an unread badge
 * that a matching item-id event on the bus hides again. Otherwise it shows the summary and either
 * the subscribe or the subscribed view, chosen by the item's subscribed flag. Bus registration
 * spans from onCreate to onDestroy.
 */
package com.kuaishou.athena.business.subscribe.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import app.bridge.TaggedObjects;
import app.podcast.subscribe.ui.*;
import app.bridge.tag.ClassIds;
import app.bridge.tag.TagName;
import com.kuaishou.athena.R;
import subscribe.data.SubscribeItem;
import app.feed.presenter.TrackedPresenter;
import com.kuaishou.athena.image.KwaiBindableImageView;
import i.t.e.k.model.ItemIdHolder;
import app.util2.EventBusUtils;
import app.util2.ViewClickUtils;
import com.kuaishou.athena.widget.text.MultiLineEllipsizeTextView;
import app.ui.widget.util.DensityUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ClassIds
public class SubscribeListItemPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

  @BindView(R.id.fHg)
  public KwaiBindableImageView avatarView;
  @BindView(R.id.RRg)
  public TextView titleView;
  @BindView(R.id.PRg)
  public MultiLineEllipsizeTextView contentView;
  @BindView(R.id.AEg)
  public FrameLayout actionContainer;
  @BindView(R.id.QRg)
  public TextView subscribeView;
  @BindView(R.id.SRg)
  public TextView unsubscribeView;
  @BindView(R.id.TRg)
  public TextView updateCountView;

  @TagName
  public SubscribeItem item;

  /**
   * This flag picks the layout in onBind and also gates the badge-hiding event.
   */
  public boolean isSelf;

  public SubscribeListItemPresenter(boolean isSelf) {
    this.isSelf = isSelf;
  }

  @Override
  public Object getObjectByTag(String tag) {
    if (tag.equals("injector")) {
      return new SubscribeListItemBinder();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> map = new HashMap<>();
    if (tag.equals("injector")) {
      map.put(SubscribeListItemPresenter.class, new SubscribeListItemBinder());
    } else {
      map.put(SubscribeListItemPresenter.class, null);
    }
    return map;
  }

  @Override
  public void onCreate() {
    EventBusUtils.register(this);
  }

  @Override
  public void onDestroy() {
    EventBusUtils.unregister(this);
  }

  /**
   * Runs on the main thread and compares the event against the currently bound item, so events for
   * other items are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEpisodeOpenPageEvent(ItemIdHolder.PrimaryItem event) {
    if (isSelf && TextUtils.equals(item.itemId, event.itemId)) {
      updateCountView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onBind() {
    avatarView.setImageUrls(item.imageInfo.urls);
    titleView.setText(item.title);
    if (!isSelf) {
      contentView.setText(item.summary);
    } else {
      contentView.setMaxLines(2);
      // Null parts become empty strings so "null" never appears, so no title with the time "2h
      // ago" gives "·2h ago".
      String episodeTitle = item.latestEpisodeTitle == null ? "" : item.latestEpisodeTitle;
      String updateTimeDesc = item.latestUpdateTimeDesc == null ? "" : item.latestUpdateTimeDesc;
      contentView.setText(episodeTitle + "·" + updateTimeDesc);
      // The count passed is the separator plus the time text, so it is 1 + 6 = 7 for "2h ago".
      contentView.setEllipsizeText("...", updateTimeDesc.length() + 1);
    }
    // The subscribed label differs for private subscriptions.
    if (item.privy) {
      unsubscribeView.setText("私人订阅");
    } else {
      unsubscribeView.setText("已订阅");
    }
    // All three listeners are set on every bind, even in self mode, where the action views are
    // hidden.
    ViewClickUtils.setClickListener(getRootView(), new SubscribeListItemOpenClickListener(this));
    ViewClickUtils.setClickListener(subscribeView, new SubscribeListItemSubscribeClickListener(this));
    ViewClickUtils.setClickListener(unsubscribeView, new SubscribeListItemUnsubscribeClickListener(this));
    if (isSelf) {
      actionContainer.setVisibility(View.GONE);
    } else {
      actionContainer.setVisibility(View.VISIBLE);
      if (item.subscribed) {
        subscribeView.setVisibility(View.GONE);
        unsubscribeView.setVisibility(View.VISIBLE);
      } else {
        subscribeView.setVisibility(View.VISIBLE);
        unsubscribeView.setVisibility(View.GONE);
      }
    }
    // A count of zero or less hides the badge.
    if (isSelf && item.unreadCount > 0) {
      updateCountView.setVisibility(View.VISIBLE);
      updateCountView.setText(String.valueOf(item.unreadCount));
      // wider badge for three-digit counts
      if (item.unreadCount > 99) {
        // This adds 4dp on each side, and the reset to zero in the else branch clears any padding
        // left from an earlier bind with a larger count.
        updateCountView.setPadding(DensityUtils.dipToPx(getActivity(), 4.0F), 0, DensityUtils.dipToPx(getContext(), 4.0F), 0);
      } else {
        updateCountView.setPadding(0, 0, 0, 0);
      }
    } else {
      updateCountView.setVisibility(View.GONE);
    }
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new SubscribeListItemViewBinding((SubscribeListItemPresenter) target, source);
  }

}
