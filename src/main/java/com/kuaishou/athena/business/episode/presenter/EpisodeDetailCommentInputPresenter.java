/*
 * Shows the comment input bar of an episode detail screen and ties it to the ViewPager's tab
 * changes. For tab 0 the bar starts shifted down by a dimension-sized offset, and for any other
 * tab it starts in place. Page changes go to EpisodeCommentPageListener and taps go to
 * CommentInputClickListener, and both receive this presenter. The page listener is added on bind
 * and removed on unbind.
 */
package com.kuaishou.athena.business.episode.presenter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.episode.web.EpisodeCommentPageListener;
import app.episode.web.CommentInputClickListener;
import app.episode.web.EpisodeCommentInputBinder;
import app.episode.web.EpisodeCommentInputViewBinder;
import app.feed.presenter.TrackedPresenter;
import app.podcast.model.FeedItem;
import app.util2.ViewClickUtils;

import java.util.HashMap;
import java.util.Map;

public class EpisodeDetailCommentInputPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
  @TagName
  public FeedItem episode;
  @BindView(R.id.pIg)
  public View inputContainer;
  @BindView(R.id.wTg)
  public ViewPager viewPager;
  public int tabIndex;
  /**
   * Stays 0 until onCreate reads it from resources, so it must not be relied on before then.
   */
  public int hiddenOffset = 0;
  /**
   * One listener object is made per presenter, so onUnbind removes the same instance that onBind
   * added.
   */
  public ViewPager.OnPageChangeListener listener = new EpisodeCommentPageListener(this);

  public EpisodeDetailCommentInputPresenter(int tabIndex) {
    this.tabIndex = tabIndex;
  }

  @Override
  public Object getObjectByTag(String tag) {
    if (tag.equals("injector")) {
      return new EpisodeCommentInputBinder();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> map = new HashMap<>();
    if (tag.equals("injector")) {
      map.put(EpisodeDetailCommentInputPresenter.class, new EpisodeCommentInputBinder());
    } else {
      map.put(EpisodeDetailCommentInputPresenter.class, null);
    }
    return map;
  }

  @Override
  public void onCreate() {
    // For example, with tabIndex 0 the bar is moved down by this many pixels, and with tabIndex 1
    // it stays at 0.
    hiddenOffset = getResources().getDimensionPixelSize(R.dimen.Zng);
    if (tabIndex == 0) {
      inputContainer.setTranslationY(hiddenOffset);
    } else {
      inputContainer.setTranslationY(0);
    }
  }

  @Override
  public void onBind() {
    viewPager.addOnPageChangeListener(listener);
    // The click handler is bound again on every bind, and onUnbind does not remove it.
    ViewClickUtils.bindClick(inputContainer, new CommentInputClickListener(this));
  }

  @Override
  public void onUnbind() {
    viewPager.removeOnPageChangeListener(listener);
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new EpisodeCommentInputViewBinder((EpisodeDetailCommentInputPresenter) target, source);
  }
}
