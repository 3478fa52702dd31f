/*
 * Top-level home screen with two pages, each a ChannelListFragment: the first built with
 * PARAM_TYPE 1 and the second with PARAM_TYPE 0, matching the story and podcast names
 * HomeTabChangeListener logs for positions 0 and 1. After the view is created it moves the tab
 * strip below the status bar, wires the search button and tab change logging, and may jump to the
 * page named in its arguments.
 */
package app.channel.list;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.PagerSlidingTabStrip;

import app.log3.ShowLogger;
import app.ui.pager.BaseTabFragment;
import app.ui.pager.TabSpec;
import app.StatusBarUtils;
import app.util2.ViewClickUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseTabFragment {

    @Override
    public int getLayoutResId() {
        return R.layout.XVg;
    }

    @Override
    public List<TabSpec> createDelegates() {
        List<TabSpec> tabSpecs = new ArrayList<>();
        Bundle storyArgs = new Bundle();
        storyArgs.putInt("PARAM_TYPE", 1);
        tabSpecs.add(new TabSpec(new PagerSlidingTabStrip.Tab("\u6545\u4e8b", PagerSlidingTabStrip.createKayakTabView(getContext(), "\u6545\u4e8b", true)), ChannelListFragment.class, storyArgs));
        Bundle podcastArgs = new Bundle();
        podcastArgs.putInt("PARAM_TYPE", 0);
        tabSpecs.add(new TabSpec(new PagerSlidingTabStrip.Tab("\u64ad\u5ba2", PagerSlidingTabStrip.createKayakTabView(getContext(), "\u64ad\u5ba2", false)), ChannelListFragment.class, podcastArgs));
        return tabSpecs;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View tabLayout = view.findViewById(R.id.YIg);
        // The cast requires the tab layout's parent to be a FrameLayout; a top margin equal to the
        // status bar height places the tabs just below it.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tabLayout.getLayoutParams();
        params.topMargin = StatusBarUtils.getStatusBarHeight(getActivity());
        tabLayout.setLayoutParams(params);
        ShowLogger.showLog("SEARCH_BUTTON");
        ViewClickUtils.setClickListener(view.findViewById(R.id._Ig), new SearchClickListener(this));
        // The listener is added before the jump below, so a jump to another page is also logged
        // and saved as the last tab.
        this.mViewPager.addOnPageChangeListener(new HomeTabChangeListener(this));
        if (getArguments() != null) {
            // 0 is both the default and the first page, so only a non-zero value moves the pager;
            // for example 1 opens the second page.
            int extra = getArguments().getInt("extra_story_or_podcast", 0);
            if (extra != 0) {
                this.mViewPager.setCurrentItem(extra);
            }
        }
    }

    public void notifyCurrentTab() {
        // Only a ChannelListFragment page is scrolled to its top; any other page, or none, is left
        // as it is.
        if (getCurrentFragment() instanceof ChannelListFragment) {
            ((ChannelListFragment) getCurrentFragment()).scrollToTop();
        }
    }
}
