// Stand-in for com.kwai.video.player.IKwaiMediaPlayer of the Kwai player SDK (not served on any
// registry): IMediaPlayer plus the Kwai extras the app calls (cache hooks, representations, FFT,
// asynchronous release). The implementation, KwaiMediaPlayer, hands on to android.media.MediaPlayer.
package com.kwai.video.player;

import com.kwai.video.player.kwai_player.AspectAwesomeCache;

public interface IKwaiMediaPlayer extends IMediaPlayer {
    AspectAwesomeCache getAspectAwesomeCache();

    void setKwaiRepresentationListener(IKwaiRepresentationListener listener);

    void setOnFftDataCaptureListener(OnFftDataCaptureListener listener);

    void setSpeed(float speed);

    int getVideoWidth();

    int getVideoHeight();

    /** Shows the frame at the current position again, e.g. on a new surface while paused. */
    void stepFrame();

    void releaseAsync(OnPlayerReleaseListener listener);
}
