package com.kuaishou.athena.business.recommend.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiBindableImageView;

import app.CollectionUtils;
import app.bridge.TaggedObjects;
import app.feed.presenter.TrackedPresenter;
import app.feed.ui.FeedColumnBPresenterInjector;
import app.feed.ui.FeedColumnBBlankClickListener;
import app.feed.ui.FeedColumnBEpisodeClickListener;
import app.feed.ui.FeedColumnBMoreClickListener;
import app.feed.ui.FeedColumnBPresenterBinding;
import app.podcast.model.EpisodeInfo;
import app.podcast.model.FeedItem;
import app.util2.ViewClickUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * A column card that lists the column's episodes, one row each; the "all" button and the blank
 * area open the column, a row opens its episode.
 */
public class FeedColumnBPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

  public FeedItem feedItem;

  public TextView titleView;
  public LinearLayout episodesContainer;
  public TextView allView;

  @Override
  public Object getObjectByTag(String tag) {
    if (tag.equals("injector")) {
      return new FeedColumnBPresenterInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> injector = new HashMap<>();
    if (tag.equals("injector")) {
      injector.put(FeedColumnBPresenter.class, new FeedColumnBPresenterInjector());
    } else {
      injector.put(FeedColumnBPresenter.class, null);
    }
    return injector;
  }

  @Override
  public void onBind() {
    titleView.setText(feedItem.column.title);
    ViewClickUtils.setOnClickListener(allView, new FeedColumnBMoreClickListener(this));
    ViewClickUtils.setOnClickListener(getRootView(), new FeedColumnBBlankClickListener(this));
    // Rebuilt on every bind so a recycled card does not keep the previous column's rows.
    episodesContainer.removeAllViews();
    if (CollectionUtils.isEmpty(feedItem.column.episodes)) {
      return;
    }
    for (EpisodeInfo episode : feedItem.column.episodes) {
      View row = LayoutInflater.from(getContext()).inflate(R.layout.feed_episode_row, episodesContainer, false);
      ((TextView) row.findViewById(R.id.feed_episode_title)).setText(episode.title);
      ((KwaiBindableImageView) row.findViewById(R.id.feed_episode_cover)).bindImage(episode.cover);
      ViewClickUtils.setOnClickListener(row, new FeedColumnBEpisodeClickListener(this, episode));
      episodesContainer.addView(row);
    }
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new FeedColumnBPresenterBinding((FeedColumnBPresenter) target, source);
  }
}
