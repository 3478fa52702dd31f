/*
 * Fills the author card of a recommended item from feedContext.item.userShare.user: name,
 * description, avatar, host badge and follow buttons. onBind sets the views and click listeners
 * and hides the follow area when the author is the signed-in user. Between onCreate and onDestroy
 * the presenter listens for follow-state events for the same user id, writes the new state into
 * the user model and redraws the buttons. enableFollowButtons lets outside listener classes switch
 * both buttons on or off together.
 */
package com.kuaishou.athena.business.user.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import app.feed.presenter.TrackedPresenter;
import i.t.e.k.model.UserEvents;
import i.t.e.c.F.model.BaseItem;
import app.user.detail.AuthorCardClickListener;
import app.user.detail.AuthorFollowButtonClickListener;
import app.user.detail.UnfollowButtonClickListener;
import app.user.detail.UserRecommendAuthorBinder;
import app.user.detail.UserRecommendAuthorInjector;
import app.util2.EventBusUtils;
import app.util2.ViewClickUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

@ClassIds
public class UserRecommendAuthorPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

    @TagName
    public BaseItem feedContext;
    @BindView(R.id.vHg)
    public KwaiBindableImageView avatarView;
    @BindView(R.id.wHg)
    public ImageView hostView;
    @BindView(R.id.zSg)
    public TextView nameView;
    @BindView(R.id.xSg)
    public TextView descView;
    @BindView(R.id.EEg)
    public View followContainer;
    @BindView(R.id.ySg)
    public TextView followView;
    @BindView(R.id.ASg)
    public TextView unfollowView;

    /**
     * Both buttons are always enabled or disabled together.
     */
    private void setFollowEnabled(boolean enabled) {
        followView.setEnabled(enabled);
        unfollowView.setEnabled(enabled);
    }

    // Entry point for the listener classes outside this package
    public static void enableFollowButtons(UserRecommendAuthorPresenter presenter, boolean enabled) {
        presenter.followView.setEnabled(enabled);
        presenter.unfollowView.setEnabled(enabled);
    }

    /**
     * Exactly one of the follow and unfollow buttons is visible, chosen by the model's followed
     * flag.
     */
    private void bindFollowState() {
        if (feedContext.item.userShare.user.followed) {
            followView.setVisibility(View.GONE);
            unfollowView.setVisibility(View.VISIBLE);
        } else {
            followView.setVisibility(View.VISIBLE);
            unfollowView.setVisibility(View.GONE);
        }
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Only "injector" returns an object, a fresh injector per call; other tags return null and
        // a null tag throws.
        if (tag.equals("injector")) {
            return new UserRecommendAuthorInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // The map always has one entry keyed by this class, holding null for tags other than
        // "injector".
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(UserRecommendAuthorPresenter.class, new UserRecommendAuthorInjector());
        } else {
            map.put(UserRecommendAuthorPresenter.class, null);
        }
        return map;
    }

    @Override
    public void onBind() {
        nameView.setText(feedContext.item.userShare.user.name);
        descView.setText(feedContext.item.userShare.user.desc);
        // A null or empty description hides the line entirely instead of leaving a blank row.
        if (TextUtils.isEmpty(feedContext.item.userShare.user.desc)) {
            descView.setVisibility(View.GONE);
        } else {
            descView.setVisibility(View.VISIBLE);
        }
        avatarView.bindUrls(feedContext.item.userShare.user.realAvatar.mUrls);
        if (feedContext.item.userShare.user.podcastHost) {
            hostView.setVisibility(View.VISIBLE);
        } else {
            hostView.setVisibility(View.GONE);
        }
        nameView.requestLayout();

        // The follow area is hidden on the signed-in user's own card.
        if (TextUtils.equals(feedContext.item.userShare.user.userId, KwaiApp.ME.userId)) {
            followContainer.setVisibility(View.GONE);
        } else {
            followContainer.setVisibility(View.VISIBLE);
        }
        // The whole card root is clickable, separately from the two follow buttons.
        ViewClickUtils.setClickListener(getRootView(), new AuthorCardClickListener(this));
        ViewClickUtils.setClickListener(followView, new AuthorFollowButtonClickListener(this));
        ViewClickUtils.setClickListener(unfollowView, new UnfollowButtonClickListener(this));
        bindFollowState();
    }

    @Override
    public void onCreate() {
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowChangeEvent(UserEvents.UserFollowState event) {
        // Events for other users are ignored. Example: an event for the card's user with followed
        // true sets the model flag, so this and any later bind of the item show the unfollow
        // button.
        if (!TextUtils.equals(event.userId, feedContext.item.userShare.user.userId)) {
            return;
        }
        feedContext.item.userShare.user.followed = event.followed;
        bindFollowState();
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        return new UserRecommendAuthorBinder((UserRecommendAuthorPresenter) target, view);
    }
}
