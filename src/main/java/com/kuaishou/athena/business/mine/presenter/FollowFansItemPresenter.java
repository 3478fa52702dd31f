/*
 * Fills one row of a follow or fans list from the injected `info`. `onBind` shows the avatar,
 * nickname and introduction, and attaches click listeners to the whole row and to the follow and
 * unfollow buttons. It then decides which of the two buttons is visible, based on whether the row
 * is the signed-in user or is already followed. The tag lookups hand out an injector, and
 * `getBinder` creates the view binding that fills the `@BindView` fields. `setActionEnabled` lets
 * code outside the class enable or disable both buttons at once.
 */
package com.kuaishou.athena.business.mine.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiBindableImageView;
import com.kuaishou.athena.model.FollowFansInfo;

import app.feed.presenter.TrackedPresenter;
import i.t.e.c.p.presenter.AvatarClickListener;
import i.t.e.c.p.presenter.FollowClickListener;
import i.t.e.c.p.presenter.FollowFansItemPresenterInjector;
import i.t.e.c.p.presenter.FollowFansItemPresenterViewBinding;
import i.t.e.c.p.presenter.UnfollowClickListener;
import app.util2.ViewClickUtils;
import app.bridge.TaggedObjects;
import app.bridge.tag.ClassIds;
import app.bridge.tag.TagName;

import java.util.HashMap;
import java.util.Map;

@ClassIds
public class FollowFansItemPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
   @BindView(R.id.RFg)
    public KwaiBindableImageView avatarView; //头像
   @BindView(R.id.YPg)
    public TextView titleView;  //用户名称
   @BindView(R.id.WPg)
    public TextView contentView; //用户简介
   @BindView(R.id.eEg)
    public FrameLayout actionContainer;
   @BindView(R.id.ZPg)
    public TextView unfollowView;  //取关
   @BindView(R.id.XPg)
    public TextView followView;  //关注
    @TagName
    public FollowFansInfo info;

    /**
     * Both buttons are always switched together, so neither can stay clickable while the other is
     * disabled.
     */
    private void setButtonsEnabled(boolean enabled) {
        followView.setEnabled(enabled);
        unfollowView.setEnabled(enabled);
    }

    /**
     * Static bridge to the private `setButtonsEnabled`, for callers that only hold a reference to
     * the presenter.
     */
    public static void setActionEnabled(FollowFansItemPresenter p, boolean enabled) {
        p.setButtonsEnabled(enabled);
    }

    @Override
    public void onBind() {
        // `info` and its `imageInfo` must be set before binding, because both are dereferenced
        // here without a null check.
        avatarView.bindUrls(info.imageInfo.mUrls);
        titleView.setText(info.nickName);
        contentView.setText(info.introduction);

        // The listeners are built on every bind, so a recycled row always acts on the presenter
        // that currently holds it.
        ViewClickUtils.bindClick(getRootView(),new AvatarClickListener(this));
        ViewClickUtils.bindClick(followView,new FollowClickListener(this));   //关注
        ViewClickUtils.bindClick(unfollowView,new UnfollowClickListener(this));  //取关

        // There are three cases: for the user's own row both buttons hide, for a followed user
        // only unfollow shows, and otherwise only follow shows. `TextUtils.equals` also counts two
        // null ids as equal, so a row with no id while `ME.userId` is null hides both buttons.
        if (TextUtils.equals(info.userId, KwaiApp.ME.userId)) {   //如果关注的是我自己
            followView.setVisibility(View.GONE);
            unfollowView.setVisibility(View.GONE);
        } else if (info.followed) {
            followView.setVisibility(View.GONE);
            unfollowView.setVisibility(View.VISIBLE);
        } else {
            followView.setVisibility(View.VISIBLE);
            unfollowView.setVisibility(View.GONE);
        }
    }

    @Override
    public Object getObjectByTag(String tag) {
        // `tag` must not be null. Only "injector" gives a result, and each call returns a new
        // injector; any other tag returns null.
        if (tag.equals("injector")) {
            return new FollowFansItemPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // The returned map always has exactly one entry keyed by this class: a new injector for
        // "injector", and a null value for any other tag.
        Map<Class, Object> data = new HashMap<>();
        if (tag.equals("injector")) {
            data.put(FollowFansItemPresenter.class, new FollowFansItemPresenterInjector());
        } else {
            data.put(FollowFansItemPresenter.class, null);
        }
        return data;
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        // `target` must be a `FollowFansItemPresenter`, otherwise the cast throws.
        return new FollowFansItemPresenterViewBinding(((FollowFansItemPresenter)target), view);
    }
}
