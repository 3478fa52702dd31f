/*
 * Shows the header time of a recommended item in one text view. A tag lookup for "injector" hands
 * out a new UserRecommendTimeInjector, and getBinder builds the binding that fills timeTextView.
 * After that, onBind copies item.headerTime into the view.
 */
package com.kuaishou.athena.business.user.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.feed.presenter.TrackedPresenter;
import i.t.e.c.F.model.BaseItem;
import app.user.detail.UserRecommendTimeBinding;
import app.user.detail.UserRecommendTimeInjector;

import java.util.HashMap;
import java.util.Map;

public class UserRecommendTimePresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    @BindView(R.id.time_text)
    public TextView timeTextView;

    @TagName
    public BaseItem userRecommend;

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new UserRecommendTimeInjector();
        }
        return null;
    }

    /**
     * Always returns a one-entry map keyed by this class. Its value is a fresh injector for
     * "injector" and null for any other tag.
     */
    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(UserRecommendTimePresenter.class, new UserRecommendTimeInjector());
        } else {
            map.put(UserRecommendTimePresenter.class, null);
        }
        return map;
    }

    @Override
    public void onBind() {
        // userRecommend.item must be non-null when bound.
        timeTextView.setText(userRecommend.item.headerTime);
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        return new UserRecommendTimeBinding((UserRecommendTimePresenter) target, view);
    }
}
