/*
 * Hosts a ViewPager of child fragments, optionally paired with a PagerSlidingTabStrip found in the
 * layout. The subclass supplies the layout and the TabSpec list, and onViewCreated builds a
 * TabFragmentAdapter from them. The first page comes from a position stored in the arguments, or
 * else from a pending id or index, or else from the default id. Page changes and tab clicks pass
 * through the two forwarder fields, which call the optional listeners stored here, while refresh
 * and visibility requests go to whichever child is current. A pending selection must be set before
 * the view is created to affect the first page.
 */
package app.ui.pager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.PagerSlidingTabStrip;

import app.base.BaseFragment;

import app.widget.refresh.anim.RefreshStateHelper;
import app.widget.refresh.anim.RefreshStateTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认自带 PagerSlidingTabStrip。
 */
public abstract class BaseTabFragment extends BaseFragment
        implements RefreshStateTarget {

    /**
     * Key for the page position written in onSaveInstanceState; it is read back in
     * onViewStateRestored and, when present, from the fragment arguments in onViewCreated.
     */
    public static final String KEY_LAST_SELECTED_ITEM_POS = "last_selected_item_pos";

    // delegates
    public TabFragmentAdapter adapter;

    /**
     * Optional outside listener, called by TabClickForwarder when the strip reports a tab click.
     */
    public PagerSlidingTabStrip.OnCurrentItemClickListener tabClickListener;

    public PagerSlidingTabStrip tabStrip;

    public View layoutRoot;

    public ViewPager mViewPager;

    /**
     * Optional outside listener, called by PageChangeForwarder after its own bookkeeping.
     */
    public ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Selection requested before the view exists: getSelectedTabId prefers a non-empty pendingId,
     * then a pendingIndex of zero or more.
     */
    public int pendingIndex = -1;

    public String pendingId = null;

    /**
     * Page last known to be shown; onViewCreated seeds it with getInitialItem, and
     * PageChangeForwarder uses it to find the page being hidden before moving it on.
     */
    public int currentPosition;

    /**
     * Registered on the strip in onViewCreated and refreshTabs; it reads tabClickListener on every
     * click, so that listener can be set or replaced at any time.
     */
    public PagerSlidingTabStrip.OnCurrentItemClickListener tabClickForwarder =
            new TabClickForwarder(this);

    /**
     * Attached to the strip when there is one, otherwise directly to the pager; it reads
     * pageChangeListener on every event.
     */
    public ViewPager.OnPageChangeListener mOnPageChangeListener =
            new PageChangeForwarder(this);


    /**
     * select tab and set args
     */
    public void selectItem(String id, int index, Bundle args) {
        // A non-empty id wins over the index, an unknown id selects nothing, and a negative index
        // with an empty id is ignored. Both paths use the adapter and the pager, so this works
        // only after onViewCreated.
        if (!TextUtils.isEmpty(id)) {
            selectTab(id, args);
        } else if (index >= 0) {
            selectIndex(index, args);
        }
    }

    /**
     * select tabfragment by id or index for creating args
     */
    public void selectItemByIdOrIndex(String id, int index) {
        // Only records the request, so it takes effect when getInitialItem runs in onViewCreated;
        // the same id-over-index precedence as selectItem applies.
        if (!TextUtils.isEmpty(id)) {
            setPendingId(id);
        } else if (index >= 0) {
            setPendingIndex(index);
        }
    }

    public void setDelegates(List<TabSpec> delegates) {
        // Appends after the existing tabs without clearing cached fragments, then has the strip
        // redraw its tabs if there is one.
        adapter.addDelegates(delegates);

        if (null != tabStrip) {
            tabStrip.notifyDataSetChanged();
        }
    }

    public void replaceDelegates(List<TabSpec> delegates) {
        // Replaces all tabs, which also drops the adapter's cached fragments and saved page
        // states.
        adapter.setDelegates(delegates);

        if (null != tabStrip) {
            tabStrip.notifyDataSetChanged();
        }
    }

    public void setTabClickListener(PagerSlidingTabStrip.OnCurrentItemClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    public void setItemArgs(int index, Bundle args) {
        // Merged into any args already stored for that position, and delivered at once if that
        // page's fragment is live and implements ArgsChangeListener.
        adapter.putArgs(index, args);
    }

    public Fragment getCurrentFragment() {
        return getFragment(getCurrentItem());
    }

    public Fragment getFragment(int position) {
        // Null before onViewCreated, and for positions whose fragment is not currently
        // instantiated.
        return adapter == null ? null : adapter.getFragment(position);
    }

    @Override
    public void setRefreshingAnimated(boolean refresh, boolean initial) {
        // Only the visible child is told; the other pages keep their own state.
        Fragment f = getCurrentFragment();
        if (f instanceof RefreshStateTarget) {
            ((RefreshStateTarget) f).setRefreshingAnimated(refresh, initial);
        }
    }

    public void selectTab(String id, Bundle args) {
        // An id that matches no tab is ignored instead of moving the pager to position -1.
        if (adapter.getPositionOfId(id) >= 0) {
            selectIndex(adapter.getPositionOfId(id), args);
        }
    }

    public void setItemArgsById(String id, Bundle args) {
        int position = adapter.getPositionOfId(id);
        if (position >= 0) {
            adapter.putArgs(position, args);
        }
    }

    public View getContentView() {
        return layoutRoot;
    }

    public int getCurrentItem() {
        // Before the view exists, this reports the page that onViewCreated would choose from the
        // pending selection.
        if (mViewPager != null) {
            return mViewPager.getCurrentItem();
        } else {
            return getInitialItem();
        }
    }

    /**
     * Collects the current page first, then for each distance up to the offscreen limit the page
     * after before the page before, skipping positions outside the adapter. With current item 2,
     * limit 1 and five tabs, the order is 2, 3, 1. Entries are null where no fragment is live, and
     * the view must exist.
     */
    public List<Fragment> getPreloadedFragments() {
        List<Fragment> list = new ArrayList<>();
        final int currentItem = mViewPager.getCurrentItem();
        Fragment fragment = getFragment(currentItem);
        list.add(fragment);
        for (int i = 1; i <= mViewPager.getOffscreenPageLimit(); ++i) {

            if (currentItem + i < adapter.getCount()) {
                list.add(getFragment(currentItem + i));
            }

            if (currentItem - i >= 0) {
                list.add(getFragment(currentItem - i));
            }
        }
        return list;
    }

    public int getIndexOfId(String id) {
        return adapter.getPositionOfId(id);
    }

    public String getIdAt(int index) {
        return adapter.getTabId(index);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Passes the hint on to the current child, so hiding this fragment also hides its visible
        // page.
        super.setUserVisibleHint(isVisibleToUser);
        if (getCurrentFragment() != null) {
            getCurrentFragment().setUserVisibleHint(isVisibleToUser);
        }
    }

    public void setCurrentId(String id) {
        int index = adapter.getPositionOfId(id);
        setCurrentIndex(index);
    }

    public void setCurrentIndex(int index) {
        // Jumps without the smooth-scroll animation.
        mViewPager.setCurrentItem(index, false);
    }

    /**
     * Called in onViewCreated and again by refreshTabs. On first creation, a null or empty list
     * leaves the pager without an adapter.
     */
    public abstract List<TabSpec> createDelegates();

    public PagerSlidingTabStrip.Tab getTab(int index) {
        return adapter.getTab(index);
    }

    public String getSelectedTabId() {
        // A pending index is turned into the tab id at that position, which is empty when the
        // index is out of range.
        if (!TextUtils.isEmpty(pendingId)) {
            return pendingId;
        } else if (pendingIndex >= 0) {
            return getIdAt(pendingIndex);
        } else {
            return getDefaultTabId();
        }
    }

    public int getInitialItem() {
        // Returns 0 unless the selected id names a tab. For example, a pendingIndex of 7 with
        // three tabs gives an empty id, which matches nothing, so page 0 is used.
        if (getSelectedTabId() == null || adapter == null) {
            return 0;
        }
        int selectTabIndex = getIndexOfId(getSelectedTabId());
        if (selectTabIndex >= 0) {
            return selectTabIndex;
        }
        return 0;
    }

    public String getDefaultTabId() {
        // Override to name the tab shown first when nothing is pending; the default matches no
        // tab, so page 0 is used.
        return "";
    }

    public void setPendingId(String id) {
        pendingId = id;
    }

    public void setPendingIndex(int index) {
        pendingIndex = index;
    }

    public PagerSlidingTabStrip getTabStrip() {
        return tabStrip;
    }

    public void setOffscreenLimit(int offscreenLimit) {
        // Sets how many pages on each side of the current one stay instantiated;
        // getPreloadedFragments walks the same distance.
        mViewPager.setOffscreenPageLimit(offscreenLimit);
    }

    public abstract int getLayoutResId();

    public TabFragmentAdapter createAdapter() {
        // Override to supply an adapter subclass; the adapter places its pages in this fragment's
        // child fragment manager.
        return new TabFragmentAdapter(getActivity(), this);
    }

    public void selectIndex(int currentIndex, Bundle args) {
        // The args are stored before the jump, so a page created by the jump is instantiated with
        // them.
        adapter.putArgs(currentIndex, args);
        mViewPager.setCurrentItem(currentIndex, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets child pages add menu items; the adapter shows the menu of the primary page only.
        setHasOptionsMenu(true);
    }

    @NonNull
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // inflate layout
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated without attaching; the caller attaches the returned root.
        layoutRoot = inflater.inflate(getLayoutResId(), container, false);

        return layoutRoot;
    }

    public boolean isCurrent(Fragment fragment) {
        // Compares against the page currently shown.
        return adapter.getFragment(getCurrentItem()) == fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors onViewCreated, where the forwarder was set on the strip when present and
        // otherwise added to the pager.
        if (tabStrip != null) {
            tabStrip.setOnPageChangeListener(null);
        } else if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mOnPageChangeListener);
        }
        if (adapter != null) {
            // This only clears the adapter's primary fragment reference.
            adapter.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the visible position so that onViewStateRestored can select it again.
        outState.putInt(KEY_LAST_SELECTED_ITEM_POS, getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both views are looked up in the subclass layout; the strip may be absent.
        tabStrip = layoutRoot.findViewById(R.id.tabs);
        mViewPager = layoutRoot.findViewById(R.id.wTg);

        // A new adapter is built each time the view is created, starting with empty caches.
        adapter = createAdapter();
        List<TabSpec> tabSpecs = createDelegates();
        if (tabSpecs == null || tabSpecs.isEmpty()) {
            return;
        }
        // The adapter is attached before its delegates are set; addDelegates then notifies the
        // pager of the new count.
        mViewPager.setAdapter(adapter);
        adapter.setDelegates(tabSpecs);
        adapter.notifyDataSetChanged();
        currentPosition = getInitialItem();
        // A position stored in the arguments under the saved-state key overrides the computed
        // page, while currentPosition still holds the computed one.
        if (getArguments() == null || !getArguments().containsKey(KEY_LAST_SELECTED_ITEM_POS)) {
            mViewPager.setCurrentItem(currentPosition, false);
        } else {
            mViewPager.setCurrentItem(getArguments().getInt(KEY_LAST_SELECTED_ITEM_POS), false);
        }
        // With a strip, the strip follows the pager and relays page events; without one, the
        // forwarder listens on the pager directly.
        if (tabStrip != null) {
            tabStrip.setViewPager(mViewPager);
            tabStrip.setOnPageChangeListener(mOnPageChangeListener);
            tabStrip.setOnCurrentItemClickListener(tabClickForwarder);
        } else if (mViewPager != null) {
            mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // -1 marks a missing key. A stored position is reselected, and the whole saved bundle
            // is passed as that page's args.
            int pos = savedInstanceState.getInt(KEY_LAST_SELECTED_ITEM_POS, -1);
            if (pos != -1) {
                selectIndex(pos, savedInstanceState);
            }
        }
    }

    public void refreshTabs() {
        // Rebuilds the tabs from createDelegates, replacing all delegates, cached fragments and
        // saved page states, then rewires the strip. A null or empty list leaves everything as it
        // was.
        List<TabSpec> tabSpecs = createDelegates();
        if (tabSpecs == null || tabSpecs.isEmpty()) {
            return;
        }

        if (adapter != null) {
            mViewPager.setAdapter(adapter);
            adapter.setDelegates(tabSpecs);
            adapter.notifyDataSetChanged();
        }

        if (tabStrip != null) {
            tabStrip.setViewPager(mViewPager);
            tabStrip.setOnPageChangeListener(mOnPageChangeListener);
            tabStrip.setOnCurrentItemClickListener(tabClickForwarder);
            tabStrip.notifyDataSetChanged();
        }
    }

    @Override
    public void setRefreshing(boolean refresh) {
        RefreshStateHelper.notifyState(this, refresh);
    }
}
