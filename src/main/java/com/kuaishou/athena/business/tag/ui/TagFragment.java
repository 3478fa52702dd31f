/*
 * Tag page with two tabs, each a TagFragment2 for the same tag; the first is ordered "byHot" and
 * the second "byTime". onCreate copies TAG and PASS_BACK_PARAM from the arguments. createDelegates
 * builds the tab bundles from those values and records a page view. onViewCreated binds the views,
 * sets the title and attaches a page-change listener.
 */
package com.kuaishou.athena.business.tag.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.PagerSlidingTabStrip;
import com.kuaishou.athena.widget.TitleBar;

import androidx.annotation.Nullable;

import app.tag.ui.TagFragment2;
import app.tag.ui.TagPageChangeListener;
import app.tag.ui.TagFragmentViewBinder;
import app.ui.pager.TabSpec;
import app.ui.pager.BaseTabFragment;
import app.log3.PageTracker;

import java.util.ArrayList;
import java.util.List;

public class TagFragment extends BaseTabFragment implements ViewBindingProvider {

    @BindView(R.id.jOg)
    public TitleBar titleBar;
    @BindView(R.id.wTg)
    public ViewPager viewPager;

    public String tag;
    public String passBackParam;

    @Override
    public int getLayoutResId() {
        return R.layout.wWg;
    }

    /**
     * Both tab labels are empty strings, so the tab views show no text. Only the boolean passed to
     * createTabView differs between the two, true for the hot tab. The page view is always logged
     * with tab_name "hot", whichever tab is shown later.
     */
    @Override
    public List<TabSpec> createDelegates() {
        List<TabSpec> delegateList = new ArrayList<>();

        Bundle hotDataBundle = new Bundle();
        hotDataBundle.putString("TAG", tag);
        hotDataBundle.putString("ORDER", "byHot");

        Bundle newDataBundle = new Bundle();
        newDataBundle.putString("TAG", tag);
        newDataBundle.putString("ORDER", "byTime");

        delegateList.add(new TabSpec(new PagerSlidingTabStrip.Tab("", PagerSlidingTabStrip.createTabView(getContext(), "", true)), TagFragment2.class, hotDataBundle));
        delegateList.add(new TabSpec(new PagerSlidingTabStrip.Tab("", PagerSlidingTabStrip.createTabView(getContext(), "", false)), TagFragment2.class, newDataBundle));

        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        bundle.putString("passbackParam", passBackParam);
        bundle.putString("tab_name", "hot");
        PageTracker.trackPage("TAG", bundle, null);
        return delegateList;
    }

    /**
     * Fills tag before createDelegates and onViewCreated read it. An empty tag finishes the host
     * activity, but this method still returns normally.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            tag = getArguments().getString("TAG");
            passBackParam = getArguments().getString("PASS_BACK_PARAM");
        }

        if (TextUtils.isEmpty(tag)) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before titleBar and viewPager are used below. For tag "music" the
        // title reads "#music".
        ButterKnife.bind(this, view);

        titleBar.setTitle("#" + tag);


        viewPager.addOnPageChangeListener(new TagPageChangeListener(this));
    }

    @Override
    public Unbinder getBinder(Object target, View rootView) {
        return new TagFragmentViewBinder((TagFragment) target, rootView);
    }
}
