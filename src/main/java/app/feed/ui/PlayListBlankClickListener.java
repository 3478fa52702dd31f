/*
 * Handles a tap on the blank area of a playlist card. It logs a CARD_PLAYLIST event with the
 * playlist name, the id and click_area "blank", then opens PlayGroupDetailActivity for that
 * playlist.
 */
package app.feed.ui;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.playgroup.PlayGroupDetailActivity;
import com.kuaishou.athena.business.recommend.presenter.FeedPlayListItemPresenter;

import app.log3.TaskEvent;

public class PlayListBlankClickListener implements View.OnClickListener {
    public final FeedPlayListItemPresenter presenter;

    public PlayListBlankClickListener(FeedPlayListItemPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onClick(View v) {
        Bundle params = new Bundle();
        params.putString("name", presenter.feedItem.playlist.title);
        params.putString("playlist_id", presenter.feedItem.playlist.itemId);
        params.putString("click_area", "blank");
        // playlistType 2 is logged as "user" and 1 as "podcast". Any other value leaves
        // playlist_type out of the event.
        if (presenter.feedItem.playlist.playlistType == 2) {
            params.putString("playlist_type", "user");
        } else  if (presenter.feedItem.playlist.playlistType == 1) {
            params.putString("playlist_type", "podcast");
        }
        TaskEvent.sendTaskWithParams("CARD_PLAYLIST", params);
        // The event is sent before the activity starts. presenter.feedItem and its playlist must
        // be non-null here, as they were at the top of the method.
        PlayGroupDetailActivity.start(presenter.getActivity(), presenter.feedItem.playlist.itemId, presenter.feedItem.playlist.passbackParam);
    }
}
