/*
 * Holds the two-tab pager for one channel. onCreate takes the channel name from the arguments and
 * closes the host activity when it is empty. createDelegates builds one tab for
 * ItemChannelFragment and one for PodcastChannelFragment and hands each the name from onCreate
 * under "CHANNEL". onViewCreated binds the views, sets the page title to the name and adds a
 * TabSwitchListener for page changes.
 */
package com.kuaishou.athena.business.channel;

import android.graphics.Color;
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

import app.channel.ui.ChannelDetailFragmentUnbinder;
import app.channel.ui.ItemChannelFragment;
import app.channel.ui.PodcastChannelFragment;
import app.channel.ui.TabSwitchListener;
import app.ui.pager.BaseTabFragment;
import app.ui.pager.TabSpec;

import java.util.ArrayList;
import java.util.List;

public class ChannelDetailFragment extends BaseTabFragment implements ViewBindingProvider {

    public String channel;
    @BindView(R.id.BEg)
    public View rootView;
    @BindView(R.id.jOg)
    public TitleBar titleBar;
    @BindView(R.id.wTg)
    public ViewPager viewPager;

    @Override
    public List<TabSpec> createDelegates() {
        // Each tab gets its own Bundle, so the two fragments share no argument object, though both
        // carry the same channel.
        List<TabSpec> tabs = new ArrayList<>();
        Bundle itemTabArgs = new Bundle();
        itemTabArgs.putString("CHANNEL", this.channel);
        Bundle podcastTabArgs = new Bundle();
        podcastTabArgs.putString("CHANNEL", this.channel);
        tabs.add(new TabSpec(new PagerSlidingTabStrip.Tab("节目", PagerSlidingTabStrip.createKayakTabView(getContext(), "节目", true)), ItemChannelFragment.class, itemTabArgs));
        tabs.add(new TabSpec(new PagerSlidingTabStrip.Tab("播客", PagerSlidingTabStrip.createKayakTabView(getContext(), "播客", false)), PodcastChannelFragment.class, podcastTabArgs));
        return tabs;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.wWg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, channel stays null, and the check below treats null as empty.
        if (getArguments() != null) {
            this.channel = getArguments().getString("CHANNEL");
        }
        // The getActivity check skips finishing when the fragment is not attached to an activity.
        if (TextUtils.isEmpty(this.channel) && getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Binding must come before the field accesses below, which stay null until ButterKnife
        // fills them from view.
        ButterKnife.bind(this, view);
        this.titleBar.setTitle(this.channel);
        this.viewPager.addOnPageChangeListener(new TabSwitchListener(this));
        this.rootView.setBackgroundColor(Color.WHITE);
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        // ButterKnife gets an unbinder built for this class, and target must be a
        // ChannelDetailFragment or the cast throws.
        return new ChannelDetailFragmentUnbinder((ChannelDetailFragment) target, view);
    }
}
