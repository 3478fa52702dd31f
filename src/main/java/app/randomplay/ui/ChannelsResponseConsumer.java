/*
 * Appends one page of feed results to the presenter's adapter. It saves the response's next cursor
 * on the presenter and passes on only the episodes carried by the items.
 */
package app.randomplay.ui;

import com.kuaishou.athena.business.randomplay.presenter.RandomPlayFeedPresenter;

import app.log2.SpaceShipLog;
import app.podcast.model.EpisodeInfo;
import app.podcast.model.FeedItem;
import app.feed.page.FeedUpdateResponse;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ChannelsResponseConsumer implements Consumer<FeedUpdateResponse> {

    public final RandomPlayFeedPresenter presenter;

    public ChannelsResponseConsumer(RandomPlayFeedPresenter presenter) {this.presenter = presenter;}

    @Override
    public void accept(FeedUpdateResponse response) throws Exception {

        // With no adapter the response is logged and dropped, and the cursor stays unchanged.
        if (presenter.adapter == null) {
            SpaceShipLog.e("RandomPlayFeedPresenter", " adapter is null");
            return;
        }

        presenter.cursor = response.nextCursor;
        List<EpisodeInfo> infos = new ArrayList<>();
        for (FeedItem feedItem : response.items) {
            EpisodeInfo episodeInfo = feedItem.episode;
            // Items without an episode are skipped, so three items, one of them episode-less, add
            // two entries.
            if (episodeInfo != null) {
                infos.add(episodeInfo);
            }
        }
        presenter.adapter.addItems(infos);
    }
}
