/*
 * Opens the search screen and logs the click as a SEARCH_BUTTON task; HomeFragment logs the
 * button's show event separately.
 */
package app.channel.list;

import android.view.View;

import com.kuaishou.athena.business.search.SearchActivity;

import app.log3.TaskEvent;

public class SearchClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public SearchClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SearchActivity.start(this.fragment.getActivity());
        TaskEvent.sendTask("SEARCH_BUTTON");
    }
}
