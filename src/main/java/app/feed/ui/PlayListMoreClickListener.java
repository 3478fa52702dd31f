/*
 * Handles a tap on the more button of a playlist card. It logs a CARD_PLAYLIST event with
 * click_area "more_button", the playlist name and the id, then opens PlayGroupDetailActivity with
 * the playlist's id and passback parameter.
 */
package app.feed.ui;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.playgroup.PlayGroupDetailActivity;
import com.kuaishou.athena.business.recommend.presenter.FeedPlayListItemPresenter;

import app.log3.TaskEvent;

public class PlayListMoreClickListener implements View.OnClickListener {
    public final FeedPlayListItemPresenter presenter;

    public PlayListMoreClickListener(FeedPlayListItemPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onClick(View v) {
        Bundle params = new Bundle();
        params.putString("name", presenter.feedItem.playlist.title);
        params.putString("playlist_id", presenter.feedItem.playlist.itemId);
        params.putString("click_area", "more_button");
        // Only types 2 ("user") and 1 ("podcast") are labelled. For any other type the event has
        // no playlist_type.
        if (presenter.feedItem.playlist.playlistType == 2) {
            params.putString("playlist_type", "user");
        } else  if (presenter.feedItem.playlist.playlistType == 1) {
            params.putString("playlist_type", "podcast");
        }
        TaskEvent.sendTaskWithParams("CARD_PLAYLIST", params);
        // This reads the same playlist as the logging above, so the event and the opened screen
        // refer to one playlist.
        PlayGroupDetailActivity.start(presenter.getActivity(), presenter.feedItem.playlist.itemId, presenter.feedItem.playlist.passbackParam);
    }
}
