/*
 * Creates and owns the MediaSessionCompat that receives media buttons and transport controls, plus
 * the PlayPauseButtonHelper that MediaSessionCallback consults for each button press. init must
 * run before getSession or the handler is used, since both fields stay null until then. onDestroy
 * releases the session.
 */
package app.playback.notification;

import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.session.MediaButtonReceiver;

public class MediaSessionManager {
    public MediaSessionCompat mSession;

    public PlayPauseButtonHelper mediaButtonHandler;

    public MediaSessionCompat getSession() {
        return mSession;
    }

    public void init(Context mContext) {
        // Directs the session's media-button intents to the androidx MediaButtonReceiver in this
        // package.
        ComponentName mediaButtonReceiver = new ComponentName(mContext.getPackageName(), MediaButtonReceiver.class.getName());
        mSession = new MediaSessionCompat(mContext, mContext.getPackageName(), mediaButtonReceiver, null);
        mSession.setActive(true);

        // Starts the session paused at position 0 with speed 1.0. It advertises play, pause,
        // previous and next so controllers offer those buttons.
        PlaybackStateCompat mPlaybackState = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                        | PlaybackStateCompat.ACTION_SKIP_TO_NEXT)
                .setState(PlaybackStateCompat.STATE_PAUSED, 0, 1.0f)
                .build();

        mSession.setPlaybackState(mPlaybackState);

        // Asks for both media buttons and transport controls to be routed to this session.
        mSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        mSession.setPlaybackToLocal(AudioManager.STREAM_MUSIC);
        mSession.setCallback(new MediaSessionCallback(this));

        // The helper gets a TapGestureListener, so one, two and three presses map to play/pause,
        // resume and playPrevious.
        mediaButtonHandler = new PlayPauseButtonHelper(new TapGestureListener(this));
    }

    public void onDestroy() {
        // Skips release when init never ran.
        if (mSession != null)
            mSession.release();
    }

    public static PlayPauseButtonHelper getMediaButtonHandler(MediaSessionManager mediaSessionManager) {
        return mediaSessionManager.mediaButtonHandler;
    }
}
