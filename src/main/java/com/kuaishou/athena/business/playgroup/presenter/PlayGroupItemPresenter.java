/*
 * Binds one playlist card sized for three cards per row. The cover and title widths come from the
 * screen width, the "more" card is sized from the same width minus a margin, and a click anywhere
 * on the card goes to the item click listener.
 */
package com.kuaishou.athena.business.playgroup.presenter;

import android.view.View;
import android.widget.LinearLayout;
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
import app.playgroup.listener.PlayGroupItemBinder;
import app.playgroup.listener.PlayGroupItemClickListener;
import app.playgroup.listener.PlayGroupItemInjector;
import app.playgroup.model.PlayGroup;
import app.util2.ViewClickUtils;
import app.ui.widget.util.DensityUtils;

import java.util.HashMap;
import java.util.Map;

@ClassIds
public class PlayGroupItemPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    @TagName
    public PlayGroup playGroupInfo;

    @BindView(R.id.xGg)
    public KwaiBindableImageView logoView;

    @BindView(R.id.KQg)
    public TextView titleView;

    @BindView(R.id.iTg)
    public View moreCardView;

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new PlayGroupItemInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objects = new HashMap<>();
        if (tag.equals("injector")) {
            objects.put(PlayGroupItemPresenter.class, new PlayGroupItemInjector());
        } else {
            objects.put(PlayGroupItemPresenter.class, null);
        }

        return objects;
    }

    @Override
    public void onBind() {
        LinearLayout.LayoutParams logoLayoutParams = (LinearLayout.LayoutParams) logoView.getLayoutParams();
        // The side is (screenWidth − 61dp) / 3, and the cover is square. On a 1080 px screen at 3x
        // density, 61dp is 183 px, so (1080 − 183) / 3 = 299 px after integer division.
        logoLayoutParams.width = logoLayoutParams.height = (KwaiApp.getScreenWidth() - DensityUtils.dpToPx(getContext(), 61)) / 3;
        logoView.requestLayout();
        logoView.bindImageInfo(playGroupInfo.cover);

        LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        // The title gets the same width as the cover, so long titles wrap within the card column
        // instead of widening it.
        titleLayoutParams.width = (KwaiApp.getScreenWidth() - DensityUtils.dpToPx(getContext(), 61)) / 3;
        titleView.requestLayout();
        titleView.setText(playGroupInfo.title);

        LinearLayout.LayoutParams moreParams = (LinearLayout.LayoutParams) moreCardView.getLayoutParams();
        // The "more" card is 16dp narrower than a cover: 299 − 48 = 251 px in the same example.
        moreParams.width = (KwaiApp.getScreenWidth() - DensityUtils.dpToPx(getContext(), 61)) / 3 - DensityUtils.dpToPx(getContext(), 16);
        moreCardView.requestLayout();
        // The listener goes on the root view, so the whole card is clickable, not just the cover.
        ViewClickUtils.setOnClick(getRootView(), new PlayGroupItemClickListener(this));
    }

    @Override
    public Unbinder getBinder(Object target, View rootView) {
        return new PlayGroupItemBinder((PlayGroupItemPresenter) target, rootView);
    }
}
