/*
 * Binds one PodcastChannel into a card showing its logo, play count, title, summary and a
 * subscribe/unsubscribe toggle, and also colours a small "listen" area. Event-bus registration
 * runs from onCreate to onDestroy. During that time, subscribe and unsubscribe events that match
 * the card's item id update the shared podcastItem.subscribe flag and swap the two buttons,
 * following the same rule that onBind applies. Click listeners and a rounded logo bitmap load are
 * attached again on each bind, and getBinder supplies the generated view binding.
 */
package com.kuaishou.athena.business.column.presenter;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.recommend.ui.Triangle;
import com.kuaishou.athena.image.KwaiBindableImageView;
import com.kuaishou.athena.model.ImageInfo;

import app.CollectionUtils;
import app.bridge.TaggedObjects;
import app.bridge.tag.ClassIds;
import app.bridge.tag.TagName;
import app.column.presenter.helper.ColumnDetailPodcastPresenter_ViewBinding;
import app.column.presenter.helper.LogoBitmapTarget;
import app.column.presenter.helper.PodcastCardClickListener;
import app.column.presenter.helper.PodcastPresenterInjector;
import app.column.presenter.helper.SubscribeClickListener;
import app.column.presenter.helper.UnsubscribeClickListener;
import app.feed.page.PodcastChannel;
import app.feed.presenter.TrackedPresenter;
import app.image.ImageDownloader;
import i.t.e.k.model.ItemIdHolder;
import app.util2.AppUtils;
import app.util2.EventBusUtils;
import app.util2.NumberFormatter;
import app.util2.ResourceUtils;
import app.util2.ViewClickUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专栏详情 播客视图
 */
@ClassIds
public class ColumnDetailPodcastPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    /**
     * Injected item that every bind step and event handler reads; it must be set before onBind
     * runs or before any event arrives.
     */
    @TagName
    public PodcastChannel podcastItem;
    @BindView(R.id.zFg)
    public KwaiBindableImageView logoVIew;
    @BindView(R.id.SOg)
    public TextView countView;
    @BindView(R.id.qFg)
    public TextView titleView;
    @BindView(R.id.pFg)
    public TextView contentView;
    @BindView(R.id.QRg)
    public TextView subscribeView;
    @BindView(R.id.SRg)
    public TextView unsubscribeView;
    @BindView(R.id.triangle)
    public Triangle triangle;
    @BindView(R.id.EIg)
    public View listenContainerView;

    /**
     * Only the "injector" tag produces an object, a new PodcastPresenterInjector on each call; tag
     * must not be null, because equals is called on it.
     */
    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new PodcastPresenterInjector();
        } else {
            return null;
        }
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // For any tag the map holds exactly one key, this class, with a null value unless the tag
        // is "injector".
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) map.put(ColumnDetailPodcastPresenter.class, new PodcastPresenterInjector());
        else map.put(ColumnDetailPodcastPresenter.class, null);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEpisodeSubscribeEvent(ItemIdHolder.TertiaryItem event) {
        // The item's subscribe flag is updated too, so a later onBind shows the same button state.
        if (TextUtils.equals(event.itemId, podcastItem.itemId)) {
            podcastItem.subscribe = true;
            subscribeView.setVisibility(View.GONE);
            unsubscribeView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEpisodeUnsubscribeEvent(ItemIdHolder.SecondaryItem event) {
        // The mirror image of the subscribe handler: the flag is cleared and the subscribe button
        // is shown again.
        if (TextUtils.equals(event.itemId, podcastItem.itemId)) {
            podcastItem.subscribe = false;
            subscribeView.setVisibility(View.VISIBLE);
            unsubscribeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBind() {
        logoVIew.bindImageInfo(podcastItem.imageInfo);
        countView.setText(NumberFormatter.formatWan(podcastItem.playCnt));
        titleView.setText(podcastItem.title);
        contentView.setText(podcastItem.summary);

        // set click listeners
        ViewClickUtils.setClickListener(getRootView(), new PodcastCardClickListener(this));
        ViewClickUtils.setClickListener(subscribeView, new SubscribeClickListener(this));
        ViewClickUtils.setClickListener(unsubscribeView, new UnsubscribeClickListener(this));

        // Exactly one of the two buttons is visible at any time, chosen by the subscribe flag.
        if (podcastItem.subscribe) {
            subscribeView.setVisibility(View.GONE);
            unsubscribeView.setVisibility(View.VISIBLE);
        } else {
            subscribeView.setVisibility(View.VISIBLE);
            unsubscribeView.setVisibility(View.GONE);
        }

        ImageInfo imageInfo = podcastItem.imageInfo;
        // logo
        final int corner = AppUtils.dipToPx(3.0F);
        triangle.setColor(Color.parseColor("#c2cddc"));
        // Three of the four radii are corner and one is 0, so one corner of the listen container
        // stays square.
        ResourceUtils.setRoundBackground(listenContainerView, Color.parseColor("#c2cddc"), corner, corner,0, corner);
        // Only the first URL is downloaded, and only when the info, its list and that first entry
        // all exist; otherwise the logo keeps what bindImageInfo set above.
        if (imageInfo != null && !CollectionUtils.isEmpty(imageInfo.urls) && imageInfo.urls.get(0) != null) {
            ImageDownloader.load(ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageInfo.urls.get(0).mUrl)).build(), new LogoBitmapTarget(this, corner));
        }
    }

    @Override
    public Unbinder getBinder(Object host, View source) {
        // The host is cast, so it must be a ColumnDetailPodcastPresenter.
        return new ColumnDetailPodcastPresenter_ViewBinding((ColumnDetailPodcastPresenter) host, source);
    }
}
