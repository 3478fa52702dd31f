/*
 * Click listener that asks its home detail fragment to refresh through the fragment's static
 * refresh helper, whatever view it is set on.
 */
package app.podcast.sayhi.listener;

import android.view.View;

import com.kuaishou.athena.business.podcast.HomeDetailFragment;

public class HomeDetailClickListener implements View.OnClickListener {

    public final HomeDetailFragment fragment;

    public HomeDetailClickListener(HomeDetailFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        HomeDetailFragment.refresh(fragment);
    }
}
