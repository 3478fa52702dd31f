/*
 * Binds one podcast result row in search: avatar, title, a publisher and summary line, and a
 * subscribe or subscribed button. onCreate registers the presenter on the event bus and onDestroy
 * unregisters it, so between them subscribe and unsubscribe events for the same item id flip the
 * shared podcaster.subscribe flag and redraw the button. onBind fills the views, attaches click
 * listeners and draws the button. updateSubscribeButton is the one place that toggles the two
 * buttons and logs a show event, and refreshSubscribeState lets helpers outside the class call it.
 */
package com.kuaishou.athena.business.search.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiBindableImageView;

import app.bridge.TaggedObjects;
import app.bridge.tag.ClassIds;
import app.bridge.tag.TagName;
import i.t.e.k.model.ItemIdHolder;
import app.feed.presenter.TrackedPresenter;
import app.helper.StringUtils2;
import app.log3.ShowLogger;
import search.item.PodcasterItem;
import app.search.presenter.PodcasterHomeClickListener;
import app.search.presenter.PodcasterResultBinder;
import app.search.presenter.PodcasterResultViewBinder;
import app.search.presenter.SubscribeClickListener;
import app.search.presenter.UnsubscribeClickListener;
import app.util2.EventBusUtils;
import app.util2.ViewClickUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

@ClassIds
public class SearchPodcasterPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

    /**
     * Model for the row; onBind, both event handlers and updateSubscribeButton all read its
     * podcaster, so it must be set before onBind runs.
     */
    @TagName
    public PodcasterItem podcastModel;

    @BindView(R.id.fHg)
    public KwaiBindableImageView avatarView;
    @BindView(R.id.RRg)
    public TextView titleView;
    @BindView(R.id.PRg)
    public TextView contentView;
    @BindView(R.id.QRg)
    public TextView subscribeView;
    @BindView(R.id.SRg)
    public TextView unsubscribeView;
    @BindView(R.id.TRg)
    public TextView updateCountView;
    @BindView(R.id.AEg)
    public FrameLayout actionContainer;

    /**
     * Only the "injector" key yields an object, a new PodcasterResultBinder on each call; any
     * other key gives null.
     */
    @Override
    public Object getObjectByTag(String key) {
        if (key.equals("injector")) {
            return new PodcasterResultBinder();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String key) {
        // The map always holds exactly one key, this class, mapped to a new binder for "injector"
        // and to null for any other key.
        Map<Class, Object> map = new HashMap<>();
        if (key.equals("injector")) {
            map.put(SearchPodcasterPresenter.class, new PodcasterResultBinder());
        } else {
            map.put(SearchPodcasterPresenter.class, null);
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

    @Override
    public void onBind() {
        avatarView.bindUrls(podcastModel.podcaster.imageInfo.urls);
        titleView.setText(podcastModel.podcaster.title);
        // Joins publisher and summary with a middle dot only when both are present: publisher "A"
        // and summary "B" give "A · B", only summary "B" gives "B", and neither leaves the line as
        // an empty string.
        String content = "";
        if (!TextUtils.isEmpty(podcastModel.podcaster.publisher)) {
            content = StringUtils2.newBuilderWith(content).append(podcastModel.podcaster.publisher).toString();
        }
        if (!TextUtils.isEmpty(podcastModel.podcaster.summary)) {
            if (!TextUtils.isEmpty(content)) {
                content = StringUtils2.concatTwo(content, " \u00b7 ");
            }
            content = StringUtils2.newBuilderWith(content).append(podcastModel.podcaster.summary).toString();
        }
        contentView.setText(content);

        // A tap anywhere on the row opens the podcaster page, while each button gets its own
        // listener; every listener is built with this presenter.
        ViewClickUtils.setClickListener(getRootView(), new PodcasterHomeClickListener(this));
        ViewClickUtils.setClickListener(subscribeView, new SubscribeClickListener(this));
        ViewClickUtils.setClickListener(unsubscribeView, new UnsubscribeClickListener(this));

        // Set on each bind so the row never keeps visibility left over from an earlier bind.
        actionContainer.setVisibility(View.VISIBLE);
        updateCountView.setVisibility(View.GONE);

        // Runs last, so the button reflects the subscribe flag of the model just bound.
        updateSubscribeButton();
    }

    @Override
    public Unbinder getBinder(Object target, View source) {
        return new PodcasterResultViewBinder((SearchPodcasterPresenter)target, source);
    }

    /**
     * Runs on the main thread because it touches views; events for other podcasters are skipped by
     * comparing item ids, and a match marks the model subscribed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEpisodeSubscribeEvent(ItemIdHolder.TertiaryItem tertiaryItem) {
        if (tertiaryItem.itemId.equals(podcastModel.podcaster.itemId)) {
            podcastModel.podcaster.subscribe = true;
            updateSubscribeButton();
        }
    }

    /**
     * Mirror of the handler above: a matching item id marks the model unsubscribed and redraws the
     * button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEpisodeUnsubscribeEvent(ItemIdHolder.SecondaryItem secondaryItem) {
        if (secondaryItem.itemId.equals(podcastModel.podcaster.itemId)) {
            podcastModel.podcaster.subscribe = false;
            updateSubscribeButton();
        }
    }

    /**
     * Exactly one of the two buttons is visible. The subscribed button shows private-subscription
     * text when privy is set and plain subscribed text otherwise. Every call, including the one
     * from onBind, logs a SUBSCRIBE_BUTTON show event with the podcast id and type 1 when
     * subscribed, 0 when not.
     */
    private void updateSubscribeButton() {
        if (podcastModel.podcaster.subscribe) {
            subscribeView.setVisibility(View.GONE);
            unsubscribeView.setVisibility(View.VISIBLE);
        } else {
            subscribeView.setVisibility(View.VISIBLE);
            unsubscribeView.setVisibility(View.GONE);
        }
        if (podcastModel.podcaster.privy) {
            unsubscribeView.setText("私人订阅");
        } else {
            unsubscribeView.setText("已订阅");
        }

        Bundle params = new Bundle();
        params.putString("podcast_id", podcastModel.podcaster.itemId);
        params.putInt("type", podcastModel.podcaster.subscribe ? 1 : 0);
        ShowLogger.showEventWithBundle("SUBSCRIBE_BUTTON", params);
    }

    /**
     * Static entry point for helpers that hold a presenter but cannot call the private method.
     */
    public static void refreshSubscribeState(SearchPodcasterPresenter presenter) {
        presenter.updateSubscribeButton();
    }
}
