/*
 * Shows the first banner of a feed item as a 100dp-tall image with a click listener, or collapses
 * the image to zero height when the item has no banners. The tag methods hand out an injector only
 * for "injector".
 */
package com.kuaishou.athena.business.recommend.presenter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiBindableImageView;

import app.CollectionUtils;
import app.bridge.TaggedObjects;
import app.bridge.tag.ClassIds;
import app.bridge.tag.TagName;
import app.feed.presenter.TrackedPresenter;
import app.feed.ui.FeedBannerClickListener;
import app.feed.ui.FeedBannerPresenterBinding;
import app.feed.ui.FeedBannerPresenterInjector;
import app.podcast.model.FeedItem;
import app.ui.widget.util.DensityUtils;
import app.util2.ViewClickUtils;

import java.util.HashMap;
import java.util.Map;

@ClassIds
public class FeedBannerPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
  @BindView(R.id.QFg)
  public KwaiBindableImageView imageView;

  @TagName
  public FeedItem feed;

  @Override
  public Object getObjectByTag(String tag) {
    // Only "injector" yields an object; any other tag returns null.
    if (tag.equals("injector")) {
      return new FeedBannerPresenterInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    // Always one entry keyed by this class, with a null value for tags other than "injector".
    Map<Class, Object> injector = new HashMap<>();
    if (tag.equals("injector")) {
      injector.put(FeedBannerPresenter.class, new FeedBannerPresenterInjector());
    } else {
      injector.put(FeedBannerPresenter.class, null);
    }
    return injector;
  }

  @Override
  public void onBind() {
    // The params are changed in place, so the new height applies on the image's next layout pass.
    final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
    // Only the first banner is shown; any later entries are ignored.
    if (!CollectionUtils.isEmpty(feed.banners)) {
      lp.height = DensityUtils.dpToPx(getContext(), 100.0F);
      imageView.bindImage(feed.banners.get(0).background);
      ViewClickUtils.setOnClickListener(imageView, new FeedBannerClickListener(this));
    } else {
      // Setting the height in both branches means each bind overwrites the height left by the
      // previous bind, and zero keeps the image in the layout while hiding it.
      lp.height = 0;
    }
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new FeedBannerPresenterBinding((FeedBannerPresenter) target, source);
  }
}
