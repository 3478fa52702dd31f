/*
 * Forwards player callbacks to one NonCreateOrderAudioPresenter through its static helpers. A
 * successful source change for the presenter's own item, or a cover change while that item plays,
 * calls notifyPausedFor(true). Any other source change calls notifyPlayingFor(true), an error
 * calls notifyPlayingFor(false), and progress is only logged.
 */
package app.audio.order;

import android.net.Uri;

import com.kuaishou.athena.business.audio.order.NonCreateOrderAudioPresenter;

import app.log2.SpaceShipLog;
import app.player.callback.AudioPlayerListener;

/**
 * 音源，封面，进度 回调
 */
public class OrderAudioPlayerListener extends AudioPlayerListener {

    private final NonCreateOrderAudioPresenter presenter;

    public OrderAudioPlayerListener(NonCreateOrderAudioPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSourceChanged(boolean result, Uri uri) {
        // A failed load and a successful load of some other item both take the else branch.
        if (result && NonCreateOrderAudioPresenter.isItemCurrent(presenter)) {
            NonCreateOrderAudioPresenter.notifyPausedFor(presenter,true);
        } else {
            NonCreateOrderAudioPresenter.notifyPlayingFor(presenter,true);
        }

    }

    @Override
    public void onCoverChanged(Uri uri) {
        if (NonCreateOrderAudioPresenter.isItemPlaying(presenter)) {
            NonCreateOrderAudioPresenter.notifyPausedFor(presenter,true);
        }
    }

    @Override
    public void onError() {
        NonCreateOrderAudioPresenter.notifyPlayingFor(presenter,false);
    }

    @Override
    public void onProgress(float progress, long playedDuration, long totalDuration) {
        SpaceShipLog.d("AudioPresenter  onUpdate  " + progress);
    }
}
