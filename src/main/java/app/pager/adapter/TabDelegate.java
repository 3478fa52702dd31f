/*
 * Describes one pager tab: its tab-strip Tab, the fragment class TabFragmentAdapter instantiates
 * for it, and the argument Bundle that the adapter copies into its per-position arguments when the
 * delegate is appended. The adapter calls bindFragment each time instantiateItem returns a
 * fragment for the delegate's position, whether that fragment is reused or new.
 */
package app.pager.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.kuaishou.athena.widget.PagerSlidingTabStrip;

public class TabDelegate<T extends Fragment> {

    public PagerSlidingTabStrip.Tab tab;
    public Class<T> fragmentClass;
    public Bundle mArgs;

    public TabDelegate() {
    }

    public void setArgs(Bundle args) {
        mArgs = args;
    }

    public Class<T> getFragmentClass() {
        return fragmentClass;
    }

    public PagerSlidingTabStrip.Tab getTab() {
        return this.tab;
    }

    public void setTab(PagerSlidingTabStrip.Tab tab) {
        this.tab = tab;
    }

    public Bundle getArgs() {
        return mArgs;
    }

    public TabDelegate(PagerSlidingTabStrip.Tab tab, Class<T> fragmentClass, Bundle args) {
        this.tab = tab;
        this.fragmentClass = fragmentClass;
        this.mArgs = args;
    }

    // Hook for subclasses; does nothing by default.
    public void bindFragment(int position, T fragment) {

    }
}
