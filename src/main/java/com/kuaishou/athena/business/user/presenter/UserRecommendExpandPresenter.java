/*
 * Binds the footer row of a recommendation group, showing how many episodes the group holds and an
 * arrow drawn from its expanded flag. A click listener holding this presenter is set on the whole
 * row on each bind, and getPresenterContext lets that outside listener reach the presenter's
 * context.
 */
package com.kuaishou.athena.business.user.presenter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.feed.presenter.TrackedPresenter;
import app.helper.StringUtils2;
import i.t.e.c.F.model.GroupItem;
import app.user.detail.UserRecommendExpandClickListener;
import app.user.detail.UserRecommendExpandInjector;
import app.user.detail.UserRecommendExpandViewBinding;
import app.util2.ViewClickUtils;

import java.util.HashMap;
import java.util.Map;

public class UserRecommendExpandPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

    @TagName
    public GroupItem userRecommend;
    @TagName("FRAGMENT")
    public Fragment fragment;

    @BindView(R.id.FMg)
    public View containerView;
    @BindView(R.id.CSg)
    public TextView textView;
    @BindView(R.id.uHg)
    public ImageView arrowView;

    // Entry point for the listener classes outside this package
    public static Context getPresenterContext(UserRecommendExpandPresenter presenter) {
        return presenter.getContext();
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new UserRecommendExpandInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // The map always has one entry keyed by this class, null for tags other than "injector".
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(UserRecommendExpandPresenter.class, new UserRecommendExpandInjector());
        } else {
            map.put(UserRecommendExpandPresenter.class, null);
        }
        return map;
    }

    @Override
    public void onBind() {
        // The count is placed between two fixed text pieces; for example, count 5 gives
        // "共推荐了5个节目".
        textView.setText(StringUtils2.newBuilderWith("共推荐了").append(userRecommend.count).append("个节目").toString());
        // The arrow icon is chosen from userRecommend.expanded on every bind, so after a toggle
        // the row must be rebound to update.
        if (userRecommend.expanded) {
            arrowView.setImageResource(R.drawable.Wtg);
        } else {
            arrowView.setImageResource(R.drawable.Bug);
        }
        // A new listener instance replaces the previous one on each bind.
        ViewClickUtils.setClickListener(containerView, new UserRecommendExpandClickListener(this));
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        return new UserRecommendExpandViewBinding((UserRecommendExpandPresenter) target, view);
    }
}
