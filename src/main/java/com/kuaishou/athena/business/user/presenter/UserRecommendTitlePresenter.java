/*
 * Shows a recommended item's title with a collapse and expand toggle. The selectedIndex field
 * decides whether the toggle is visible, and the selected field decides whether the title shows
 * all lines or is clamped to five. When selectedIndex is -1, onBind posts RefreshExpandRunnable on
 * the title view, so the runnable runs on a later pass of the UI loop, after the new text is set.
 * ExpandClickListener gets this presenter on the container. Helpers can reapply the state through
 * refreshExpandState after changing selectedIndex or selected.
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
import i.t.e.c.F.model.FlaggedItem;
import app.user.detail.ExpandClickListener;
import app.main.core.business.user.presenter.RefreshExpandRunnable;
import app.user.detail.UserRecommendTitleBinding;
import app.user.detail.UserRecommendTitleInjector;
import app.feed.list2.BaseListFragment2;

import java.util.HashMap;
import java.util.Map;

public class UserRecommendTitlePresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

    @BindView(R.id.item_title)
    public TextView titleTextView;

    @BindView(R.id.expand_text)
    public TextView expandView;

    @BindView(R.id.title_container)
    public View containerView;

    @TagName
    public FlaggedItem userRecommend;

    @TagName("ADAPTER_POSITION")
    public int position;

    @TagName("FRAGMENT")
    public BaseListFragment2 fragment;

    @Override
    public void onBind() {
        titleTextView.setText(userRecommend.item.title);

        updateExpandState();
        // Posting instead of calling directly delays the work until the view has handled setText.
        // The runnable receives the presenter, so it can reach the bound item and views.
        if (userRecommend.selectedIndex == -1) {
            titleTextView.post(new RefreshExpandRunnable(this));
        }

        containerView.setOnClickListener(new ExpandClickListener(this));
    }

    private void updateExpandState() {
        // Only the value 1 shows the toggle; -1, 0 and any other value hide it.
        if (userRecommend.selectedIndex == 1) {
            expandView.setVisibility(View.VISIBLE);
        } else {
            expandView.setVisibility(View.GONE);
        }
        // When selected is false, the toggle shows the expand label and the title stops at 5
        // lines. When it is true, the title is unbounded (Integer.MAX_VALUE) and the label
        // switches to collapse.
        if (userRecommend.selected) {
            expandView.setText("收起");
            titleTextView.setMaxLines(Integer.MAX_VALUE);
        } else {
            expandView.setText("展开");
            titleTextView.setMaxLines(5);
        }
    }

    // Static access to updateExpandState for the presenter's helper classes.
    public static void refreshExpandState(UserRecommendTitlePresenter presenter) {
        presenter.updateExpandState();
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new UserRecommendTitleInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(UserRecommendTitlePresenter.class, new UserRecommendTitleInjector());
        } else {
            map.put(UserRecommendTitlePresenter.class, null);
        }
        return map;
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        return new UserRecommendTitleBinding((UserRecommendTitlePresenter) target, view);
    }
}
