/*
 * Callback that shows or hides an AudioMsgPresenter's voice status marker once AudioReadCache
 * reports whether the audio was read.
 */
package app.chat.presenter;

import android.view.View;

import com.kuaishou.athena.business.chat.presenter.AudioMsgPresenter;

import chat.audioread.db.AudioReadCache;

public class AudioVoiceStatusListener implements AudioReadCache.Callback {
    public final AudioMsgPresenter presenter;

    public AudioVoiceStatusListener(AudioMsgPresenter audioMsgPresenter) {
        this.presenter = audioMsgPresenter;
    }

    @Override
    public void onLoaded(boolean read) {
        // True hides the marker; false shows it.
        if (read) {
            // GONE also frees the marker's layout space. mVoiceStatus must still be bound here,
            // since AudioMsgViewBinder.unbind sets it to null.
            this.presenter.mVoiceStatus.setVisibility(View.GONE);
        } else {
            this.presenter.mVoiceStatus.setVisibility(View.VISIBLE);
        }
    }
}
