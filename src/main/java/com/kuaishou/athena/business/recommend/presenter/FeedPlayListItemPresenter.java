package com.kuaishou.athena.business.recommend.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiBindableImageView;

import app.CollectionUtils;
import app.bridge.TaggedObjects;
import app.feed.presenter.TrackedPresenter;
import app.feed.ui.FeedPlayListItemPresenterInjector;
import app.feed.ui.FeedPlayListItemPresenterUnbinder;
import app.feed.ui.PlayListBlankClickListener;
import app.feed.ui.PlayListMoreClickListener;
import app.feed.ui.PlayListTitleClickListener;
import app.feed.ui.PodcastCardClickListener;
import app.podcast.model.EpisodeInfo;
import app.podcast.model.FeedItem;
import app.podcast.model.Playlist;
import app.util2.NumberFormatter;
import app.util2.ViewClickUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * A feed card for one playlist: its title, author and play count, and a row for each of its
 * episodes. The title, the blank area, the more button and each episode row open their target.
 */
public class FeedPlayListItemPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

  public FeedItem feedItem;

  public TextView titleView;
  public TextView authorView;
  public TextView countView;
  public TextView moreTextView;
  public FrameLayout moreView;
  public LinearLayout episodesContainer;

  @Override
  public Object getObjectByTag(String tag) {
    if (tag.equals("injector")) {
      return new FeedPlayListItemPresenterInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> injector = new HashMap<>();
    if (tag.equals("injector")) {
      injector.put(FeedPlayListItemPresenter.class, new FeedPlayListItemPresenterInjector());
    } else {
      injector.put(FeedPlayListItemPresenter.class, null);
    }
    return injector;
  }

  @Override
  public void onBind() {
    Playlist playlist = feedItem.playlist;
    titleView.setText(playlist.title);
    authorView.setText(playlist.author != null ? playlist.author.name : "");
    countView.setText(NumberFormatter.formatWan(playlist.playCount));
    moreTextView.setText(String.valueOf(playlist.episodeCount));
    ViewClickUtils.setOnClickListener(titleView, new PlayListTitleClickListener(this));
    ViewClickUtils.setOnClickListener(getRootView(), new PlayListBlankClickListener(this));
    ViewClickUtils.setOnClickListener(moreView, new PlayListMoreClickListener(this));
    // Rebuilt on every bind so a recycled card does not keep the previous playlist's rows.
    episodesContainer.removeAllViews();
    if (CollectionUtils.isEmpty(playlist.episodes)) {
      return;
    }
    for (int i = 0; i < playlist.episodes.size(); i++) {
      EpisodeInfo episode = playlist.episodes.get(i);
      View row = LayoutInflater.from(getContext()).inflate(R.layout.feed_episode_row, episodesContainer, false);
      ((TextView) row.findViewById(R.id.feed_episode_title)).setText(episode.title);
      ((KwaiBindableImageView) row.findViewById(R.id.feed_episode_cover)).bindImage(episode.cover);
      ViewClickUtils.setOnClickListener(row, new PodcastCardClickListener(this, episode, i));
      episodesContainer.addView(row);
    }
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new FeedPlayListItemPresenterUnbinder((FeedPlayListItemPresenter) target, source);
  }
}
