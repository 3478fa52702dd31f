/*
 * Handles a click on the empty-result tip: sends a NO_RESULT task event and opens the podcast
 * suggestion panel prefilled with the current search text.
 */
package app.podcast.supplement;

import android.os.Bundle;
import android.view.View;

import app.log3.TaskEvent;

public class NoResultClickListener implements View.OnClickListener {
    public final SearchResultListFragment fragment;

    public NoResultClickListener(SearchResultListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TaskEvent.sendTask("NO_RESULT");
        // The panel is created on the first click and then reused, so later clicks replace its
        // arguments with the latest search text before showing it again.
        if (fragment.getSupplementPanel() == null) {
            fragment.setSupplementPanel(new PodcastSupplementFragment());
        }
        Bundle bundle = new Bundle();
        bundle.putString(PodcastSupplementFragment.DEFAULT_TEXT_KEY,
                fragment.getSearchText());
        fragment.getSupplementPanel().setArguments(bundle);
        fragment.getSupplementPanel().showSafely(fragment.getChildFragmentManager());
    }
}
