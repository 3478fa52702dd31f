/*
 * PagerAdapter that turns a list of TabSpec entries into child fragments of a host fragment and
 * serves their tabs to PagerSlidingTabStrip. The ViewPager calls instantiateItem and destroyItem
 * to create or remove pages; that work is gathered in one transaction that finishUpdate commits,
 * and setPrimaryItem marks the visible page. Live fragments, their saved states and per-position
 * args are kept in position-keyed maps. Args reach a fragment when it is created, and live
 * fragments that accept changes are updated directly. getItemPosition reports every item as gone,
 * so any data change rebuilds all pages.
 */
package app.ui.pager;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.kuaishou.athena.widget.PagerSlidingTabStrip;

import app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentAdapter extends PagerAdapter
        implements PagerSlidingTabStrip.Tab.Provider {

    /**
     * Implemented by page fragments that want args from putArgs delivered after they are created.
     */
    public interface ArgsChangeListener {
        void onArgsChanged(Bundle args);
    }

    public static final String KEY_STATES = "states";

    public static final String KEY_FRAGMENT = "f";

    /**
     * Ordered tab specs; a page's index in this list is its position, which keys the maps below.
     */
    public final List<TabSpec> delegates = new ArrayList<>();

    // current step's transaction
    public FragmentTransaction currentTransaction = null;

    // cache
    public SparseArray<Fragment> mFragments = new SparseArray<>();

    /**
     * Page state saved when a page is destroyed and applied when the same position is instantiated
     * again; cleared by setDelegates.
     */
    public SparseArray<Fragment.SavedState> savedStates = new SparseArray<>();

    // args
    public SparseArray<Bundle> itemArgs = new SparseArray<>();

    // current
    public Fragment primaryFragment = null;

    public final FragmentManager fragmentManager;

    public final Context mContext;

    public final BaseFragment host;
    /**
     * Position last passed to setPrimaryItem.
     */
    public int mCurrentIndex;

    public TabFragmentAdapter(Context context, BaseFragment parentFragment) {
        host = parentFragment;
        // Pages live in the host's child fragment manager, so they follow the host's lifecycle.
        fragmentManager = parentFragment.getChildFragmentManager();
        mContext = context;
    }

    /**
     * Builds the page by class name with the args stored for its position, which may be null.
     */
    private Fragment createFragment(int position) {
        TabSpec spec = delegates.get(position);
        return Fragment.instantiate(mContext,
                spec.getFragmentClass().getName(),
                itemArgs.get(position));
    }

    @Override
    public int getPositionOfId(String id) {
        // Matches against each spec's Tab id, not TabSpec's own id, and returns the first hit;
        // empty ids and misses give -1.
        if (delegates == null || TextUtils.isEmpty(id)) {
            return -1;
        }
        for (int i = 0; i < delegates.size(); i++) {
            TabSpec spec = delegates.get(i);
            if (spec != null && spec.getTab() != null) {
                if (id.equals(spec.getTab().getId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void setDelegates(List<TabSpec> fragments) {
        // itemArgs is not cleared here; addDelegates overwrites the entry for each new position.
        delegates.clear();
        savedStates.clear();
        mFragments.clear();
        addDelegates(fragments);
    }

    public void addDelegate(TabSpec spec) {
        List<TabSpec> list = new ArrayList<TabSpec>();
        list.add(spec);
        addDelegates(list);
    }

    public void putArgs(int position, Bundle args) {
        if (args == null) {
            return;
        }
        // Merges into the stored bundle in place instead of replacing it: stored {a=1} plus {a=2,
        // b=3} becomes {a=2, b=3} in the same object, which may be the bundle the TabSpec itself
        // holds.
        Bundle last = itemArgs.get(position);
        if (last != null) {
            last.putAll(args);
            args = last;
        }
        itemArgs.put(position, args);

        // Only a live fragment hears of the change; a fragment created later reads the merged args
        // when it is created.
        Fragment fragment = getFragment(position);
        if (fragment instanceof ArgsChangeListener) {
            ((ArgsChangeListener) fragment).onArgsChanged(args);
        }
    }

    @Override
    public void startUpdate(ViewGroup container) {

    }

    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        // A cached page is re-bound and returned as is, with no transaction needed.
        Fragment fragment = mFragments.get(position);
        if (fragment != null) {
            delegates.get(position).bindFragment(position, fragment);
            return fragment;
        }

        if (currentTransaction == null) {
            // All adds and removes in one pager update share this transaction until finishUpdate.
            currentTransaction = fragmentManager.beginTransaction();
        }

        fragment = createFragment(position);
        delegates.get(position).bindFragment(position, fragment);

        // Restores any state destroyItem saved for this position, so a page scrolled out and back
        // keeps its state.
        Fragment.SavedState fss = savedStates.get(position);
        if (fss != null) {
            fragment.setInitialSavedState(fss);
        }
        // New pages start hidden; setPrimaryItem shows the menu and sets the visibility hint for
        // the current page only.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        mFragments.put(position, fragment);
        currentTransaction.add(container.getId(), fragment);

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }

        // State is saved only when the fragment being destroyed is the one cached for that
        // position, so a stale object cannot overwrite it.
        if (mFragments.get(position) == fragment) {
            savedStates.put(position, fragmentManager.saveFragmentInstanceState(fragment));
        }

        mFragments.remove(position);
        currentTransaction.remove(fragment);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        Fragment oldPrimaryFragment = primaryFragment;

        primaryFragment = fragment;

        mCurrentIndex = position;
        // Only an actual change of page flips menu visibility and the hint, hiding the old page
        // before showing the new one.
        if (fragment != oldPrimaryFragment) {
            if (oldPrimaryFragment != null) {
                oldPrimaryFragment.setMenuVisibility(false);
                oldPrimaryFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (currentTransaction != null) {
            // Allowing state loss keeps a commit made after the host saved its state from
            // throwing. Pending transactions then run at once, so the added pages get their views
            // right away.
            currentTransaction.commitAllowingStateLoss();
            currentTransaction = null;
            try {
                fragmentManager.executePendingTransactions();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A view belongs to the fragment whose root view it is.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        // No adapter state is saved, so restoreState has nothing to read.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    public void addDelegates(List<TabSpec> newDelegates) {
        if (newDelegates == null) {
            // A null list is rejected with an exception; an empty list only notifies.
            throw new RuntimeException("delegates should not be null for setFragments()");
        }

        int base = delegates.size();
        // Args are keyed from the current size: with two tabs, adding three stores args at 2, 3
        // and 4.
        for (int i = base, size = base + newDelegates.size(); i < size; i++) {
            TabSpec spec = newDelegates.get(i - base);
            itemArgs.put(i, spec.getArgs());
        }

        delegates.addAll(newDelegates);
        notifyDataSetChanged();
    }

    public Fragment getFragment(int position) {
        // Null for positions that are not currently instantiated.
        return mFragments.get(position);
    }

    public void destroy() {
        // Only drops the primary reference; the maps keep their entries.
        primaryFragment = null;
    }

    @Override
    public int getCount() {
        return delegates.size();
    }

    @Override
    public PagerSlidingTabStrip.Tab getTab(int position) {
        // Null for an empty list or an out-of-range position.
        if (delegates.isEmpty()) return null;
        if (position >= 0 && position < delegates.size()) {
            return delegates.get(position).getTab();
        }
        return null;
    }

    @Override
    public PagerSlidingTabStrip.Tab findTabById(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        for (TabSpec spec : delegates) {
            if (spec != null && spec.getTab() != null) {
                if (id.equals(spec.getTab().getId())) {
                    return spec.getTab();
                }
            }
        }
        return null;
    }

    @Override
    public String getTabId(int position) {
        PagerSlidingTabStrip.Tab tab = getTab(position);
        // Never null: a missing tab or id gives an empty string.
        return tab != null && tab.getId() != null ? tab.getId() : "";
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager treat every page as removed on each notifyDataSetChanged,
        // so all pages pass through destroyItem and are created again.
        return POSITION_NONE;
    }
}
