package app.common.record.widget.drawable;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays the tracks a TrackSource hands out one after another with MediaPlayer. The state listener
 * hears when playing starts and ends; the progress listener gets the ms played over all tracks
 * every PROGRESS_INTERVAL_MS while playing.
 */
public class PlaylistAudioPlayer {
    public static final long PROGRESS_INTERVAL_MS = 50L;

    /** The tracks to play; next() returns null after the last one. */
    public interface TrackSource {
        Uri next();

        void reset();
    }

    public interface PlayStateListener {
        void onPlayStateChanged(boolean playing);
    }

    public interface ProgressListener {
        void onProgress(long progress);
    }

    public final TrackSource source;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public MediaPlayer mediaPlayer;
    public PlayStateListener listener;
    public ProgressListener progressListener;
    public boolean playing;
    /** Ms of the tracks finished in this run. */
    public long finishedDuration;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            notifyProgress();
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public PlaylistAudioPlayer(TrackSource source) {
        this.source = source;
    }

    public void setListener(PlayStateListener listener) {
        this.listener = listener;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public synchronized boolean isPlaying() {
        return playing;
    }

    /** Starts from the first track. */
    public synchronized void play() {
        stopInternal();
        source.reset();
        finishedDuration = 0;
        playing = true;
        if (listener != null) {
            listener.onPlayStateChanged(true);
        }
        if (!playNext()) {
            stop();
            return;
        }
        handler.post(progressTick);
    }

    /** Plays the next track; false when there is none (or none could be played). */
    private boolean playNext() {
        Uri uri;
        while ((uri = source.next()) != null) {
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(uri.getPath());
                player.setOnCompletionListener(mp -> onTrackCompleted(mp));
                player.prepare();
                player.start();
                mediaPlayer = player;
                return true;
            } catch (Exception e) {
                player.release();
            }
        }
        return false;
    }

    private synchronized void onTrackCompleted(MediaPlayer mp) {
        if (mp != mediaPlayer) {
            return;
        }
        try {
            finishedDuration += mp.getDuration();
        } catch (Exception ignored) {
        }
        mp.release();
        mediaPlayer = null;
        if (!playing || !playNext()) {
            stop();
        }
    }

    private void notifyProgress() {
        if (progressListener == null) {
            return;
        }
        long position = finishedDuration;
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            try {
                position += player.getCurrentPosition();
            } catch (Exception ignored) {
            }
        }
        progressListener.onProgress(position);
    }

    /** Stops playing; the state listener hears it when it was playing. */
    public synchronized void stop() {
        boolean wasPlaying = playing;
        stopInternal();
        if (wasPlaying && listener != null) {
            listener.onPlayStateChanged(false);
        }
    }

    private void stopInternal() {
        playing = false;
        handler.removeCallbacks(progressTick);
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Exception ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** Stops and drops the listeners. */
    public synchronized void release() {
        stop();
        listener = null;
        progressListener = null;
    }
}
