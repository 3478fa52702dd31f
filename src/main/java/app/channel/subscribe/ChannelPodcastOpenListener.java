/*
 * Click handler that opens a podcaster's home screen from a channel detail row: it reads itemId
 * and passbackParam from the presenter's subscribeItem at click time, logs both under
 * PODCAST_CARD_CHANNEL_DETAIL, then passes the same two values to PodCasterHomeActivity.start.
 */
package app.channel.subscribe;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.channel.presenter.ChannelDetailPodcastPresenter;
import com.kuaishou.athena.business.podcast.PodCasterHomeActivity;

import app.log3.TaskEvent;

public class ChannelPodcastOpenListener implements View.OnClickListener{
    public final ChannelDetailPodcastPresenter presenter;

    public ChannelPodcastOpenListener(ChannelDetailPodcastPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // subscribeItem must already be injected, since each read dereferences it.
        bundle.putString("passbackParam", presenter.subscribeItem.passbackParam);
        bundle.putString("podcast_id", presenter.subscribeItem.itemId);
        TaskEvent.sendTaskWithParams("PODCAST_CARD_CHANNEL_DETAIL",bundle);
        PodCasterHomeActivity.start(presenter.getActivity(), presenter.subscribeItem.itemId, presenter.subscribeItem.passbackParam);
    }
}
