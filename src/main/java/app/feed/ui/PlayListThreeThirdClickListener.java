/*
 * Handles a tap on the third of the three playlist slots. It logs a CARD_PLAYLIST event and opens
 * PlayGroupDetailActivity for playlists.get(2).
 */
package app.feed.ui;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.playgroup.PlayGroupDetailActivity;
import com.kuaishou.athena.business.recommend.presenter.FeedPlayListThreePresenter;

import app.log3.TaskEvent;

public class PlayListThreeThirdClickListener implements View.OnClickListener {
    public final FeedPlayListThreePresenter presenter;

    public PlayListThreeThirdClickListener(FeedPlayListThreePresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onClick(View v) {
        Bundle params = new Bundle();
        // Index 2 requires at least three playlists in the list, or get throws
        // IndexOutOfBoundsException.
        params.putString("playlist_id", presenter.feedItem.playlists.get(2).itemId);
        // The type is always logged as "podcast" here, with no check of the playlist's own type.
        params.putString("playlist_type", "podcast");
        TaskEvent.sendTaskWithParams("CARD_PLAYLIST", params);
        PlayGroupDetailActivity.start(presenter.getActivity(), presenter.feedItem.playlists.get(2).itemId, presenter.feedItem.playlists.get(2).passbackParam);
    }
}
