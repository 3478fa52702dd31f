/*
 * Handles a tap on the add-voice button of the single host card. It logs an ADD_VOICE_BUTTON task
 * event, reads the host's first avatar URL if it can be reached, and opens the recording screen
 * with the constant 1, the presenter's episode item id and that URL.
 */
package app.podcast.detail;

import android.view.View;

import com.kuaishou.athena.business.podcast.SayHiRecordActivity;
import com.kuaishou.athena.business.podcast.presenter.HomeDetaiPodcastHostPresenter;

import app.log3.TaskEvent;
import app.podcast.host.PodcastHost;

public class AddVoiceClickListener implements View.OnClickListener {
    public final HomeDetaiPodcastHostPresenter presenter;
    public final PodcastHost item;

    public AddVoiceClickListener(HomeDetaiPodcastHostPresenter presenter, PodcastHost item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        TaskEvent.sendTask("ADD_VOICE_BUTTON");
        String url;
        try {
            // Any exception on the way to the first avatar URL falls into the catch and leaves url
            // null. This covers a null avatar, a null list or an empty list, and the recording
            // screen still opens.
            url = item.avatar.urls.get(0).mUrl;
        } catch (Exception e) {
            url = null;
        }
        SayHiRecordActivity.start(presenter.getActivity(), 1, presenter.response.itemId, url);
    }
}
