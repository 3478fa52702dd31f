/*
 * Audio player listener that keeps the player detail fragment bound to the current task and hides
 * its loading view when a cover change arrives. suppressNextLoad links the two callbacks: an item
 * change shows the loading view and binds the new task itself, so the next cover change only hides
 * the view. Example: the item changes to B, the flag becomes true and B is bound. When the cover
 * then arrives, the flag is cleared and there is no second bind.
 */
package app.player.detail;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.kuaishou.athena.business.play.PlayerDetailFragment;

import app.audio.player.AudioPlayManager;
import app.audio.player.AudioTask;
import app.player.callback.AudioPlayerListener;

public class PlayerDetailStateListener extends AudioPlayerListener {
    public final PlayerDetailFragment fragment;
    public boolean suppressNextLoad = false;

    public PlayerDetailStateListener(PlayerDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChanged(AudioTask oldInfo, AudioTask newInfo) {
        if (newInfo != null) {
            suppressNextLoad = true;
            fragment.loadingContainer.setVisibility(View.VISIBLE);
            PlayerDetailFragment.bindTask(fragment, newInfo, fragment.getView());
        } else {
            // A null new item rebinds whatever task the play manager currently holds.
            PlayerDetailFragment.bindTask(fragment, AudioPlayManager.getInstance().currentTask, fragment.getView());
        }
    }

    @Override
    public void onCoverChanged(Uri url) {
        fragment.loadingContainer.setVisibility(View.GONE);
        if (suppressNextLoad) {
            suppressNextLoad = false;
        } else if (url != null && PlayerDetailFragment.getBoundTask(fragment) != null && !TextUtils.equals(url.toString(), PlayerDetailFragment.getBoundTask(fragment).playInfo.url)) {
            PlayerDetailFragment.bindTask(fragment, AudioPlayManager.getInstance().currentTask, fragment.getView());
        }
    }
}
