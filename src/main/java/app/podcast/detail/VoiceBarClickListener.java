/*
 * Handles a tap on a host's voice bubble in the list. It logs a VOICE_BAR_BUTTON event, then hands
 * the host's first audio URL to the shared player under the key itemId_userId.
 */
package app.podcast.detail;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.podcast.presenter.HomeDetaiPodcastHostPresenter;

import app.audio.player.OtherAudioPlayManager;
import app.log3.TaskEvent;
import app.podcast.host.PodcastHost;

public class VoiceBarClickListener implements View.OnClickListener {
    public final HomeDetaiPodcastHostPresenter.HostAdapter adapter;
    public final PodcastHost item;

    public VoiceBarClickListener(HomeDetaiPodcastHostPresenter.HostAdapter adapter, PodcastHost item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", item.userId);
        bundle.putString("click_area", "voice_bubble");
        // play_type is decided before play is called. If the player is already playing this key,
        // the tap is logged as pause; otherwise it is logged as play.
        bundle.putString("play_type", OtherAudioPlayManager.getInstance().isPlayingItem(adapter.presenter.response.itemId + "_" + item.userId)? "pause" : "play");

        TaskEvent.sendTaskWithParams("VOICE_BAR_BUTTON", bundle);
        // The key passed here is the one InnerPlayStateListener compares, so that row's icons
        // follow the resulting player state. audio.urls.get(0) requires at least one audio url.
        OtherAudioPlayManager.getInstance().play(item.audio.urls.get(0).mUrl,
                adapter.presenter.response.itemId + "_" + item.userId);
    }
}
