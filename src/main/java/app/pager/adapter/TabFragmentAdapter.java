/*
 * Feeds a ViewPager with one fragment per TabDelegate and serves tab lookups by position or id.
 * instantiateItem reuses a live fragment or creates one from the delegate's class, using the
 * position's arguments and any saved state. It adds the fragment through a transaction that
 * destroyItem shares until finishUpdate commits it. destroyItem saves the fragment's instance
 * state before removing it, so the next instantiateItem at that position restores it.
 * setPrimaryItem moves the menu visibility and user-visible hint to the chosen fragment and
 * records its index.
 */
package app.pager.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import app.pager.api.FragmentProvider;
import app.signal.SignalFetcher;

import com.kuaishou.athena.widget.PagerSlidingTabStrip;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Live fragments, saved fragment states and arguments are each kept in a SparseArray keyed by tab
 * position, not by delegate. So the position meaning must stay the same until setDelegates
 * replaces the list and clears them.
 */
public class TabFragmentAdapter extends PagerAdapter implements PagerSlidingTabStrip.Tab.TabProvider, FragmentProvider, SignalFetcher.SignalFetchListener {

    public static final String STATES_KEY = "states";
    public static final String FRAGMENT_KEY = "f";
    public final FragmentManager fragmentManager;
    /**
     * Opened lazily by instantiateItem or destroyItem and shared by both until finishUpdate
     * commits it and sets it back to null.
     */
    public FragmentTransaction transaction = null;
    public final Context mContext;

    /**
     * Holds only fragments that are currently added; destroyItem removes entries from it.
     */
    public SparseArray<Fragment> mFragments = new SparseArray<>();
    public SparseArray<Fragment.SavedState> savedStates = new SparseArray<>();
    /**
     * Seeded from each delegate by appendDelegates and merged by updateArgs; createFragment passes
     * the entry for a position to the fragment it creates there.
     */
    public SparseArray<Bundle> savedArgs = new SparseArray<>();

    public Fragment primaryFragment = null;
    public int mCurrentIndex;
    public final List<TabDelegate> tabDelegates = new ArrayList<>();

    private Fragment createFragment(int position) {
        // Fragment.instantiate builds the class by reflection, so that class needs a public
        // no-argument constructor.
        return Fragment.instantiate(mContext, tabDelegates.get(position).getFragmentClass().getName(), savedArgs.get(position));
    }

    public TabFragmentAdapter(Context context, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.mContext = context;
    }

    @Override
    public int findTabIndex(String id) {
        if (tabDelegates != null && !TextUtils.isEmpty(id)) {
            PagerSlidingTabStrip.Tab tab;
            for (int i = 0; i < tabDelegates.size(); ++i) {
                TabDelegate delegate = tabDelegates.get(i);
                // Returns the first matching position, skipping null delegates and tabs; the
                // result is -1 for an empty id or when nothing matches.
                if (delegate != null && (tab = delegate.getTab()) != null && id.equals(tab.getId())) {
                    return i;
                }
            }
        }

        return -1;
    }

    public void setDelegates(List<TabDelegate> delegates) {
        // Live fragments, saved states and arguments are cleared with the delegates; appending
        // then writes arguments from position 0 again.
        tabDelegates.clear();
        mFragments.clear();
        savedStates.clear();
        savedArgs.clear();
        appendDelegates(delegates);
    }

    public void addDelegate(TabDelegate delegate) {
        // Wraps the delegate in a list so it goes through appendDelegates and takes the next free
        // position.
        List<TabDelegate> delegates = new ArrayList();
        delegates.add(delegate);
        appendDelegates(delegates);
    }

    // Start of a pager update; nothing to prepare.
    @Override
    public void startUpdate(ViewGroup view) {
    }

    // Makes the given fragment the visible primary item.
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Passing the current primary again changes nothing, so mCurrentIndex moves only when the
        // primary fragment changes.
        if (fragment != this.primaryFragment) {
            if (this.primaryFragment != null) {
                this.primaryFragment.setMenuVisibility(false);
                this.primaryFragment.setUserVisibleHint(false);
            }

            // A null object leaves no primary fragment, and getPrimaryFragment then returns null.
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }

            this.primaryFragment = fragment;
            this.mCurrentIndex = position;
        }

    }

    @Override
    public Fragment getPrimaryFragment() {
        return this.primaryFragment;
    }

    public void updateArgs(int position, Bundle bundle) {
        if(bundle == null) {
            return;
        }
        Bundle storedBundle = savedArgs.get(position);
        // New keys merge into the stored Bundle and overwrite equal keys: stored {a=1} updated
        // with {a=2, b=3} becomes {a=2, b=3}. With nothing stored, the caller's Bundle itself is
        // kept.
        if(storedBundle != null) {
            storedBundle.putAll(bundle);
            bundle = storedBundle;
        }
        savedArgs.put(position, bundle);
        // Only a live fragment is notified; a fragment created later receives the merged Bundle as
        // its arguments through createFragment.
        Fragment fragment = getFragmentAt(position);
        if (fragment instanceof ArgsListener) {
            ((ArgsListener)fragment).onArgsUpdated(bundle);
        }
    }

    @Override
    public Fragment getFragmentAt(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // A fragment still in mFragments keeps its place, and any other is reported gone so that
        // the pager destroys it. After setDelegates empties mFragments, every old fragment is
        // dropped this way.
        return mFragments.indexOfValue((Fragment) object) >= 0 ? POSITION_UNCHANGED : POSITION_NONE;
    }

    @Override
    public int getCount() {
        return tabDelegates.size();
    }

    @Override
    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    @Override
    public PagerSlidingTabStrip.Tab getTab(int position) {
        if(tabDelegates.isEmpty()) {
            return null;
        }
        // Out-of-range positions yield null, which getTabId turns into an empty id.
        if (position < 0 || position >= tabDelegates.size()) {
            return null;
        } else {
            return tabDelegates.get(position).getTab();
        }
    }

    // End of a pager update: commits the pending transaction.
    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // commitAllowingStateLoss still commits after the activity has saved its state, and
            // the pending operations then run at once.
            transaction.commitAllowingStateLoss();
            transaction = null;
            try {
                fragmentManager.executePendingTransactions();
            } catch (IllegalStateException e) {
                // An IllegalStateException while executing is only printed, so the update finishes
                // anyway.
                e.printStackTrace();
            }
        }
    }

    public void appendDelegates(List<TabDelegate> delegates) {
        if(delegates == null) {
            // A null list is rejected before any state changes.
            throw new RuntimeException("delegates should not be null for setFragments()");
        }
        int count = tabDelegates.size();
        // New delegates take the positions after the existing ones: with 2 existing and 3
        // appended, arguments go to positions 2, 3 and 4. Any Bundle that updateArgs stored there
        // earlier is replaced.
        for(int i = count, len = count + delegates.size(); i < len; ++i) {
            TabDelegate delegate = delegates.get(i - count);
            savedArgs.put(i, delegate.getArgs());
        }

        // The list grows before notifyDataSetChanged, so getCount already includes the new tabs
        // when the pager asks.
        tabDelegates.addAll(delegates);
        notifyDataSetChanged();
    }

    // Returns the fragment for the position, creating and adding it if needed.
    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        Fragment fragment = mFragments.get(position);
        if (fragment != null) {
            // A reused fragment is rebound too, so bindFragment runs on every call for the
            // position.
            tabDelegates.get(position).bindFragment(position, fragment);
            return fragment;
        }
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        // A fragment created here gets the position's current arguments, including any merged by
        // updateArgs.
        fragment = createFragment(position);
        tabDelegates.get(position).bindFragment(position, fragment);
        // Entries exist only for positions that went through destroyItem, so a first-time position has none.
        Fragment.SavedState fragmentSavedState = savedStates.get(position);
        if (fragmentSavedState != null) {
            fragment.setInitialSavedState(fragmentSavedState);
        }
        // New fragments start hidden; setPrimaryItem makes only the chosen one visible.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        mFragments.put(position, fragment);
        // The add is only queued; it takes effect when finishUpdate commits the transaction.
        transaction.add(container.getId(), fragment);

        return fragment;
    }

    // Saves the fragment's state and removes it.
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        // Keyed by position; instantiateItem looks it up when this position is created again.
        if (mFragments.get(position) == fragment) {
            savedStates.put(position, fragmentManager.saveFragmentInstanceState(fragment));
            // Until instantiateItem recreates it, getFragmentAt returns null for this position.
            mFragments.remove(position);
        }
        // The removal is queued in the same transaction as any adds from instantiateItem.
        transaction.remove(fragment);
    }

    // Whether the view belongs to the given fragment.
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The pager matches each page view to its fragment by identity with the fragment's root
        // view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public PagerSlidingTabStrip.Tab findTabById(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        } else {
            Iterator iterator = this.tabDelegates.iterator();

            while (iterator.hasNext()) {
                TabDelegate delegate = (TabDelegate) iterator.next();
                PagerSlidingTabStrip.Tab tab;
                // Returns the matching Tab itself rather than its position, with the same skipping
                // rules as findTabIndex.
                if (delegate != null && (tab = delegate.getTab()) != null && id.equals(tab.getId())) {
                    return delegate.getTab();
                }
            }

            return null;
        }
    }

    @Override
    public String getTabId(int position) {
        PagerSlidingTabStrip.Tab tab = this.getTab(position);
        // Yields an empty string for an out-of-range position, a null tab or a tab without an id.
        return tab != null && tab.getId() != null ? tab.getId() : "";
    }

    // Adapter state is not saved.
    @Override
    public Parcelable saveState() {
        return null;
    }

    // Adapter state is not restored.
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Implemented by a fragment to receive the merged Bundle when updateArgs targets its position
     * while the fragment is live.
     */
    public interface ArgsListener {
        void onArgsUpdated(Bundle argsBundle);
    }
}
