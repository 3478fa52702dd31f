/*
 * Renders a "column A" feed card: a title, a "more" link, a click on the whole card, and one
 * inflated tile per collection in a flexbox. A tile shows a playlist, or a podcast when no
 * playlist is set. It gets a cover, a title, a play count formatted by formatWan and its own click
 * listener, and it logs a COLUMN_CARD show event. Tiles are sized from the screen width. A tile's
 * content background and triangle start in a fixed gray-blue, then its cover is fetched and handed
 * to TriangleImageCallback together with those views. Each bind clears the old tiles first.
 */
package com.kuaishou.athena.business.recommend.presenter;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.flexbox.FlexboxLayout;
import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.recommend.ui.Triangle;
import com.kuaishou.athena.image.KwaiBindableImageView;
import com.kuaishou.athena.model.ImageInfo;

import app.CollectionUtils;
import app.bridge.TaggedObjects;
import app.bridge.tag.ClassIds;
import app.bridge.tag.TagName;
import app.feed.presenter.TrackedPresenter;
import app.feed.ui.FeedColumnABlankClickListener;
import app.feed.ui.FeedColumnAMoreClickListener;
import app.feed.ui.FeedColumnAPlayGroupClickListener;
import app.feed.ui.FeedColumnAPodCasterClickListener;
import app.feed.ui.FeedColumnAPresenterBinding;
import app.feed.ui.FeedColumnAPresenterInjector;
import app.feed.ui.TriangleImageCallback;
import app.image.ImageDownloader;
import app.log3.ShowLogger;
import app.podcast.model.CollectionInfo;
import app.podcast.model.FeedItem;
import app.util2.AppUtils;
import app.util2.NumberFormatter;
import app.util2.ResourceUtils;
import app.util2.ViewClickUtils;

import java.util.HashMap;
import java.util.Map;

@ClassIds
public class FeedColumnAPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

  @TagName
  public FeedItem feed;

  @BindView(R.id.PPg)
  public TextView titleView;

  @BindView(R.id.OPg)
  public TextView allView;

  @BindView(R.id.cEg)
  public FlexboxLayout flexboxLayout;

  @Override
  public Object getObjectByTag(String tag) {
    // Only "injector" yields an object; any other tag returns null.
    if (tag.equals("injector")) {
      return new FeedColumnAPresenterInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    // Always one entry keyed by this class, with a null value for tags other than "injector".
    Map<Class, Object> injector = new HashMap<>();
    if (tag.equals("injector")) {
      injector.put(FeedColumnAPresenter.class, new FeedColumnAPresenterInjector());
    } else {
      injector.put(FeedColumnAPresenter.class, null);
    }
    return injector;
  }

  @Override
  public void onBind() {
    titleView.setText(feed.column.title);
    ViewClickUtils.setOnClickListener(allView, new FeedColumnAMoreClickListener(this));
    // The root view's listener covers taps outside the "more" link and the tiles.
    ViewClickUtils.setOnClickListener(getRootView(), new FeedColumnABlankClickListener(this));
    // Cleared before the empty check, so a column whose collections become empty shows no stale
    // tiles.
    flexboxLayout.removeAllViews();
    if (CollectionUtils.isEmpty(feed.column.collections)) {
      return;
    }
    for (int i = 0; i < feed.column.collections.size(); i++) {
      final CollectionInfo collectionInfo = feed.column.collections.get(i);
      // Inflated without a parent; the tile joins the flexbox only at the end of its iteration.
      final View view = LayoutInflater.from(getContext()).inflate(R.layout.RWg, null);
      final KwaiBindableImageView imageView = view.findViewById(R.id.zFg);
      final TextView titleTextView = view.findViewById(R.id.UOg);
      final TextView num = view.findViewById(R.id.SOg);
      // Stays null when neither playlist nor podcast is set. That tile then gets no text, no click
      // listener and no log, and bindImage receives null.
      ImageInfo imageInfo = null;
      // The playlist is checked first, so a collection holding both shows as a playlist.
      if (collectionInfo.playlist != null) {
        imageInfo = collectionInfo.playlist.cover;
        titleTextView.setText(collectionInfo.playlist.title);
        num.setText(NumberFormatter.formatWan(collectionInfo.playlist.playCount));
        ViewClickUtils.setOnClickListener(view, new FeedColumnAPlayGroupClickListener(this, collectionInfo));
        Bundle bundle = new Bundle();
        bundle.putString("item_id", collectionInfo.playlist.itemId);
        bundle.putString("passbackParam", collectionInfo.playlist.passbackParam);
        bundle.putString("name", collectionInfo.playlist.title);
        // parent_id links each tile's log to the feed item of the enclosing card.
        bundle.putString("parent_id", feed.itemId);
        // The literal 4 equals FeedViewType.ViewTypeCode.PLAY_LIST_ITEM; the podcast branch's 2
        // equals PODCAST.
        bundle.putInt("item_type", 4);
        ShowLogger.showEventWithBundle("COLUMN_CARD", bundle);
      } else if (collectionInfo.podcast != null) {
        imageInfo = collectionInfo.podcast.imageInfo;
        titleTextView.setText(collectionInfo.podcast.title);
        num.setText(NumberFormatter.formatWan(collectionInfo.podcast.playCnt));
        ViewClickUtils.setOnClickListener(view, new FeedColumnAPodCasterClickListener(this, collectionInfo));
        Bundle bundle = new Bundle();
        bundle.putString("item_id", collectionInfo.podcast.itemId);
        bundle.putString("passbackParam", collectionInfo.podcast.passbackParam);
        bundle.putString("name", collectionInfo.podcast.title);
        bundle.putString("parent_id", feed.itemId);
        bundle.putInt("item_type", 2);
        ShowLogger.showEventWithBundle("COLUMN_CARD", bundle);
      }
      imageView.bindImage(imageInfo);
      // The 3dp value is passed as three of setRoundBackground's four size arguments, the third
      // being 0, and it is also handed to the image callback.
      int padding = AppUtils.dipToPx(3.0F);
      final View content = view.findViewById(R.id.EIg);
      final Triangle triangle = view.findViewById(R.id.triangle);
      // The triangle and content share this fixed color until the image callback receives the
      // fetched cover.
      triangle.setColor(Color.parseColor("#c2cddc"));
      ResourceUtils.setRoundBackground(content, Color.parseColor("#c2cddc"), padding, padding, 0.0F, padding);
      // The fetch runs only when the first URL entry exists; otherwise the tile keeps the default
      // color.
      if (imageInfo != null && !CollectionUtils.isEmpty(imageInfo.urls) && imageInfo.urls.get(0) != null) {
        // 加载图片
        final Uri uri = Uri.parse(imageInfo.urls.get(0).mUrl);
        ImageDownloader.fetchImage(ImageRequestBuilder.newBuilderWithSource(uri).build(),
            new TriangleImageCallback(this, content, padding, triangle));
      }
      final RelativeLayout rootView = view.findViewById(R.id.vMg);
      final LinearLayout.LayoutParams rootLp = (LinearLayout.LayoutParams) rootView.getLayoutParams();
      // The first tile of every group of three (i = 0, 3, 6, …) gets a 10dp left margin and the
      // others get 16dp. The right margin is reset to 0 in both branches.
      if (i % 3 == 0) {
        rootLp.leftMargin = AppUtils.dipToPx(10.0F);
        rootLp.rightMargin = 0;
      } else {
        rootLp.leftMargin = AppUtils.dipToPx(16.0F);
        rootLp.rightMargin = 0;
      }
      // Square image side. At density 3 on a 1080px screen: (1080 - 300) / 3 = 260px.
      final int width = (KwaiApp.getScreenWidth() - AppUtils.dipToPx(100.0F)) / 3;
      final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
      lp.height = width;
      lp.width = lp.height;

      final View light = view.findViewById(R.id.XSg);
      final RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) light.getLayoutParams();
      // The light view is 78.3% of the side and centered by its left margin: 260 gives 203px and a
      // margin of (260 - 203) / 2 = 28.
      llp.width = llp.height = (int) (0.783 * width);
      llp.leftMargin = (lp.height - llp.height) / 2;
      final View shadow = view.findViewById(R.id.YSg);
      final RelativeLayout.LayoutParams slp = (RelativeLayout.LayoutParams) shadow.getLayoutParams();
      // The shadow is 91.3% of the side, so 260 gives 237px, centered with a margin of (260 - 237)
      // / 2 = 11.
      slp.width = slp.height = (int) (0.913 * width);
      slp.leftMargin = (lp.height - slp.height) / 2;
      flexboxLayout.addView(view);
    }
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new FeedColumnAPresenterBinding((FeedColumnAPresenter) target, source);
  }
}
