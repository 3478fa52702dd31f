/*
 * Binds one channel cell from a ChannelModel: a square logo and a title of the same width, both
 * derived from the screen width, plus a click on the whole cell handled by
 * ChannelItemClickListener. The tag lookups and getBinder work the same way as in
 * ChannelDetailPodcastPresenter, keyed by this class.
 */
package com.kuaishou.athena.business.channel.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiBindableImageView;

import app.bridge.TaggedObjects;
import app.bridge.tag.ClassIds;
import app.bridge.tag.TagName;
import app.channel.model.ChannelModel;
import app.channel.subscribe.ChannelItemClickListener;
import app.channel.subscribe.ChannelItemInjector;
import app.channel.subscribe.ChannelItemUnbinder;
import app.feed.presenter.TrackedPresenter;
import app.util2.ViewClickUtils;
import app.ui.widget.util.DensityUtils;

import java.util.HashMap;
import java.util.Map;

@ClassIds
public class ChannelItemPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    @TagName
    public ChannelModel channel;
    @BindView(R.id.lFg)
    public KwaiBindableImageView logoView;
    @BindView(R.id.GOg)
    public TextView titleView;

    @Override
    public Object getObjectByTag(String tag) {
        return tag.equals("injector") ? new ChannelItemInjector() : null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> hashMap = new HashMap<>();
        if (tag.equals("injector")) {
            hashMap.put(ChannelItemPresenter.class, new ChannelItemInjector());
        } else {
            hashMap.put(ChannelItemPresenter.class, null);
        }
        return hashMap;
    }

    @Override
    public void onBind() {
        // Square logo sized to a quarter of the screen width minus 88dp
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.logoView.getLayoutParams();
        // Example: a 1080px screen at density 3 makes 88dp equal 264px, so (1080 - 264) / 4 =
        // 204px, and integer division drops any remainder. The cast requires the logo's parent to
        // be a LinearLayout.
        layoutParams.height = (KwaiApp.getScreenWidth() - DensityUtils.dpToPx(getContext(), 88.0f)) / 4;
        layoutParams.width = layoutParams.height;
        this.logoView.requestLayout();
        this.logoView.bindUrl(this.channel.channelIcon.mUrl);
        ((LinearLayout.LayoutParams) this.titleView.getLayoutParams()).width = (KwaiApp.getScreenWidth() - DensityUtils.dpToPx(getContext(), 88.0f)) / 4;
        this.titleView.requestLayout();
        this.titleView.setText(this.channel.channelName);
        // The listener sits on the root view, so the whole cell responds to a click, not just the
        // logo.
        ViewClickUtils.setClickListener(getRootView(), new ChannelItemClickListener(this));
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        return new ChannelItemUnbinder((ChannelItemPresenter) target, view);
    }
}
