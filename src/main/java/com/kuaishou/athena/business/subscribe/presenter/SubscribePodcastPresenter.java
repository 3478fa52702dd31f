/*
 * Renders a feed entry's podcast as a compact row with image, title and a two-line latest-episode
 * line. The action buttons and unread badge are always hidden, and a root click listener is built
 * from the podcast item.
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
import app.podcast.model.FeedItem;
import app.util2.ViewClickUtils;
import com.kuaishou.athena.widget.text.MultiLineEllipsizeTextView;

import java.util.HashMap;
import java.util.Map;

@ClassIds
public class SubscribePodcastPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

  @BindView(R.id.fHg)
  public KwaiBindableImageView avatarView;
  @BindView(R.id.RRg)
  public TextView titleView;
  @BindView(R.id.PRg)
  public MultiLineEllipsizeTextView contentView;
  @BindView(R.id.AEg)
  public FrameLayout actionContainer;
  @BindView(R.id.TRg)
  public TextView updateCountView;

  @TagName
  public FeedItem subscribeModel;

  @Override
  public Object getObjectByTag(String tag) {
    if (tag.equals("injector")) {
      return new SubscribePodcastBinder();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> map = new HashMap<>();
    if (tag.equals("injector")) {
      map.put(SubscribePodcastPresenter.class, new SubscribePodcastBinder());
    } else {
      map.put(SubscribePodcastPresenter.class, null);
    }
    return map;
  }

  @Override
  public void onBind() {
    // subscribeModel, its podcast and the podcast's imageInfo are read without checks here.
    SubscribeItem item = subscribeModel.podcast;
    avatarView.setImageUrls(item.imageInfo.urls);
    titleView.setText(item.title);
    contentView.setMaxLines(2);
    // The text is built only when at least one part is present, and a lone null part becomes
    // empty, so the title "Ep 3" with no time gives "Ep 3·".
    if (!TextUtils.isEmpty(item.latestEpisodeTitle) || !TextUtils.isEmpty(item.latestUpdateTimeDesc)) {
      String episodeTitle = item.latestEpisodeTitle == null ? "" : item.latestEpisodeTitle;
      String updateTimeDesc = item.latestUpdateTimeDesc == null ? "" : item.latestUpdateTimeDesc;
      contentView.setText(episodeTitle + "·" + updateTimeDesc);
      // The count passed is the time text length plus one for the separator, the same as in the
      // self mode of the list item row.
      contentView.setEllipsizeText("...", updateTimeDesc.length() + 1);
    } else {
      // Clearing the text explicitly keeps text from an earlier bind of this view from showing.
      contentView.setText("");
    }
    ViewClickUtils.setClickListener(getRootView(), new SubscribePodcastOpenClickListener(this, item));
    // Both views are hidden on every bind because this row shows neither actions nor a badge.
    actionContainer.setVisibility(View.GONE);
    updateCountView.setVisibility(View.GONE);
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new SubscribePodcastViewBinding((SubscribePodcastPresenter) target, source);
  }

}
