package com.kuaishou.athena.business.recommend.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.image.KwaiBindableImageView;

import app.bridge.TaggedObjects;
import app.feed.presenter.TrackedPresenter;
import app.feed.ui.FeedPlayListThreePresenterInjector;
import app.feed.ui.FeedPlayListThreePresenterUnbinder;
import app.feed.ui.PlayListThreeFirstClickListener;
import app.feed.ui.PlayListThreeMoreClickListener;
import app.feed.ui.PlayListThreeSecondClickListener;
import app.feed.ui.PlayListThreeThirdClickListener;
import app.podcast.model.FeedItem;
import app.podcast.model.Playlist;
import app.util2.ViewClickUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * A feed card with up to three playlists side by side and a header that opens the full playlist
 * list. A slot with no playlist is hidden.
 */
public class FeedPlayListThreePresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

  public FeedItem feedItem;

  public TextView title1View;
  public KwaiBindableImageView logo1View;
  public TextView title2View;
  public KwaiBindableImageView logo2View;
  public TextView title3View;
  public KwaiBindableImageView logo3View;
  public View item1View;
  public View item2View;
  public View item3View;
  public View bkg1View;
  public View bkg2View;
  public View bkg3View;
  public View headerView;

  @Override
  public Object getObjectByTag(String tag) {
    if (tag.equals("injector")) {
      return new FeedPlayListThreePresenterInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> injector = new HashMap<>();
    if (tag.equals("injector")) {
      injector.put(FeedPlayListThreePresenter.class, new FeedPlayListThreePresenterInjector());
    } else {
      injector.put(FeedPlayListThreePresenter.class, null);
    }
    return injector;
  }

  @Override
  public void onBind() {
    ViewClickUtils.setOnClickListener(headerView, new PlayListThreeMoreClickListener(this));
    bindSlot(0, item1View, title1View, logo1View, new PlayListThreeFirstClickListener(this));
    bindSlot(1, item2View, title2View, logo2View, new PlayListThreeSecondClickListener(this));
    bindSlot(2, item3View, title3View, logo3View, new PlayListThreeThirdClickListener(this));
  }

  public void bindSlot(int index, View itemView, TextView titleView, KwaiBindableImageView logoView,
      View.OnClickListener listener) {
    if (feedItem.playlists == null || feedItem.playlists.size() <= index
        || feedItem.playlists.get(index) == null) {
      itemView.setVisibility(View.INVISIBLE);
      itemView.setOnClickListener(null);
      return;
    }
    Playlist playlist = feedItem.playlists.get(index);
    itemView.setVisibility(View.VISIBLE);
    titleView.setText(playlist.title);
    logoView.bindImage(playlist.cover);
    ViewClickUtils.setOnClickListener(itemView, listener);
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new FeedPlayListThreePresenterUnbinder((FeedPlayListThreePresenter) target, source);
  }
}
