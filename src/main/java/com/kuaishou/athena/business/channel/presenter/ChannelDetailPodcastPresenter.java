/*
 * Binds one podcast row from a SubscribeItem: the avatar, title and summary, a click on the whole
 * row that opens it, and a subscribe or unsubscribe button chosen by the item's subscribed flag.
 * The tag lookups hand out a ChannelDetailPodcastInjector for the "injector" tag, and getBinder
 * supplies the matching unbinder for the ButterKnife views.
 */
package com.kuaishou.athena.business.channel.presenter;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiBindableImageView;
import com.kuaishou.athena.widget.text.MultiLineEllipsizeTextView;

import app.bridge.TaggedObjects;
import app.bridge.tag.ClassIds;
import app.bridge.tag.TagName;
import app.channel.subscribe.ChannelDetailPodcastInjector;
import app.channel.subscribe.ChannelDetailPodcastUnbinder;
import app.channel.subscribe.ChannelPodcastOpenListener;
import app.channel.subscribe.SubscribeClickListener;
import app.channel.subscribe.UnsubscribeClickListener;
import app.feed.presenter.TrackedPresenter;
import app.util2.ViewClickUtils;
import subscribe.data.SubscribeItem;

import java.util.HashMap;
import java.util.Map;

@ClassIds
public class ChannelDetailPodcastPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    @BindView(R.id.AEg)
    public FrameLayout actionContainer;
    @BindView(R.id.fHg)
    public KwaiBindableImageView avatarView;
    @BindView(R.id.PRg)
    public MultiLineEllipsizeTextView contentView;
    /**
     * This field is filled through the tag mechanism rather than by ButterKnife. onBind reads it
     * and its imageInfo without null checks, so both must be set before binding.
     */
    @TagName
    public SubscribeItem subscribeItem;
    @BindView(R.id.QRg)
    public TextView subscribeView;
    @BindView(R.id.RRg)
    public TextView titleView;
    @BindView(R.id.SRg)
    public TextView unsubscribeView;
    @BindView(R.id.TRg)
    public TextView updateCountView;

    @Override
    public Object getObjectByTag(String tag) {
        // Any tag other than "injector" yields null, and a null tag throws because equals is
        // called on it.
        return tag.equals("injector") ? new ChannelDetailPodcastInjector() : null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // The map always holds exactly one entry keyed by this class; for unknown tags the value
        // is null rather than the map being empty.
        Map<Class, Object> hashMap = new HashMap<>();
        if (tag.equals("injector")) {
            hashMap.put(ChannelDetailPodcastPresenter.class, new ChannelDetailPodcastInjector());
        } else {
            hashMap.put(ChannelDetailPodcastPresenter.class, null);
        }
        return hashMap;
    }

    @Override
    public void onBind() {
        this.avatarView.bindUrls(this.subscribeItem.imageInfo.urls);
        this.titleView.setText(this.subscribeItem.title);
        this.contentView.setText(this.subscribeItem.summary);
        ViewClickUtils.setClickListener(getRootView(), new ChannelPodcastOpenListener(this));
        // Both buttons get their background, text color and listener set on every bind, so how
        // they look depends only on the current item and not on any earlier bind.
        this.subscribeView.setBackgroundResource(R.drawable.pqg);
        this.subscribeView.setTextColor(Color.BLACK);
        this.unsubscribeView.setBackground(null);
        this.unsubscribeView.setTextColor(-2145246686);
        ViewClickUtils.setClickListener(this.subscribeView, new SubscribeClickListener(this));
        ViewClickUtils.setClickListener(this.unsubscribeView, new UnsubscribeClickListener(this));
        this.actionContainer.setVisibility(View.VISIBLE);
        // Exactly one of the two buttons is visible, chosen by the subscribed flag.
        if (this.subscribeItem.subscribed) {
            this.subscribeView.setVisibility(View.GONE);
            this.unsubscribeView.setVisibility(View.VISIBLE);
        } else {
            this.subscribeView.setVisibility(View.VISIBLE);
            this.unsubscribeView.setVisibility(View.GONE);
        }
        // The update count is never shown in this row, whatever the item holds.
        this.updateCountView.setVisibility(View.GONE);
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        return new ChannelDetailPodcastUnbinder((ChannelDetailPodcastPresenter) target, view);
    }
}
