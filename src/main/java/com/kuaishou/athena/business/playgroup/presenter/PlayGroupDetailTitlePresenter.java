/*
 * Drives the collapsing title bar of the playlist detail screen. onBind sizes the toolbar to the
 * status bar height plus a fixed dimension, pads the info block by the same amount, sets the title
 * and attaches the offset listener; onUnbind detaches it. As the app bar collapses, the listener
 * fades in the title, divider, header background and dark back icon, and fades out the white back
 * icon in step.
 */
package com.kuaishou.athena.business.playgroup.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.TitleBar;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.feed.presenter.TrackedPresenter;
import app.log2.SpaceShipLog;
import app.playgroup.listener.PlayGroupDetailTitleBinder;
import app.playgroup.listener.PlayGroupDetailTitleInjector;
import app.playgroup.listener.TitleBackClickListener;
import app.playgroup.model.PlayGroup;
import app.StatusBarUtils;
import app.util2.ViewClickUtils;

import java.util.HashMap;
import java.util.Map;

public class PlayGroupDetailTitlePresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    @BindView(R.id.hSg)
    public TextView titleView;

    @BindView(R.id.rGg)
    public ImageView backBlackView;

    @BindView(R.id.sGg)
    public ImageView backWhiteView;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.GBg)
    public AppBarLayout appBarLayout;

    @BindView(R.id.oCg)
    public ConstraintLayout infoContainer;

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.hTg)
    public View headerBackgroundView;

    @BindView(R.id.fSg)
    public View dividerView;

    @TagName
    public PlayGroup playGroupInfo;

    // fades the collapsed title bar in as the header scrolls away
    public AppBarLayout.OnOffsetChangedListener listener = (layout, verticalOffset) -> {
        // The fraction collapsed is |verticalOffset| / totalScrollRange; an offset of -150 with a
        // range of 300 gives 0.5, so the title shows at 0.5 and the white back icon at 0.5.
        float offset = Math.abs(verticalOffset * 1.0f) / layout.getTotalScrollRange();
        SpaceShipLog.d("onOffsetChanged  " + offset);
        // The clamp keeps every alpha within 0..1 and keeps the two back icons' alphas summing to
        // 1.
        if (offset > 1) offset = 1;
        if (offset < 0) offset = 0;
        titleView.setAlpha(offset);
        dividerView.setAlpha(offset);
        headerBackgroundView.setAlpha(offset);
        backBlackView.setAlpha(offset);
        backWhiteView.setAlpha(1 - offset);
    };

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new PlayGroupDetailTitleInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objects = new HashMap<>();
        if (tag.equals("injector")) {
            objects.put(PlayGroupDetailTitlePresenter.class, new PlayGroupDetailTitleInjector());
        } else {
            objects.put(PlayGroupDetailTitlePresenter.class, null);
        }

        return objects;
    }

    @Override
    public void onBind() {
        int statusHeight = StatusBarUtils.getStatusBarHeight(getContext());
        // The toolbar height is the status bar height plus a fixed toolbar dimension, so the bar
        // reaches up under the status bar.
        int toolbarHeight = statusHeight + getActivity().getResources().getDimensionPixelSize(R.dimen.vog);
        titleView.setText(playGroupInfo.title);
        // Removed again in onUnbind, so the listener is only active while bound.
        appBarLayout.addOnOffsetChangedListener(listener);

        // The top padding equals the toolbar height, so the info block starts below the toolbar
        // and status bar instead of behind them.
        infoContainer.setPadding(0, toolbarHeight, 0, 0);
        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        layoutParams.height = toolbarHeight;

        // Only the white back icon gets the back click listener.
        ViewClickUtils.setOnClick(backWhiteView, new TitleBackClickListener(this));
    }

    @Override
    public void onUnbind() {
        appBarLayout.removeOnOffsetChangedListener(listener);
    }

    @Override
    public Unbinder getBinder(Object target, View rootView) {
        return new PlayGroupDetailTitleBinder((PlayGroupDetailTitlePresenter) target, rootView);
    }
}
