/*
 * Pager adapter that reads its pages from the main activity's fragment list on every call. That
 * list alone decides the count, the items, the titles and whether an existing page survives a data
 * change.
 */
package app.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.kuaishou.athena.MainActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.base.BaseFragment;

public class MainPagerAdapter extends FragmentStatePagerAdapter {
    public final MainActivity mainActivity;

    @Override
    public int getItemPosition(@NonNull Object object) {
        // A fragment missing from the list gets POSITION_NONE (-2), so the pager removes it after
        // notifyDataSetChanged; a fragment still present gets POSITION_UNCHANGED (-1).
        return (MainActivity.getFragments(mainActivity) == null || !MainActivity.getFragments(mainActivity).contains(object)) ? -2 : -1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Out-of-range positions give an empty title; for example, with 3 fragments, position 3
        // returns "".
        return (position < 0 || position >= MainActivity.getFragments(mainActivity).size()) ? "" : ((BaseFragment) MainActivity.getFragments(mainActivity).get(position)).getTitle();
    }

    @Override
    public int getCount() {
        return MainActivity.getFragments(mainActivity).size();
    }

    @Override
    public Fragment getItem(int position) {
        return MainActivity.getFragments(mainActivity).get(position);
    }

    public MainPagerAdapter(MainActivity mainActivity, FragmentManager fragmentManager) {
        // Behavior flag 0 keeps the older setUserVisibleHint mode instead of resuming only the
        // current page.
        super(fragmentManager, 0);
        this.mainActivity = mainActivity;
    }
}
