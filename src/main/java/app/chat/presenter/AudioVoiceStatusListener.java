package app.chat.presenter;

import com.kuaishou.athena.business.chat.presenter.AudioMsgPresenter;

import chat.audioread.db.AudioReadCache;

/**
 * Shows or hides the unread voice marker when the read status changes.
 */
public class AudioVoiceStatusListener implements AudioReadCache.Callback {
    public final AudioMsgPresenter presenter;

    public AudioVoiceStatusListener(AudioMsgPresenter audioMsgPresenter) {
        this.presenter = audioMsgPresenter;
    }

    @Override
    public void onLoaded(boolean z) {
        // True hides the marker (GONE, 8); false shows it (VISIBLE, 0).
        if (z) {
            this.presenter.mVoiceStatus.setVisibility(8);
        } else {
            this.presenter.mVoiceStatus.setVisibility(0);
        }
    }
}
