package app.audio.player2;

import app.audio.player.AudioTask;
import app.db.migration.entity.PlayInfoEntity;
import app.player.callback.AudioPlayerListener;

import java.util.List;

/**
 * Common surface for the audio, live and other players; PlayerManager hands out one implementation
 * at a time through this interface.
 */
public interface Player {
    boolean isPlayingItem(String itemId);

    void resume();

    void setLooping(boolean looping);

    void playPrevious();

    void prepareNext();

    void addListener(AudioPlayerListener listener);

    void playFromPosition(PlayInfoEntity info, long position);

    boolean checkItem(AudioTask task);

    boolean play(PlayInfoEntity info, boolean autoPlay);

    void setPosition(long position, boolean update);

    void removeListener(AudioPlayerListener listener);

    boolean isItemSame(AudioTask task);

    void load(PlayInfoEntity info);

    boolean contains(PlayInfoEntity info);

    void setPlayPosition(long position);

    void setBufferPosition(long position);

    void setPlaylist(List<AudioTask> tasks);

    long getCurrentPosition();

    float getSpeed();

    boolean isPlaying();

    AudioTask getCurrentItem();

    void insertItems(int index, List<AudioTask> tasks);

    void pause();

    void stop();

    boolean hasNext();

    void setMute(boolean mute);

    /** Appends one episode to the end of the play queue. */
    void addToPlaylist(PlayInfoEntity info);

    /** A disabled player does not start playback until it is enabled again. */
    void setEnabled(boolean enabled);

    /** Stops and releases playback and empties the queue. */
    void reset();
}
