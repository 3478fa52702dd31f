/*
 * Bridges playback callbacks from a DetailVideoPlayModule to the VideoMediaPlayerPresenter that
 * owns this listener. Error and buffering events toggle the presenter's progress bar. Buffering
 * and prepare events are republished as PlayStateEvent values on playStateSubject when one has
 * been injected. On prepare, it copies the decoded video size into the presenter, resizes the
 * texture and starts playback. Cache completion, cache errors, buffering percent and size changes
 * go to PlayerCallbackDispatcher; the remaining callbacks do nothing.
 */
package app.video.player;

import android.view.View;

import com.kuaishou.athena.utils.ToastUtil;
import com.kuaishou.athena.video.event.PlayStateEvent;
import com.kuaishou.athena.video.presenter.VideoMediaPlayerPresenter;
import com.kwai.video.ksvodplayerkit.CacheReceipt;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import app.log2.SpaceShipLog;
import app.detail.player.PlayerCallbackDispatcher;
import app.detail.player.DetailVideoPlayModule;

public class PlayerEventListener implements DetailVideoPlayModule.VideoPlayListener {
    public final VideoMediaPlayerPresenter owner;

    public PlayerEventListener(final VideoMediaPlayerPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int what, int extra) {
        this.owner.mProgressBar.setVisibility(View.GONE);
        // An error only hides the spinner and shows a toast; playback state and playStateSubject
        // are left untouched.
        ToastUtil.showToast("播放出错");
    }

    @Override
    public void onEvent(int what, int extra) {
        SpaceShipLog.d("VideoMediaPlayerPresenter", "onEvent  what  " + what + "  extra  " + extra);
        // Events that arrive after the activity is gone or finishing are dropped, since the
        // handlers below touch views.
        if (this.owner.getActivity() != null && !this.owner.getActivity().isFinishing()) {
            switch (what) {
                case 2:
                    // A what value of 2 marks playback as ended, which CloseClickListener later
                    // reports in its CLOSE event.
                    VideoMediaPlayerPresenter.setPlayEnd(this.owner, true);
                    break;
                // buffering started
                case 701:
                    this.owner.mProgressBar.setVisibility(View.VISIBLE);
                    if (this.owner.playStateSubject != null) {
                        // PAUSE is published before BUFFERING_START so subscribers see the pause
                        // first; the 702 branch mirrors this with PLAY before BUFFERING_END.
                        this.owner.playStateSubject.onNext(PlayStateEvent.PAUSE);
                        this.owner.playStateSubject.onNext(PlayStateEvent.BUFFERING_START);
                    }
                    break;
                // buffering finished
                case 702:
                    this.owner.mProgressBar.setVisibility(View.GONE);
                    if (this.owner.playStateSubject != null) {
                        this.owner.playStateSubject.onNext(PlayStateEvent.PLAY);
                        this.owner.playStateSubject.onNext(PlayStateEvent.BUFFERING_END);
                    }
            }
        }
    }

    @Override
    public void onPrepared() {
        // The spinner is hidden before the check below, so it never stays on screen.
        this.owner.mProgressBar.setVisibility(View.GONE);
        // The module is already PREPARED when it calls this, so the preview starts as soon as it
        // is prepared.
        if (this.owner.mediaPlayer.isPrepared()) {
            SpaceShipLog.d("VideoMediaPlayerPresenter", "mPlayer.onVideoPrepared -- " + this.hashCode());
            if (this.owner.mediaPlayer.getKwaiMediaPlayer() != null) {
                // The video size comes from the underlying player only when one exists; otherwise
                // the width and height injected by PresenterStateBinder stay in effect.
                this.owner.mVideoWidth = this.owner.mediaPlayer.getKwaiMediaPlayer().getVideoWidth();
                this.owner.mVideoHeight = this.owner.mediaPlayer.getKwaiMediaPlayer().getVideoHeight();
                VideoMediaPlayerPresenter.updateTextureSize(this.owner);
            }

            // Playback starts even when the underlying player is missing; in that case only the
            // size update is skipped.
            this.owner.mediaPlayer.start();
            if (this.owner.playStateSubject != null) {
                this.owner.playStateSubject.onNext(PlayStateEvent.PLAY);
            }
        }
    }

    @Override
    public void onReleased() {
    }

    @Override
    public void onCacheStart(@Nullable CacheReceipt receipt) {

    }

    @Override
    public void onCacheProgress(@Nullable CacheReceipt receipt) {

    }

    @MainThread
    @Override
    public void onCacheComplete(@Nullable CacheReceipt receipt) {
        // Cache completion and cache errors are handed to the dispatcher with this listener as the
        // source.
        PlayerCallbackDispatcher.dispatchCompleted(this, receipt);
    }

    @MainThread
    @Override
    public void onCacheError(@Nullable CacheReceipt receipt) {
        PlayerCallbackDispatcher.dispatchFailed(this, receipt);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // Buffering is reported as a percent out of a fixed total of 100.
        PlayerCallbackDispatcher.notifyBufferUpdate(this, percent, 100);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int sarNum, int sarDen) {
        // Only width and height are forwarded; the sample aspect ratio arguments are dropped.
        PlayerCallbackDispatcher.notifySizeChanged(this, width, height);
    }
}
