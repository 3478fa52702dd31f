/*
 * Hosts two ListenHistoryFragment tabs, "已听完" with TYPE_LISTENED and "全部" with TYPE_ALL, each
 * receiving its type through an arguments Bundle under the TYPE key. Swiping between pages is
 * turned off when the pager is a NoScrollViewPager, and tab clicks are reported through
 * TabSwitchLogger.
 */
package app.history.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.ui.pager.BaseTabFragment;
import app.ui.pager.TabSpec;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.PagerSlidingTabStrip;
import com.kuaishou.athena.widget.viewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class ListenHistoryPagerFragment extends BaseTabFragment {
    @Override
    public List<TabSpec> createDelegates() {
        List<TabSpec> list = new ArrayList<>();

        // Tab order matters: TabSwitchLogger maps position 0 to "listened" and every other
        // position to "all".
        Bundle listenedArgs = new Bundle();
        listenedArgs.putInt(ListenHistoryFragment.TYPE, ListenHistoryFragment.TYPE_LISTENED);
        TabSpec listenedTab = new TabSpec(
                new PagerSlidingTabStrip.Tab("已听完",
                        PagerSlidingTabStrip.createTabView(getContext(), "已听完", true)
                ),
                ListenHistoryFragment.class, listenedArgs);
        list.add(listenedTab);

        Bundle allArgs = new Bundle();
        allArgs.putInt(ListenHistoryFragment.TYPE, ListenHistoryFragment.TYPE_ALL);
        // TYPE_ALL makes the list use the play-list endpoint rather than the recently-listened
        // one.
        TabSpec allTab = new TabSpec(
                new PagerSlidingTabStrip.Tab("全部",
                        PagerSlidingTabStrip.createTabView(getContext(), "全部", false)
                ),
                ListenHistoryFragment.class, allArgs);
        list.add(allTab);

        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager mViewPager = this.mViewPager;
        //清除父类滑动效果
        if (mViewPager instanceof NoScrollViewPager) {
            ((NoScrollViewPager) mViewPager).setNoScroll(true);
        }
        setTabClickListener(new TabSwitchLogger(this));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.WVg;
    }
}
