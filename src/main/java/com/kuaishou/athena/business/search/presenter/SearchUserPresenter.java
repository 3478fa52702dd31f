/*
 * Binds one user result row in search: avatar, name, an optional description and a follow or
 * following button. The presenter stays on the event bus from onCreate to onDestroy, so
 * follow-state changes for the same user id update the shared user.followed flag and the buttons.
 * updateFollowButton is the single place that picks button visibility. It hides both buttons on
 * the signed-in user's own row, and it logs a show event only when an event triggers it.
 */
package com.kuaishou.athena.business.search.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiBindableImageView;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import i.t.e.k.model.UserEvents;
import app.feed.presenter.TrackedPresenter;
import app.log3.ShowLogger;
import search.item.UserItem;
import app.search.presenter.FollowClickListener;
import app.search.presenter.SearchUserCardClickListener;
import app.search.presenter.SearchUserFollowClickListener;
import app.search.presenter.SearchUserPresenterBinder;
import app.search.presenter.SearchUserPresenterUnbinder;
import app.util2.EventBusUtils;
import app.util2.ViewClickUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class SearchUserPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

    @TagName
    public UserItem userModel;

    @BindView(R.id.pHg)
    public KwaiBindableImageView avatarView;
    @BindView(R.id.MSg)
    public TextView titleView;
    @BindView(R.id.lSg)
    public TextView contentView;
    @BindView(R.id.NSg)
    public TextView unfollowView;
    @BindView(R.id.wSg)
    public TextView followView;
    @BindView(R.id.DMg)
    public View containerView;


    /**
     * Only "injector" yields an object, a new SearchUserPresenterBinder on each call; any other
     * key gives null.
     */
    @Override
    public Object getObjectByTag(String key) {
        if (key.equals("injector")) {
            return new SearchUserPresenterBinder();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String key) {
        // The map always has this class as its only key, with a new binder for "injector" and null
        // for any other key.
        Map<Class, Object> map = new HashMap<>();
        if (key.equals("injector")) {
            map.put(SearchUserPresenter.class, new SearchUserPresenterBinder());
        } else {
            map.put(SearchUserPresenter.class, null);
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

    /**
     * Ids are compared with TextUtils.equals, so two null ids also count as a match. On a match
     * the event's followed value is copied into the model and the button is redrawn with logging
     * on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvents.UserFollowState event) {
        if (TextUtils.equals(event.userId, userModel.user.userId)) {
            userModel.user.followed = event.followed;
            updateFollowButton(true);
        }
    }

    @Override
    public void onBind() {
        avatarView.bindUrls(userModel.user.realAvatar.mUrls);
        titleView.setText(userModel.user.name);
        contentView.setText(userModel.user.desc);
        // An empty or null description hides the line instead of leaving an empty text view.
        if (TextUtils.isEmpty(userModel.user.desc)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
        }

        // Passing false draws the button without logging; only the event handler passes true.
        updateFollowButton(false);

        // Follow and following buttons get separate listeners, and the whole card gets a third;
        // each is built with this presenter.
        ViewClickUtils.setClickListener(followView, new FollowClickListener(this));
        ViewClickUtils.setClickListener(unfollowView, new SearchUserFollowClickListener(this));
        ViewClickUtils.setClickListener(containerView, new SearchUserCardClickListener(this));
    }

    @Override
    public Unbinder getBinder(Object target, View source) {
        return new SearchUserPresenterUnbinder((SearchUserPresenter)target, source);
    }

    /**
     * When the row is the current user's own, both buttons are hidden and nothing is logged.
     * Otherwise, if triggeredByEvent is set, a FOLLOW_BUTTON show event is logged with the user id
     * and type 0 when now followed, 1 when not; this is the reverse of the podcast row's coding.
     * Then exactly one of follow or following is shown.
     */
    private void updateFollowButton(boolean triggeredByEvent) {
        if (KwaiApp.ME.userId.equals(userModel.user.userId)) {
            followView.setVisibility(View.GONE);
            unfollowView.setVisibility(View.GONE);
        } else {
            if (triggeredByEvent) {
                Bundle params = new Bundle();
                params.putString("user_id", userModel.user.userId);
                params.putInt("type", userModel.user.followed ? 0 : 1);
                ShowLogger.showEventWithBundle("FOLLOW_BUTTON", params);
            }
            if (userModel.user.followed) {
                followView.setVisibility(View.GONE);
                unfollowView.setVisibility(View.VISIBLE);
            } else {
                followView.setVisibility(View.VISIBLE);
                unfollowView.setVisibility(View.GONE);
            }
        }
    }

}
