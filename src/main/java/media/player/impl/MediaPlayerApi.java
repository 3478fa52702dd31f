/*
 * Declares the playback contract that MediaPlayerImpl fulfils: integer lifecycle codes, query
 * methods, transport controls, and paired add/remove methods for each kind of player callback plus
 * state, representation and cache-session listeners. Callers register listeners, set a data
 * source, call prepareAsync, then start, pause, seek or stop, and finish with release or
 * releaseAsync. Lifecycle changes are reported through StateListener with one of the STATE_
 * constants.
 */
package media.player.impl;

import android.view.Surface;

import com.kwai.video.cache.AwesomeCacheCallback;
import com.kwai.video.cache.CacheSessionListener;
import com.kwai.video.player.IKwaiMediaPlayer;
import com.kwai.video.player.IMediaPlayer;

import androidx.annotation.NonNull;

import com.kwai.video.player.OnPlayerReleaseListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

public interface MediaPlayerApi {
  /**
   * Retained only in source, so the annotation never reaches class files or reflection; it
   * declares no elements.
   */
  @Retention(RetentionPolicy.SOURCE) @interface SourceRetained {
  }

  /**
   * Lifecycle codes returned by getState and passed to StateListener; in MediaPlayerImpl a fresh
   * wrapper is IDLE, prepareAsync moves it to INITIALIZED, the prepared callback to PREPARED, and
   * release to RELEASED.
   */
  int STATE_IDLE = 0;
  int STATE_INITIALIZED = 1;
  int STATE_PREPARED = 2;
  int STATE_STARTED = 3;
  int STATE_PAUSED = 4;
  int STATE_STOPPED = 5;
  int STATE_COMPLETED = 6;
  int STATE_ERROR = 7;
  int STATE_RELEASED = 8;


  //region methods
  boolean isPreparing();

  int getState();

  boolean isVideoRendering();

  IKwaiMediaPlayer getMediaPlayer();

  boolean isAudioRendering();

  boolean isPlaybackActive();

  /**
   * Hands the callback to the player's cache layer; the argument must not be null.
   */
  void setAwesomeCacheCallback2(@NonNull AwesomeCacheCallback callback);

  void addCacheSessionListener(CacheSessionListener listener);

  void addOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener);

  void addOnCompletionListener(IMediaPlayer.OnCompletionListener listener);

  void addOnErrorListener(IMediaPlayer.OnErrorListener listener);

  void removeOnFftDataCaptureListener(IMediaPlayer.OnFftDataCaptureListener listener);

  void addOnInfoListener(IMediaPlayer.OnInfoListener listener);

  void addOnPreparedListener(IMediaPlayer.OnPreparedListener listener);

  void addOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener);

  void addOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener);

  void removeStateListener(StateListener listener);

  void removeRepresentationListener(RepresentationChangeListener listener);

  void removeCacheSessionListener(CacheSessionListener listener);

  void removeOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener);

  void removeOnCompletionListener(IMediaPlayer.OnCompletionListener listener);

  void removeOnErrorListener(IMediaPlayer.OnErrorListener listener);

  void addOnFftDataCaptureListener(IMediaPlayer.OnFftDataCaptureListener listener);

  void removeOnInfoListener(IMediaPlayer.OnInfoListener listener);

  void removeOnPreparedListener(IMediaPlayer.OnPreparedListener listener);

  void removeOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener);

  void removeOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener);

  void addStateListener(StateListener listener);

  void addRepresentationListener(RepresentationChangeListener listener);

  boolean isBuffering();

  int getSelectedRepresentation();

  long getCurrentPosition();

  long getDuration();

  boolean isPaused();

  boolean isPlaying();

  boolean isReleased();

  void pause() throws IllegalStateException;

  void prepareAsync() throws IllegalStateException;

  void release();

  void releaseAsync(OnPlayerReleaseListener callback);

  void seekTo(long atMs) throws IllegalStateException;

  /**
   * In MediaPlayerImpl, true means the player accepted the path, and false covers both a released
   * player and a source the player rejected.
   */
  boolean setDataSource(String path);

  boolean setDataSource(String path, Map<String, String> headers);

  void setLooping(boolean looping);

  void setScreenOnWhilePlaying(boolean screenOn);

  void setSurface(Surface surface);

  void setVolume(float leftVolume, float rightVolume);

  void start() throws IllegalStateException;

  void stop() throws IllegalStateException;
  //endregion


  //region interfaces
  interface StateListener {
    /**
     * Receives the new STATE_ constant after the stored state has already been updated, so calling
     * getState inside the callback returns the same value.
     */
    void onStateChanged(int state);
  }
  //endregion
}
