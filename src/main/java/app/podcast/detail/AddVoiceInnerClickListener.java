/*
 * Handles the add-voice button for a host inside the adapter's list. It logs ADD_VOICE_BUTTON,
 * reads the host's first avatar URL when reachable, and starts the recording screen through the
 * adapter's presenter. The call passes the constant 1 and that presenter's item id.
 */
package app.podcast.detail;

import android.view.View;

import com.kuaishou.athena.business.podcast.SayHiRecordActivity;
import com.kuaishou.athena.business.podcast.presenter.HomeDetaiPodcastHostPresenter;

import app.log3.TaskEvent;
import app.podcast.host.PodcastHost;

public class AddVoiceInnerClickListener implements View.OnClickListener {
    public final HomeDetaiPodcastHostPresenter.HostAdapter adapter;
    public final PodcastHost item;

    public AddVoiceInnerClickListener(HomeDetaiPodcastHostPresenter.HostAdapter adapter, PodcastHost item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        TaskEvent.sendTask("ADD_VOICE_BUTTON");
        String url;
        try {
            // A missing avatar, a missing url list or an empty list each end in the catch. The
            // screen is then launched with a null url instead of the click failing.
            url = item.avatar.urls.get(0).mUrl;
        } catch (Exception e) {
            url = null;
        }
        SayHiRecordActivity.start(adapter.presenter.getActivity(), 1, adapter.presenter.response.itemId, url);
    }
}
