/*
 * Logs a SEARCH page view each time the search pager selects a tab, passing the tab's name and the
 * submitted keyword in a bundle; scroll progress and scroll state changes are ignored.
 */
package app.search.presenter;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.kuaishou.athena.business.search.presenter.SearchMainPresenter;

import app.log3.PageTracker;

public class SearchTabPageListener implements ViewPager.OnPageChangeListener {

    public final com.kuaishou.athena.business.search.presenter.SearchMainPresenter presenter;

    public SearchTabPageListener(com.kuaishou.athena.business.search.presenter.SearchMainPresenter presenter) {

        this.presenter = presenter;
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override public void onPageSelected(int position) {

        Bundle bundle = new Bundle();
        // Both values come from static accessors on SearchMainPresenter called with this
        // presenter; the tab name is looked up from the selected position.
        bundle.putString("tab_name", com.kuaishou.athena.business.search.presenter.SearchMainPresenter.callTabNameOf(presenter, position));
        bundle.putString("search_key", com.kuaishou.athena.business.search.presenter.SearchMainPresenter.getSubmittedKeyword(presenter));
        PageTracker.trackPage("SEARCH", bundle);
    }

    @Override public void onPageScrollStateChanged(int state) {

    }
}
