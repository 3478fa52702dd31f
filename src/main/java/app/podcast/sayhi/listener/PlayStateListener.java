/*
 * Player state listener that shows the fragment's playing animation in place of its play icon
 * while the player reports playback of this fragment's target id, and swaps back for any other
 * state or id.
 */
package app.podcast.sayhi.listener;

import android.text.TextUtils;
import android.view.View;

import com.kuaishou.athena.business.podcast.SayHiRecordFragment;

import app.audio.player.OtherAudioPlayManager;

public class PlayStateListener implements OtherAudioPlayManager.StateListener {
    public final PlayClickListener listener;
    public PlayStateListener(PlayClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void onStateChanged(boolean isPlaying, String playId) {
        // playId is compared with the target id that PlayClickListener passed to play, so playback
        // of some other id shows the idle icon here.
        if (isPlaying && TextUtils.equals(playId, SayHiRecordFragment.getTargetId(listener.fragment))){
            listener.fragment.playingView.setVisibility(View.VISIBLE);
            listener.fragment.playView.setVisibility(View.GONE);
        } else {
            listener.fragment.playingView.setVisibility(View.GONE);
            listener.fragment.playView.setVisibility(View.VISIBLE);
        }
    }
}
