/*
 * Binds a playlist header: title, cover, a blurred copy of the cover as background, and either a
 * podcast (playlistType 1) or an author (any other type) with a subscribe or follow button. The
 * PlayGroup field is injected by tag, and onBind fills the views and attaches the click listeners
 * that match the type. Between onCreate and onDestroy the presenter is registered on the event
 * bus. Subscribe, unsubscribe and follow-state events that match this playlist's podcast or author
 * update the stored flag and re-run updateSubscribeView with a fade. updateSubscribeView hides the
 * button once subscribed or followed; otherwise it shows the button and, for podcasts, logs an
 * exposure event.
 */
package com.kuaishou.athena.business.playgroup.presenter;

import android.animation.ObjectAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiBindableImageView;
import com.kuaishou.athena.widget.FakeBoldTextView;

import app.CollectionUtils;
import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.feed.presenter.TrackedPresenter;
import app.log3.ShowLogger;
import app.playgroup.listener.AuthorClickListener;
import app.playgroup.listener.FollowClickListener;
import app.playgroup.listener.PlayGroupDetailInfoBinder;
import app.playgroup.listener.PlayGroupDetailInfoInjector;
import app.playgroup.listener.PodcastHomeClickListener;
import app.playgroup.listener.SubscribeAnimatorListener;
import app.playgroup.listener.SubscribeClickListener;
import app.playgroup.model.PlayGroup;
import app.util2.BlurPostprocessor;
import app.util2.EventBusUtils;
import app.util2.ViewClickUtils;
import i.t.e.k.model.ItemIdHolder;
import i.t.e.k.model.UserEvents;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class PlayGroupDetailInfoPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    @BindView(R.id.HQg)
    public TextView nameView;

    @BindView(R.id.vGg)
    public KwaiBindableImageView logoView;

    @BindView(R.id.tGg)
    public KwaiBindableImageView authorLogoView;

    @BindView(R.id.wGg)
    public KwaiBindableImageView podcastLogoView;

    @BindView(R.id.uGg)
    public KwaiBindableImageView backgroundView;

    @BindView(R.id.JQg)
    public FakeBoldTextView titleView;

    @BindView(R.id.IQg)
    public TextView subscribeView;

    @TagName
    public PlayGroup playGroupInfo;

    /**
     * The button counts as done only for a subscribed podcast (type 1) or a followed author (type
     * 2). Any other type, or an unsubscribed or unfollowed state, takes the branch that shows the
     * button. With animation it fades from alpha 1 to 0 over 280 ms; without animation it is
     * hidden at once.
     */
    private void updateSubscribeView(boolean showAnimation) {
        if ((playGroupInfo.playlistType == 1 && playGroupInfo.podcast.subscribe)
                || (playGroupInfo.playlistType == 2 && playGroupInfo.author.followed)) {
            if (showAnimation) {
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(subscribeView, View.ALPHA, 1, 0);
                alphaAnimator.setDuration(280);
                alphaAnimator.addListener(new SubscribeAnimatorListener(this));
                alphaAnimator.start();
            } else {
                subscribeView.setVisibility(View.GONE);
                // The name is laid out again so it is measured against the button's changed
                // visibility.
                nameView.requestLayout();
            }
        } else {
            if (playGroupInfo.playlistType == 1) {
                Bundle bundle = new Bundle();
                // Type is 2 for a private podcast and 1 otherwise. The event fires on every bind
                // or event that leaves the button showing.
                bundle.putInt("type", playGroupInfo.podcast.privy ? 2 : 1);
                bundle.putString("podcast_id", playGroupInfo.podcast.itemId);
                ShowLogger.showEventWithBundle("SUBSCRIBE_BUTTON", bundle);
            }
            // Alpha is reset because an earlier fade-out leaves it at 0, which would keep a
            // visible button invisible.
            subscribeView.setAlpha(1);
            subscribeView.setVisibility(View.VISIBLE);
            nameView.requestLayout();
        }
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Each call with "injector" returns a new injector; any other tag gives null.
        if (tag.equals("injector")) {
            return new PlayGroupDetailInfoInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objects = new HashMap<>();
        if (tag.equals("injector")) {
            objects.put(PlayGroupDetailInfoPresenter.class, new PlayGroupDetailInfoInjector());
        } else {
            // For other tags the map still holds this class as a key, mapped to null.
            objects.put(PlayGroupDetailInfoPresenter.class, null);
        }

        return objects;
    }

    @Override
    public void onCreate() {
        // Must stay paired with the unregister in onDestroy so events stop reaching a destroyed
        // presenter.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEpisodeSubscribeEvent(ItemIdHolder.TertiaryItem event) {
        if (playGroupInfo != null && playGroupInfo.playlistType == 1
                && TextUtils.equals(event.itemId, playGroupInfo.podcast.itemId)) {
            playGroupInfo.podcast.subscribe = true;
            updateSubscribeView(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEpisodeUnsubscribeEvent(ItemIdHolder.SecondaryItem event) {
        // Same match as the subscribe handler; it clears the flag, so the button fades back into
        // the shown state, which resets alpha to 1.
        if (playGroupInfo != null && playGroupInfo.playlistType == 1
                && TextUtils.equals(event.itemId, playGroupInfo.podcast.itemId)) {
            playGroupInfo.podcast.subscribe = false;
            updateSubscribeView(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvents.UserFollowState event) {
        // Applies only to author playlists with a matching user id. It copies the event's state,
        // so both follow and unfollow re-run the view update.
        if (playGroupInfo.playlistType == 2
                && TextUtils.equals(event.userId, playGroupInfo.author.userId)) {
            playGroupInfo.author.followed = event.followed;
            updateSubscribeView(true);

        }
    }

    @Override
    public void onBind() {
        titleView.setText(playGroupInfo.title);
        logoView.bindImageInfo(playGroupInfo.cover);

        // No animation here, so a fresh bind shows the settled state straight away.
        updateSubscribeView(false);

        // Any type other than 1 takes the author branch below, including the avatar, the follow
        // text and the follow listener.
        if (playGroupInfo.playlistType == 1) {
            authorLogoView.setVisibility(View.GONE);
            podcastLogoView.setVisibility(View.VISIBLE);
            podcastLogoView.bindImageInfo(playGroupInfo.podcast.imageInfo);
            nameView.setText(playGroupInfo.podcast.title);
            nameView.setOnClickListener(new PodcastHomeClickListener(this));
            subscribeView.setText("订阅");
            ViewClickUtils.setOnClick(subscribeView, new SubscribeClickListener(this));
        } else {
            podcastLogoView.setVisibility(View.GONE);
            authorLogoView.setVisibility(View.VISIBLE);
            authorLogoView.bindUrls(playGroupInfo.author.realAvatar.mUrls);
            nameView.setText(playGroupInfo.author.name);
            nameView.setOnClickListener(new AuthorClickListener(this));
            subscribeView.setText("关注");
            ViewClickUtils.setOnClick(subscribeView, new FollowClickListener(this));
        }

        // Uses only the first cover URL, blurred with radius 50. When the cover or its URL list is
        // missing or empty, no request is set on the background.
        if (playGroupInfo.cover != null
                && !CollectionUtils.isEmpty(playGroupInfo.cover.urls)) {
            // blurred cover as the header background
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(playGroupInfo.cover.urls.get(0).mUrl))
                    .setPostprocessor(new BlurPostprocessor(50))
                    .build();

            backgroundView.setImageRequest(request);
        }
    }

    @Override
    public Unbinder getBinder(Object target, View rootView) {
        return new PlayGroupDetailInfoBinder((PlayGroupDetailInfoPresenter) target, rootView);
    }
}
