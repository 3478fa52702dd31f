/*
 * Toggles the stored playlist play order on each tap and applies the new value to the player's
 * looping flag, the saved preference and the fragment's order label, then logs it.
 */
package app.player.playlist;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.play.playlist.PlayListFragment;

import app.audio.player.AudioPlayManager;
import app.log3.TaskEvent;
import app.main.AppPrefs;

public class SortClickListener implements View.OnClickListener {
    public final PlayListFragment playListFragment;

    public SortClickListener(PlayListFragment playListFragment) {
        this.playListFragment = playListFragment;
    }

    @Override
    public void onClick(View v) {
        boolean test = AppPrefs.getPlaylistPlayOrder();
        AudioPlayManager.getInstance().setLooping(!test);
        AppPrefs.setPlaylistPlayOrder(!test);
        PlayListFragment.applyOrderLabel(playListFragment, !test);
        Bundle bundle = new Bundle();
        // A new value of true logs sort and false logs reverse; e.g. a stored false flips to true
        // and sends sort.
        bundle.putString("type", !test ? "sort" : "reverse");
        TaskEvent.sendTaskWithParams("SORT_BUTTON", bundle);
    }
}
