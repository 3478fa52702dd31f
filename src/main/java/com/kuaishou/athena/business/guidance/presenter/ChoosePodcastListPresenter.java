/*
 * Fills the podcast RecyclerView with a four-column grid. The InterestListAdapter gets the
 * podcasts list, the injected selection subject and the compact-layout flag. The one-argument
 * constructor defaults the flag to true. setPodcasts only replaces the field. The adapter is built
 * from that field in onBind, so calling setPodcasts after binding leaves an adapter already set
 * unchanged.
 */
package com.kuaishou.athena.business.guidance.presenter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.feed.presenter.TrackedPresenter;
import app.guidance.choose.adapter.InterestListAdapter;
import i.t.e.c.i.model.PodcastItem;
import app.guidance.interest.ChoosePodcastListPresenterBinding;
import app.guidance.interest.ChoosePodcastListPresenterInjector;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 推荐播客列表试图
 */
public class ChoosePodcastListPresenter extends TrackedPresenter implements TaggedObjects,
    ViewBindingProvider {
  @BindView(R.id.recycler_view)
  public RecyclerView recyclerView;
  /**
   * Passed to the adapter, which can publish podcast selections on it for other presenters to
   * read.
   */
  @TagName
  public PublishSubject<PodcastItem> selectionSubject;
  public List<PodcastItem> podcasts;
  public boolean useCompactLayout;

  public ChoosePodcastListPresenter(List<PodcastItem> podcasts) {
    this.podcasts = podcasts;
    this.useCompactLayout = true;
  }

  public ChoosePodcastListPresenter(List<PodcastItem> podcasts, boolean useCompactLayout) {
    this.podcasts = podcasts;
    this.useCompactLayout = useCompactLayout;
  }

  public void setPodcasts(List<PodcastItem> podcasts) {
    this.podcasts = podcasts;
  }

  @Override
  public Object getObjectByTag(String tag) {
    // Only "injector" returns an injector; other tags return null.
    if (tag.equals("injector")) {
      return new ChoosePodcastListPresenterInjector();
    } else {
      return null;
    }
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String name) {
    // Other tags still get an entry for this class, holding null.
    Map<Class, Object> objectsByTag = new HashMap();
    if (name.equals("injector")) {
      objectsByTag.put(ChoosePodcastListPresenter.class, new ChoosePodcastListPresenterInjector());
    } else {
      objectsByTag.put(ChoosePodcastListPresenter.class, null);
    }
    return objectsByTag;
  }

  @Override
  public void onBind() {
    // Span count 4 puts four podcast cells in each row.
    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
    // A new adapter is made on each bind, reading podcasts and useCompactLayout as they are at
    // that moment.
    recyclerView.setAdapter(new InterestListAdapter(podcasts, selectionSubject, useCompactLayout));
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new ChoosePodcastListPresenterBinding((ChoosePodcastListPresenter) target, source);
  }
}
