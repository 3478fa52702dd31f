/*
 * Handles a tap on one episode card inside a playlist card. It logs a PODCAST_CARD event that
 * describes the episode, its parent playlist and its position, then opens EpisodeDetailActivity
 * for that episode with the episode's passback parameter.
 */
package app.feed.ui;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.episode.EpisodeDetailActivity;
import com.kuaishou.athena.business.recommend.presenter.FeedPlayListItemPresenter;

import app.log3.TaskEvent;
import app.podcast.model.EpisodeInfo;
import app.net.GsonHolder;

public class PodcastCardClickListener implements View.OnClickListener {
    public final FeedPlayListItemPresenter presenter;
    public final EpisodeInfo item;
    /**
     * The card's index in the playlist, captured when the listener is built and logged as "pos".
     */
    public final int position;
    public PodcastCardClickListener(FeedPlayListItemPresenter presenter, EpisodeInfo item, int position) {
        this.presenter = presenter;
        this.item = item;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        Bundle params = new Bundle();
        params.putString("passbackParam", item.passbackParam);
        params.putString("recommend_reason_type", presenter.feedItem.recoReason);
        params.putString("item_id", item.itemId);
        // item_type is always logged as 1 for these episode cards.
        params.putInt("item_type", 1);
        params.putString("name", item.title);
        params.putString("podcast_id", item.podcastItemId);
        // The tag collection is serialized to a JSON string with Gson, because the Bundle holds
        // only a string here.
        params.putString("item_tag", GsonHolder.gsonFull.toJson(item.tags));
        // The parent id comes from the presenter's playlist, so feedItem.playlist must be non-null
        // when the card is tapped.
        params.putString("parent_id", presenter.feedItem.playlist.itemId);
        params.putString("click_area", "card");
        params.putInt("pos", position);
        TaskEvent.sendTaskWithParams("PODCAST_CARD", params);
        EpisodeDetailActivity.start(presenter.getActivity(), item.itemId, item.passbackParam);
    }
}
