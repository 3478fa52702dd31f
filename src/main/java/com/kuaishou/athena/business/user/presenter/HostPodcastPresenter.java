/*
 * Fills one podcast card from a SubscribeItem: onBind puts the item's image URLs, title and
 * summary into the bound views, hides the summary when it is empty, and always hides the action
 * container and the update counter. The feed and position fields carry @TagName marks, and the
 * views carry @BindView ids that the HostPodcastBinder from getBinder works with. The tag lookups
 * return a new HostPodcastInjector under the tag "injector". The userId given to the constructor
 * is readable through the static getUserId, and a click on the root view goes to a
 * PodcastCardClickListener built on this presenter.
 */
package com.kuaishou.athena.business.user.presenter;

import android.text.TextUtils;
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
import app.feed.presenter.TrackedPresenter;
import app.user.detail.HostPodcastBinder;
import app.user.detail.HostPodcastInjector;
import app.user.detail.PodcastCardClickListener;
import app.util2.ViewClickUtils;
import subscribe.data.SubscribeItem;

import java.util.HashMap;
import java.util.Map;

@ClassIds
public class HostPodcastPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

    @TagName("ADAPTER_POSITION")
    public int position;

    /**
     * Must be non-null, with non-null imageInfo, before onBind, which dereferences both without
     * checks.
     */
    @TagName
    public SubscribeItem feed;
    public String userId;

    public HostPodcastPresenter(String userId) {
        this.userId = userId;
    }

    /**
     * Returns exactly what the constructor stored, null included.
     */
    public static String getUserId(HostPodcastPresenter presenter) {
        return presenter.userId;
    }

    @BindView(R.id.fHg)
    public KwaiBindableImageView avatarView;

    @BindView(R.id.RRg)
    public TextView titleView;

    @BindView(R.id.PRg)
    public MultiLineEllipsizeTextView contentView;

    @BindView(R.id.SRg)
    public TextView unsubscribeView;

    @BindView(R.id.TRg)
    public TextView updateCountView;

    @BindView(R.id.AEg)
    public FrameLayout actionContainer;

    @BindView(R.id.QRg)
    public TextView subscribeView;

    @Override
    public Object getObjectByTag(String tag) {
        // Only the exact tag "injector" yields an object and any other tag gives null; a null tag
        // throws NullPointerException from equals.
        if (tag.equals("injector")) {
            return new HostPodcastInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // Always a one-entry map keyed by this class, so callers see the key even when the tag
        // does not match and the value is null.
        Map<Class, Object> result = new HashMap<>();
        if (tag.equals("injector")) {
            result.put(HostPodcastPresenter.class, new HostPodcastInjector());
        } else {
            result.put(HostPodcastPresenter.class, null);
        }
        return result;
    }

    @Override
    public void onBind() {
        avatarView.bindUrls(feed.imageInfo.urls);
        titleView.setText(feed.title);
        contentView.setText(feed.summary);
        // Example: a null or "" summary sets the view GONE; "abc" shows it, capped at two lines
        // with a "..." ellipsis.
        if (TextUtils.isEmpty(feed.summary)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setMaxLines(2);
            contentView.setEllipsis("...", 0);
        }
        ViewClickUtils.bindClick(getRootView(), new PodcastCardClickListener(this));

        // Both are hidden on every bind whatever the item holds, so this card never shows the
        // container or the update count.
        actionContainer.setVisibility(View.GONE);
        updateCountView.setVisibility(View.GONE);
    }

    @Override
    public Unbinder getBinder(Object target, View rootView) {
        return new HostPodcastBinder((HostPodcastPresenter) target, rootView);
    }
}
