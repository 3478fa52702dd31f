/*
 * Binds a recommended podcast row with a subscribe toggle and keeps that toggle in step with bus
 * events. onBind shows the image, title and summary, and uses the model's subscribed flag to pick
 * whether the subscribe or the subscribed view is visible. Two main-thread handlers, registered
 * from onCreate to onDestroy, flip the views and write the flag back to the model whenever an
 * event's item id matches the bound podcast. Because the flag is written back, a later rebind
 * shows the same state.
 */
package com.kuaishou.athena.business.subscribe.presenter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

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
import app.podcast.model.FeedItem;
import i.t.e.k.model.ItemIdHolder;
import app.util2.EventBusUtils;
import app.util2.ViewClickUtils;
import com.kuaishou.athena.widget.text.MultiLineEllipsizeTextView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ClassIds
public class SubscribeRecommendPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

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
  public FeedItem subscribeModel;
  /**
   * This is injected under the explicit "FRAGMENT" tag, while subscribeModel uses the bare
   * annotation.
   */
  @TagName("FRAGMENT")
  public Fragment fragment;

  @Override
  public Object getObjectByTag(String tag) {
    if (tag.equals("injector")) {
      return new SubscribeRecommendBinder();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> map = new HashMap<>();
    if (tag.equals("injector")) {
      map.put(SubscribeRecommendPresenter.class, new SubscribeRecommendBinder());
    } else {
      map.put(SubscribeRecommendPresenter.class, null);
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
   * A TertiaryItem event marks the bound podcast subscribed, and event.itemId must be non-null
   * because equals is called on it.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEpisodeSubscribeEvent(ItemIdHolder.TertiaryItem event) {
    if (event.itemId.equals(subscribeModel.podcast.itemId)) {
      subscribeView.setVisibility(View.GONE);
      unsubscribeView.setVisibility(View.VISIBLE);
      // Writing the flag matters because onBind reads it, and without it a rebind would bring back
      // the old buttons.
      subscribeModel.podcast.subscribed = true;
    }
  }

  /**
   * A SecondaryItem event does the reverse, showing the subscribe view again and clearing the
   * flag.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEpisodeUnsubscribeEvent(ItemIdHolder.SecondaryItem event) {
    if (event.itemId.equals(subscribeModel.podcast.itemId)) {
      subscribeView.setVisibility(View.VISIBLE);
      unsubscribeView.setVisibility(View.GONE);
      subscribeModel.podcast.subscribed = false;
    }
  }

  @Override
  public void onBind() {
    SubscribeItem item = subscribeModel.podcast;
    avatarView.setImageUrls(item.imageInfo.urls);
    titleView.setText(item.title);
    contentView.setText(item.summary);
    // The click listeners are rebuilt with the current item on every bind, so each one refers to
    // the podcast bound last.
    ViewClickUtils.setClickListener(getRootView(), new SubscribeRecommendOpenClickListener(this, item));
    ViewClickUtils.setClickListener(subscribeView, new SubscribeRecommendSubscribeClickListener(this, item));
    ViewClickUtils.setClickListener(unsubscribeView, new SubscribeRecommendUnsubscribeClickListener(this, item));
    // The container is made visible on each bind, while the badge is always hidden in this row.
    actionContainer.setVisibility(View.VISIBLE);
    if (item.subscribed) {
      subscribeView.setVisibility(View.GONE);
      unsubscribeView.setVisibility(View.VISIBLE);
    } else {
      subscribeView.setVisibility(View.VISIBLE);
      unsubscribeView.setVisibility(View.GONE);
    }
    updateCountView.setVisibility(View.GONE);
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new SubscribeRecommendViewBinder((SubscribeRecommendPresenter) target, source);
  }

}
