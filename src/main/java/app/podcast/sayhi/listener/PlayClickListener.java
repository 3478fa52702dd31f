/*
 * Click handler that plays the recorded clip through the shared audio player, keyed by the
 * fragment's target id. On first use it registers one state listener so the play icons follow
 * playback.
 */
package app.podcast.sayhi.listener;

import android.text.TextUtils;
import android.view.View;

import com.kuaishou.athena.business.podcast.SayHiRecordFragment;

import app.audio.player.OtherAudioPlayManager;

public class PlayClickListener implements View.OnClickListener {
    public final SayHiRecordFragment fragment;

    public PlayClickListener(SayHiRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens until a finished recording has stored its path.
        if(!TextUtils.isEmpty(SayHiRecordFragment.getRecordPath(fragment))) {
            // The null check keeps the state listener from being created and added again on later
            // clicks.
            if (SayHiRecordFragment.getPlayListener(fragment) == null) {
                SayHiRecordFragment.setPlayListener(fragment, new PlayStateListener(this));
                OtherAudioPlayManager.getInstance().addListener(SayHiRecordFragment.getPlayListener(fragment));
            }
            OtherAudioPlayManager.getInstance().play(SayHiRecordFragment.getRecordPath(fragment), SayHiRecordFragment.getTargetId(fragment));
        }
    }
}
