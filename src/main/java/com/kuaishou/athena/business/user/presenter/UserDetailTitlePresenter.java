/*
 * Drives a profile's collapsing title bar: as the AppBarLayout scrolls, the offset listener fades
 * the title, avatar and divider in and blends the bar background between two fixed ARGB colors.
 * refreshFollowState hides every follow control on one's own profile; for other users it shows the
 * more button and exactly one of follow or unfollow, and logs a FOLLOW_BUTTON show event.
 * Follow-state events update user.followed and refresh the buttons. Bus registration spans
 * onCreate to onDestroy, and the scroll listener spans onBind to onUnbind.
 */
package com.kuaishou.athena.business.user.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiBindableImageView;
import com.kuaishou.athena.model.User;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.log2.SpaceShipLog;
import app.feed.presenter.TrackedPresenter;
import app.log3.ShowLogger;
import i.t.e.k.model.UserEvents;
import app.user.detail.FollowUserClickListener;
import app.user.detail.MoreClickListener;
import app.user.detail.UnfollowClickListener;
import app.user.detail.UserDetailTitleBinder;
import app.user.detail.UserDetailTitleInjector;
import app.util2.EventBusUtils;
import app.util2.ViewClickUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserDetailTitlePresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

    @TagName
    public User user;

    @TagName("FRAGMENT")
    public Fragment fragment;

    @BindView(R.id.iHg)
    public KwaiBindableImageView avatarView;

    @BindView(R.id.hSg)
    public TextView titleView;

    @BindView(R.id.GBg)
    public AppBarLayout appBarLayout;

    @BindView(R.id.title_bar)
    public View titleBar;

    @BindView(R.id.nTg)
    public View titleBarDivider;

    @BindView(R.id.gSg)
    public TextView followView;

    @BindView(R.id.iSg)
    public ImageView unfollowView;

    @BindView(R.id.lHg)
    public ImageView moreView;

    /**
     * Kept in a field so that onUnbind removes the same instance that onBind added.
     */
    public AppBarLayout.OnOffsetChangedListener listener = (appBarLayout, verticalOffset) -> {
        // The collapse fraction runs from 0 when fully open to 1 when fully collapsed: an offset
        // of -150 with a scroll range of 300 gives 0.5, so the views show at half alpha and the
        // background sits midway between the colors.
        float percent = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
        SpaceShipLog.d("onOffsetChanged  " + percent);
        titleView.setAlpha(percent);
        avatarView.setAlpha(percent);
        titleBarDivider.setAlpha(percent);
        titleBar.setBackgroundColor(ColorUtils.blendARGB(0xFFF1F3F6, 0xFFFFFFFF, percent));
    };

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new UserDetailTitleInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> result = new HashMap<>();
        if (tag.equals("injector")) {
            result.put(UserDetailTitlePresenter.class, new UserDetailTitleInjector());
        } else {
            result.put(UserDetailTitlePresenter.class, null);
        }
        return result;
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
    public void onMessageEvent(UserEvents.UserFollowState event) {
        // Only events for the shown user act; user.followed is updated first so refreshFollowState
        // reads the new value.
        if (TextUtils.equals(event.userId, user.userId)) {
            user.followed = event.followed;
            refreshFollowState();
        }
    }

    @Override
    public void onBind() {
        titleView.setText(user.name);
        avatarView.bindUrls(user.realAvatar.mUrls);
        avatarView.setVisibility(View.VISIBLE);
        appBarLayout.addOnOffsetChangedListener(listener);

        // Runs on every bind and on every matching follow event, so a show event is logged each
        // time for another user's profile.
        refreshFollowState();
        ViewClickUtils.bindClick(unfollowView, new UnfollowClickListener(this));
        ViewClickUtils.bindClick(followView, new FollowUserClickListener(this));
        ViewClickUtils.bindClick(moreView, new MoreClickListener(this));
    }

    private void refreshFollowState() {
        // On one's own profile all three controls hide and no show event is logged.
        if (KwaiApp.ME.userId.equals(user.userId)) {
            followView.setVisibility(View.GONE);
            unfollowView.setVisibility(View.GONE);
            moreView.setVisibility(View.GONE);
        } else {
            moreView.setVisibility(View.VISIBLE);
            if (user.followed) {
                followView.setVisibility(View.GONE);
                unfollowView.setVisibility(View.VISIBLE);
            } else {
                followView.setVisibility(View.VISIBLE);
                unfollowView.setVisibility(View.GONE);
            }
            Bundle bundle = new Bundle();
            bundle.putString("user_id", user.userId);
            // type is 1 when the user is already followed, with unfollow showing, and 0 otherwise.
            bundle.putInt("type", user.followed ? 1 : 0);
            ShowLogger.showEventWithBundle("FOLLOW_BUTTON", bundle);
        }
    }

    @Override
    public void onUnbind() {
        // Pairs with the add in onBind, so scroll callbacks stop touching these views after
        // unbinding and rebinding does not stack listeners.
        appBarLayout.removeOnOffsetChangedListener(listener);
    }

    @Override
    public Unbinder getBinder(Object target, View rootView) {
        return new UserDetailTitleBinder((UserDetailTitlePresenter) target, rootView);
    }
}
