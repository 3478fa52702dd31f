/*
 * Click handler that opens the episode detail screen for the task's item with its passback
 * parameter, but only once the fragment holds episode info.
 */
package app.player.detail;

import android.view.View;

import com.kuaishou.athena.business.episode.EpisodeDetailActivity;
import com.kuaishou.athena.business.play.PlayerDetailFragment;

import app.audio.player.AudioTask;

public class EpisodeOpenClickListener implements View.OnClickListener {
    public final PlayerDetailFragment fragment;
    public final AudioTask task;

    public EpisodeOpenClickListener(PlayerDetailFragment fragment, AudioTask task) {
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        // Until the episode info arrives, clicks do nothing; the item id itself comes from the
        // task, not from the stored episode.
        if (PlayerDetailFragment.getEpisodeInfo(fragment) != null) {
            EpisodeDetailActivity.start(fragment.getActivity(), task.playInfo.itemId, 1, task.playInfo.passbackParam);
        }
    }
}
