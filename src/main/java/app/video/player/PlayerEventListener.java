package app.video.player;

import android.view.View;

import com.kuaishou.athena.utils.ToastUtil;
import com.kuaishou.athena.video.event.PlayStateEvent;
import com.kuaishou.athena.video.presenter.VideoMediaPlayerPresenter;
import com.kwai.video.ksvodplayerkit.CacheReceipt;

import e.b.D;
import e.b.H;

import app.log2.SpaceShipLog;
import app.detail.player.PlayerCallbackDispatcher;
import app.detail.player.DetailVideoPlayModule;

/**
 * Maps player callbacks onto the presenter's progress bar and play-state stream; cache, buffering
 * and size callbacks go to PlayerCallbackDispatcher.
 */
public class PlayerEventListener implements DetailVideoPlayModule.VideoPlayListener {
    public final VideoMediaPlayerPresenter owner;

    public PlayerEventListener(final VideoMediaPlayerPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int what, int extra) {
        this.owner.mProgressBar.setVisibility(View.GONE);
        ToastUtil.showToast("播放出错");
    }

    @Override
    public void onEvent(int what, int extra) {
        SpaceShipLog.d("VideoMediaPlayerPresenter", "onEvent  what  " + what + "  extra  " + extra);
        // Events that arrive after the activity is gone or finishing are dropped, so no views are
        // touched on a screen that is closing.
        if (this.owner.getActivity() != null && !this.owner.getActivity().isFinishing()) {
            switch (what) {
                case 2:
                    // Event 2 marks playback as ended; the close button reports this flag.
                    VideoMediaPlayerPresenter.setPlayEnd(this.owner, true);
                    break;
                // buffering started
                case 701:
                    this.owner.mProgressBar.setVisibility(View.VISIBLE);
                    if (this.owner.mPlayStatePublisher != null) {
                        // PAUSE is published before BUFFERING_START, so subscribers see playback
                        // stop before buffering begins.
                        this.owner.mPlayStatePublisher.onNext(PlayStateEvent.PAUSE);
                        this.owner.mPlayStatePublisher.onNext(PlayStateEvent.BUFFERING_START);
                    }
                    break;
                // buffering finished
                case 702:
                    this.owner.mProgressBar.setVisibility(View.GONE);
                    if (this.owner.mPlayStatePublisher != null) {
                        // PLAY is published before BUFFERING_END, the mirror of the
                        // buffering-start order.
                        this.owner.mPlayStatePublisher.onNext(PlayStateEvent.PLAY);
                        this.owner.mPlayStatePublisher.onNext(PlayStateEvent.BUFFERING_END);
                    }
            }
        }
    }

    @Override
    public void onPrepared() {
        // The spinner is hidden even when the module is inactive, so it never stays on screen.
        this.owner.mProgressBar.setVisibility(View.GONE);
        // Only an active module starts playing; a prepared but inactive module stays idle.
        if (this.owner.mVideoPlayModule.isActive()) {
            SpaceShipLog.d("VideoMediaPlayerPresenter", "mPlayer.onVideoPrepared -- " + this.hashCode());
            if (this.owner.mVideoPlayModule.getKwaiMediaPlayer() != null) {
                // The texture is sized from the decoder's real dimensions before playback starts,
                // so the first frames use the right layout.
                this.owner.mVideoWidth = this.owner.mVideoPlayModule.getKwaiMediaPlayer().getVideoWidth();
                this.owner.mVideoHeight = this.owner.mVideoPlayModule.getKwaiMediaPlayer().getVideoHeight();
                VideoMediaPlayerPresenter.updateTextureSize(this.owner);
            }

            this.owner.mVideoPlayModule.start();
            if (this.owner.mPlayStatePublisher != null) {
                this.owner.mPlayStatePublisher.onNext(PlayStateEvent.PLAY);
            }
        }
    }

    @Override
    public void onReleased() {
        PlayerCallbackDispatcher.onReleased(this);
    }

    @Override
    public void onCacheStart(@H CacheReceipt receipt) {

    }

    @Override
    public void onCacheProgress(@H CacheReceipt receipt) {

    }

    @D
    @Override
    public void onCacheComplete(@H CacheReceipt receipt) {
        PlayerCallbackDispatcher.onCacheComplete(this, receipt);
    }

    @D
    @Override
    public void onCacheError(@H CacheReceipt receipt) {
        PlayerCallbackDispatcher.onCacheError(this, receipt);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        PlayerCallbackDispatcher.onBufferingUpdate(this, percent);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int sarNum, int sarDen) {
        PlayerCallbackDispatcher.onVideoSizeChanged(this, width, height, sarNum, sarDen);
    }
}
