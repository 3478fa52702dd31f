/*
 * Binds one recently listened row from a FeedItem: onBind shows the episode cover, the podcast
 * title and the episode title, shows the divider only on the first row, and sends clicks on the
 * container view to a RecentlyListenedClickListener built on this presenter. The tag lookups hand
 * out a RecentlyListenedInjector for "injector", and getBinder supplies the
 * RecentlyListenedViewBinding for the @BindView fields.
 */
package com.kuaishou.athena.business.user.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiBindableImageView;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.feed.presenter.TrackedPresenter;
import app.podcast.model.FeedItem;
import app.user.detail.RecentlyListenedClickListener;
import app.user.detail.RecentlyListenedInjector;
import app.user.detail.RecentlyListenedViewBinding;
import app.util2.ViewClickUtils;

import java.util.HashMap;
import java.util.Map;

public class RecentlyListenedPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    /**
     * Compared with 0 in onBind to decide whether the divider shows.
     */
    @TagName("ADAPTER_POSITION")
    public int position;

    /**
     * Must be non-null, with a non-null episode, before onBind dereferences it.
     */
    @TagName
    public FeedItem history;

    @BindView(R.id.TGg)
    public KwaiBindableImageView avatarView;

    @BindView(R.id.kRg)
    public TextView nameView;

    @BindView(R.id.lRg)
    public TextView titleView;

    @BindView(R.id.mTg)
    public View divider;

    @BindView(R.id.BMg)
    public View containerView;

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new RecentlyListenedInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // Always one entry keyed by this class, whose value is null unless the tag is exactly
        // "injector".
        Map<Class, Object> result = new HashMap<>();
        if (tag.equals("injector")) {
            result.put(RecentlyListenedPresenter.class, new RecentlyListenedInjector());
        } else {
            result.put(RecentlyListenedPresenter.class, null);
        }
        return result;
    }

    @Override
    public void onBind() {
        avatarView.bindImage(history.episode.cover);
        nameView.setText(history.episode.podcastTitle);
        titleView.setText(history.episode.title);
        // Only position 0 shows the divider; positions 1, 2 and on set it GONE explicitly, which
        // also resets a view last bound at position 0.
        if (position == 0) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }

        ViewClickUtils.bindClick(containerView, new RecentlyListenedClickListener(this));
    }

    @Override
    public Unbinder getBinder(Object target, View rootView) {
        return new RecentlyListenedViewBinding((RecentlyListenedPresenter) target, rootView);
    }
}
