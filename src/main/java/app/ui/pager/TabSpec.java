/*
 * Describes one pager page: its tab, the fragment class to build, the initial args and an optional
 * id. TabFragmentAdapter stores the args reference in its per-position map when the spec is added.
 * It calls bindFragment each time the page's fragment is created or reused from its cache.
 */
package app.ui.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.kuaishou.athena.widget.PagerSlidingTabStrip;

public class TabSpec<T extends Fragment> {

    public String mId;

    public PagerSlidingTabStrip.Tab tab;

    public Class<T> fragmentClass;

    public Bundle mArgs;

    public int mIndex = -1;

    public TabSpec(PagerSlidingTabStrip.Tab tab, Class<T> fragmentCalss, Bundle args) {
        this.tab = tab;
        this.fragmentClass = fragmentCalss;
        mArgs = args;
    }

    public TabSpec(PagerSlidingTabStrip.Tab tab, Class<T> fragmentCalss, Bundle args, String id) {
        this.tab = tab;
        this.fragmentClass = fragmentCalss;
        mArgs = args;
        mId = id;
    }

    public void setArgs(Bundle args) {
        mArgs = args;
    }

    public Class<T> getFragmentClass() {
        return fragmentClass;
    }

    public PagerSlidingTabStrip.Tab getTab() {
        return tab;
    }

    public Bundle getArgs() {
        return mArgs;
    }

    public String getId() {
        return mId;
    }

    public int getIndex() {
        return mIndex;
    }

    /**
     * Empty hook for subclasses; index is the page position.
     */
    public void bindFragment(int index, T fragment) {

    }
}
