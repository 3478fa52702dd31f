/*
 * State-saving pager adapter whose pages are the container fragment's fragment list, read live on
 * every call, so changing that list and notifying the adapter changes the pages.
 */
package app.player.playlist;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.kuaishou.athena.business.play.playlist.PlayListContainerFragment;

import app.base.BaseFragment;

import androidx.fragment.app.FragmentStatePagerAdapter;

public class PlayListPagerAdapter extends FragmentStatePagerAdapter {
    public final PlayListContainerFragment containerFragment;

    public PlayListPagerAdapter(PlayListContainerFragment fragment, FragmentManager fm) {
        // Behaviour 0 is the library's BEHAVIOR_SET_USER_VISIBLE_HINT mode.
        super(fm, 0);
        this.containerFragment = fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // -1 keeps the page where it is, -2 makes the pager drop it
        if (PlayListContainerFragment.getFragments(containerFragment) != null && PlayListContainerFragment.getFragments(containerFragment).contains(object)) {
            return -1;
        }
        return -2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Out-of-range positions get an empty title instead of an exception.
        if (position < 0 || position >= PlayListContainerFragment.getFragments(containerFragment).size()) {
            return "";
        }
        // Every page must be a BaseFragment for this cast to succeed.
        return ((BaseFragment) PlayListContainerFragment.getFragments(containerFragment).get(position)).getTitle();
    }

    @Override
    public int getCount() {
        // The list must be non-null here; getItemPosition is the only method that tolerates null.
        return PlayListContainerFragment.getFragments(containerFragment).size();
    }

    @Override
    public Fragment getItem(int position) {
        return PlayListContainerFragment.getFragments(containerFragment).get(position);
    }

}
