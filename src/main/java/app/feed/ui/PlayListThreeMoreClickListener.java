/*
 * Handles a tap on the more control of the three-playlist card. It opens PlayGroupListActivity
 * from the presenter's activity, without logging an event or reading any feed data.
 */
package app.feed.ui;

import android.view.View;

import com.kuaishou.athena.business.playgroup.PlayGroupListActivity;
import com.kuaishou.athena.business.recommend.presenter.FeedPlayListThreePresenter;

public class PlayListThreeMoreClickListener implements View.OnClickListener {
    public final FeedPlayListThreePresenter presenter;

    public PlayListThreeMoreClickListener(FeedPlayListThreePresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onClick(View v) {
        PlayGroupListActivity.start(presenter.getActivity());
    }
}
