/*
 * Tab adapter for BaseHomeFragment that reports every page as no longer present, so
 * notifyDataSetChanged makes ViewPager destroy and rebuild all pages.
 */
package app.channel.list;

import android.content.Context;

import app.base.BaseFragment;
import app.ui.pager.TabFragmentAdapter;

import androidx.annotation.NonNull;

public class HomePagerAdapter extends TabFragmentAdapter {
    public HomePagerAdapter(Context context, BaseFragment fragment) {
        super(context, fragment);
    }

    // POSITION_NONE
    @Override
    public int getItemPosition(@NonNull Object object) {
        return -2;
    }
}
