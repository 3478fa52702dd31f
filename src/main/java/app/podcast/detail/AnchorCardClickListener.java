/*
 * Reacts to a tap on a host's anchor card in the adapter list. It logs an ANCHOR_CARD event
 * carrying the click area, the card position and whether the host has a voice recording, then
 * opens that host's user detail page through the adapter's presenter.
 */
package app.podcast.detail;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.podcast.presenter.HomeDetaiPodcastHostPresenter;
import com.kuaishou.athena.business.user.UserDetailActivity;

import app.CollectionUtils;
import app.helper.StringUtils2;
import app.log3.TaskEvent;
import app.podcast.host.PodcastHost;

public class AnchorCardClickListener implements View.OnClickListener {
    public final HomeDetaiPodcastHostPresenter.HostAdapter adapter;
    public final PodcastHost item;

    /**
     * Adapter position captured when the listener is built. It is sent unchanged as pos.
     */
    public final int position;

    public AnchorCardClickListener(HomeDetaiPodcastHostPresenter.HostAdapter adapter, int position, PodcastHost item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = StringUtils2.bundleOf("click_area", "anchor");
        bundle.putInt("pos", position);
        // have_voice is 1 only when audio is non-null and its url list is non-empty. For example,
        // an audio object with an empty list gives 0, and so does a null audio.
        bundle.putInt("have_voice", (item.audio != null && !CollectionUtils.isEmpty(item.audio.urls))? 1 : 0);

        TaskEvent.sendTaskWithParams("ANCHOR_CARD", bundle);
        UserDetailActivity.start(adapter.presenter.getActivity(), item.userId, null);
    }
}
