/*
 * Logs a REPEAT_RECORD task and reopens the recording screen for a host in the adapter list. It
 * passes the constant 2 where the add-voice buttons pass 1, along with the adapter presenter's
 * item id and the host's avatar URL.
 */
package app.podcast.detail;

import android.view.View;

import com.kuaishou.athena.business.podcast.SayHiRecordActivity;
import com.kuaishou.athena.business.podcast.presenter.HomeDetaiPodcastHostPresenter;

import app.log3.TaskEvent;
import app.podcast.host.PodcastHost;

public class RepeatRecordClickListener implements View.OnClickListener {
    public final HomeDetaiPodcastHostPresenter.HostAdapter adapter;
    public final PodcastHost item;

    public RepeatRecordClickListener(HomeDetaiPodcastHostPresenter.HostAdapter adapter, PodcastHost item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        TaskEvent.sendTask("REPEAT_RECORD");
        String url;
        try {
            // Any exception while reading the first avatar url yields null. A host without an
            // avatar still reaches the recording screen.
            url = item.avatar.urls.get(0).mUrl;
        } catch (Exception e) {
            url = null;
        }
        SayHiRecordActivity.start(adapter.presenter.getActivity(), 2, adapter.presenter.response.itemId, url);
    }
}
