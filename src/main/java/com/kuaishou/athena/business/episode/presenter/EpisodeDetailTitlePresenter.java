/*
 * Drives the collapsing header of the episode detail page. onBind sets the title, hides the more
 * icons for private episodes, wires the back and more clicks, and sizes the info padding and
 * toolbar to include the status bar. It also attaches an offset listener to the app bar, and
 * onUnbind detaches it so that rebinding does not stack listeners. As the bar collapses, the
 * listener cross-fades the white icon set into the black one and fades in the title, divider and
 * header background.
 */
package com.kuaishou.athena.business.episode.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kuaishou.athena.R;

import app.feed.presenter.TrackedPresenter;
import app.episode.web.EpisodeDetailTitleInjector;
import app.episode.web.EpisodeDetailTitleViewBinder;
import app.episode.web.TitleBackClickListener;
import app.episode.web.TitleMoreClickListener;
import app.episode.web.TitleShareClickListener;
import app.podcast.model.EpisodeInfo;
import app.StatusBarUtils;
import app.util2.ViewClickUtils;
import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.log2.SpaceShipLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 单集详情页的Header部分Presenter
 */
public class EpisodeDetailTitlePresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    @BindView(R.id.GBg)
    public AppBarLayout appBarLayout;
    @BindView(R.id.jHg)
    public ImageView backBlackView;
    @BindView(R.id.kHg)
    public ImageView backWhiteView;
    @BindView(R.id.mHg)
    public ImageView moreBlackView;
    @BindView(R.id.nHg)
    public ImageView moreWhiteView;
    @BindView(R.id.hSg)
    public TextView titleView;
    @BindView(R.id.fSg)
    public View dividerView;
    @BindView(R.id._Sg)
    public View headerBackgroundView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.mCg)
    public LinearLayout infoContainer;

    @TagName("FRAGMENT")
    public Fragment fragment;
    @TagName
    public EpisodeInfo episode;

    /**
     * Turns the app bar offset into a collapse fraction. For example, offset -150 with a scroll
     * range of 300 gives 0.5, so the black icons, title, divider and background sit at 0.5 and the
     * white icons at 0.5; offset -300 gives 1, fully collapsed.
     */
    public AppBarLayout.OnOffsetChangedListener listener = (appBarLayout1, offset) -> {
        float delta = Math.abs(offset * 1.0f);
        float alpha = 1.0f * delta / appBarLayout1.getTotalScrollRange();
        SpaceShipLog.d("onOffsetChanged  " + alpha);
        // Clamped to the 0 to 1 range before being used as a view alpha.
        if (alpha > 1) {
            alpha = 1;
        }
        if (alpha < 0) {
            alpha = 0;
        }
        titleView.setAlpha(alpha);
        dividerView.setAlpha(alpha);
        headerBackgroundView.setAlpha(alpha);
        backBlackView.setAlpha(alpha);
        moreBlackView.setAlpha(alpha);
        backWhiteView.setAlpha(1 - alpha);
        moreWhiteView.setAlpha(1 - alpha);
    };

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new EpisodeDetailTitleInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> class2Objs = new HashMap<>();
        if (tag.equals("injector")) {
            class2Objs.put(EpisodeDetailTitlePresenter.class, new EpisodeDetailTitleInjector());
        } else {
            class2Objs.put(EpisodeDetailTitlePresenter.class, null);
        }
        return class2Objs;
    }

    @Override
    public void onBind() {
        titleView.setText(episode.title);
        appBarLayout.addOnOffsetChangedListener(listener);
        if (episode.privy) {
            // INVISIBLE rather than GONE keeps the icons' space in the toolbar, so the layout
            // stays the same for private episodes.
            moreBlackView.setVisibility(View.INVISIBLE);
            moreWhiteView.setVisibility(View.INVISIBLE);
        } else {
            moreBlackView.setVisibility(View.VISIBLE);
            moreWhiteView.setVisibility(View.VISIBLE);
        }
        // The white and black more icons get different listeners, and only the white back icon
        // gets a back listener.
        ViewClickUtils.setClickListener(moreWhiteView, new TitleShareClickListener(this));
        ViewClickUtils.setClickListener(moreBlackView, new TitleMoreClickListener(this));
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());
        // The header height is the dimension plus the status bar height, e.g. 48 px + 60 px = 108
        // px. It is used both as the info container's top padding and as the toolbar height.
        int infoContainerHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.vog) + statusBarHeight;
        infoContainer.setPadding(0,infoContainerHeight,0,0);
        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        params.height = infoContainerHeight;
        ViewClickUtils.setClickListener(backWhiteView, new TitleBackClickListener(this));
    }

    @Override
    public void onUnbind() {
        // Removes the listener added in onBind.
        appBarLayout.removeOnOffsetChangedListener(listener);
    }

    @Override
    public Unbinder getBinder(Object target, View source) {
        return new EpisodeDetailTitleViewBinder((EpisodeDetailTitlePresenter) target, source);
    }
}
