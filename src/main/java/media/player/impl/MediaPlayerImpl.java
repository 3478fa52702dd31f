/*
 * Wraps one IKwaiMediaPlayer and fans its callbacks out to sets of registered listeners, while
 * tracking a lifecycle state plus buffering and rendering flags derived from those callbacks. The
 * constructor installs the internal callbacks once; each callback first updates the shared state,
 * then notifies the matching listener set. Public controls forward to the player only while it is
 * non-null, and release or releaseAsync detach callbacks, start the player's asynchronous release
 * and drop the reference, after which the guarded forwarding calls do nothing. Representation
 * selection goes through RepresentationForwarder, which writes the chosen index back into this
 * object.
 */
package media.player.impl;

import android.view.Surface;

import com.kwai.player.qos.KwaiPlayerResultQos;
import com.kwai.video.cache.AwesomeCacheCallback;
import com.kwai.video.cache.CacheSessionListener;
import com.kwai.video.player.IKwaiMediaPlayer;
import com.kwai.video.player.IKwaiRepresentationListener;
import com.kwai.video.player.IMediaPlayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import media.player.CacheSessionDispatcher;
import com.kwai.video.player.OnPlayerReleaseListener;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MediaPlayerImpl implements MediaPlayerApi {
  public static final String TAG = "KwaiMediaPlayerImpl";
  public IKwaiMediaPlayer player;
  /**
   * One set per callback kind; ArraySet with initial capacity 0 keeps empty sets small, and adding
   * the same listener twice keeps a single entry.
   */
  public Set<IMediaPlayer.OnPreparedListener> preparedListeners = new ArraySet<>(0);
  public Set<IMediaPlayer.OnCompletionListener> completionListeners = new ArraySet<>(0);
  public Set<IMediaPlayer.OnBufferingUpdateListener> bufferingUpdateListeners = new ArraySet<>(0);
  public Set<IMediaPlayer.OnSeekCompleteListener> seekCompleteListeners = new ArraySet<>(0);
  public Set<IMediaPlayer.OnErrorListener> errorListeners = new ArraySet<>(0);
  public Set<IMediaPlayer.OnInfoListener> infoListeners = new ArraySet<>(0);
  public Set<IMediaPlayer.OnFftDataCaptureListener> fftDataCaptureListeners = new ArraySet<>(0);
  public Set<IMediaPlayer.OnVideoSizeChangedListener> videoSizeChangedListeners = new ArraySet<>(0);
  public Set<MediaPlayerApi.StateListener> stateListeners = new ArraySet<>(0);

  /**
   * Listeners for quality switches, notified by RepresentationForwarder after the single
   * representationListener delegate.
   */
  public Set<RepresentationChangeListener> representationListeners = new HashSet<>();
  /**
   * Installed as the cache layer's session listener in attachPlayerListeners; it fans out to
   * listeners added through addCacheSessionListener.
   */
  public CacheSessionDispatcher cacheSessionDispatcher = new CacheSessionDispatcher();

  /**
   * Assigned only through setState after initialization; read by isPreparing, isPaused,
   * isPlaybackActive and the info callback.
   */
  public int mPlayerState = STATE_IDLE;

  /**
   * Optional delegate that can override the representation choice in
   * RepresentationForwarder.onSelectRepresentation; while null, index 0 is chosen.
   */
  public @Nullable IKwaiRepresentationListener representationListener;

  /**
   * Set by the info callback and cleared together by the error callback; the query methods also
   * return false once the player is released.
   */
  public boolean videoRendering;
  public boolean audioRendering;
  public boolean buffering;

  /**
   * -1 until the player first asks for a representation; afterwards holds the index chosen or
   * reported through RepresentationForwarder.
   */
  public int selectedRepresentation = -1;

  public MediaPlayerImpl(IKwaiMediaPlayer player) {
    this.player = player;
    // Runs once, and listeners added to the sets later are still reached because the installed
    // callbacks iterate the sets on each event.
    attachPlayerListeners();
  }

  /**
   * Mutes output and unbinds the surface, then clears the prepared, completion, buffering, seek,
   * error and info callbacks; it dereferences player, so it has to run before the reference is set
   * to null.
   */
  private void detachPlayerListeners() {
    this.player.setVolume(0f, 0f);
    this.player.setSurface(null);

    this.player.setOnErrorListener(null);
    this.player.setOnCompletionListener(null);
    this.player.setOnPreparedListener(null);
    this.player.setOnInfoListener(null);
    this.player.setOnSeekCompleteListener(null);
    this.player.setOnBufferingUpdateListener(null);
  }

  private void attachPlayerListeners() {
    // A wrapper constructed with a null player gets no callbacks installed.
    if (player == null) return;
    // The state is updated before listeners run, so a listener calling getState or
    // isPlaybackActive already sees PREPARED.
    player.setOnPreparedListener(mp -> {
      setState(STATE_PREPARED);
      for (IMediaPlayer.OnPreparedListener listener : preparedListeners) {
        listener.onPrepared(mp);
      }
    });
    player.setOnCompletionListener(mp -> {
      setState(STATE_COMPLETED);
      for (IMediaPlayer.OnCompletionListener listener : completionListeners) {
        listener.onCompletion(mp);
      }
    });
    player.setOnBufferingUpdateListener((mp, percent) -> {
      for (IMediaPlayer.OnBufferingUpdateListener listener : bufferingUpdateListeners) {
        listener.onBufferingUpdate(mp, percent);
      }
    });
    player.setOnSeekCompleteListener(mp -> {
      for (IMediaPlayer.OnSeekCompleteListener listener : seekCompleteListeners) {
        listener.onSeekComplete(mp);
      }
    });
    // Stops the player, moves to ERROR and clears all three flags before notifying, so listeners
    // see a stopped, non-buffering, non-rendering player; it returns true whatever the listeners
    // return.
    player.setOnErrorListener((mp, what, extra) -> {
      mp.stop();
      setState(STATE_ERROR);
      buffering = false;
      videoRendering = false;
      audioRendering = false;
      for (IMediaPlayer.OnErrorListener listener : errorListeners) {
        listener.onError(mp, what, extra);
      }
      return true;
    });
    player.setOnInfoListener((mp, what, extra) -> {
      // Tracks buffering (701/702) and video (3) / audio (10002) rendering start from info codes
      if (what == 701) {
        buffering = true;
      } else if (what == 702) {
        buffering = false;
      } else if (what == 3) {
        videoRendering = true;
      } else if (what == 10002) {
        audioRendering = true;
      }
      // Info code 10103 with extra 4 promotes the state to STARTED only from PREPARED, so a PAUSED
      // or STOPPED state recorded earlier is not overwritten by this event.
      if (what == 10103 && extra == 4 && mPlayerState == STATE_PREPARED) {
        setState(STATE_STARTED);
      }
      for (IMediaPlayer.OnInfoListener listener : infoListeners) {
        listener.onInfo(mp, what, extra);
      }
      return true;
    });
    player.setOnFftDataCaptureListener(fft -> {
      for (IMediaPlayer.OnFftDataCaptureListener listener : fftDataCaptureListeners) {
        listener.onFftDataCapture(fft);
      }
    });
    player.setOnVideoSizeChangedListener((mp, width, height, sarNum, sarDen) -> {
      for (IMediaPlayer.OnVideoSizeChangedListener listener : videoSizeChangedListeners) {
        listener.onVideoSizeChanged(mp, width, height, sarNum, sarDen);
      }
    });
    // The forwarder keeps a reference to this wrapper, so representation events from the player
    // update selectedRepresentation here.
    player.getAspectAwesomeCache().setCacheSessionListener(cacheSessionDispatcher);

    player.setKwaiRepresentationListener(new RepresentationForwarder(this));
  }

  /**
   * Notifies every state listener even when the new state equals the old one.
   */
  private void setState(int state) {
    this.mPlayerState = state;
    for (MediaPlayerApi.StateListener listener : stateListeners) {
      listener.onStateChanged(mPlayerState);
    }
  }

  /**
   * Reports a rejected data source with the fixed codes 1 and 0 and the player as the source; it
   * bypasses the player's error callback, so the state does not become ERROR.
   */
  private void notifyError() {
    for (IMediaPlayer.OnErrorListener listener : this.errorListeners) {
      listener.onError(player, 1, 0);
    }
  }

  /**
   * isReleased tests player for null, so this must run before release clears the reference; on a
   * second release call player is already null and no RELEASED notification repeats.
   */
  private void markReleased() {
    if (isReleased()) return;
    setState(STATE_RELEASED);
  }

  //region method overrides
  @Override
  public boolean isPreparing() {
    // prepareAsync sets INITIALIZED and the prepared callback replaces it with PREPARED, so this
    // is true between those two points.
    return mPlayerState == STATE_INITIALIZED;
  }

  public int getState() {
    return mPlayerState;
  }

  @Override
  public boolean isVideoRendering() {
    return this.player != null && videoRendering;
  }

  public IKwaiMediaPlayer getMediaPlayer() {
    return player;
  }

  public boolean isAudioRendering() {
    return this.player != null && audioRendering;
  }

  /**
   * True for every state from PREPARED through COMPLETED, including STOPPED; IDLE, INITIALIZED,
   * ERROR and RELEASED give false.
   */
  public boolean isPlaybackActive() {
    int i = this.mPlayerState;
    return i == STATE_PREPARED
        || i == STATE_STARTED
        || i == STATE_PAUSED
        || i == STATE_STOPPED
        || i == STATE_COMPLETED;
  }

  @Override
  public boolean isBuffering() {
    return this.player != null && buffering;
  }

  @Override
  public long getCurrentPosition() {
    if (this.player != null) {
      return this.player.getCurrentPosition();
    }
    // A released wrapper reports position 0, and getDuration likewise reports 0.
    return 0;
  }

  @Override
  public long getDuration() {
    if (this.player != null) {
      return this.player.getDuration();
    }
    return 0;
  }

  @Override
  public boolean isPaused() {
    return mPlayerState == STATE_PAUSED;
  }

  @Override
  public boolean isPlaying() {
    // Asks the player directly instead of mPlayerState, so the answer can differ from isPaused or
    // getState.
    return player != null && player.isPlaying();
  }

  @Override
  public boolean isReleased() {
    // Released means the reference was dropped; a wrapper built with a null player also counts as
    // released.
    return player == null;
  }

  @Override
  public int getSelectedRepresentation() {
    return selectedRepresentation;
  }

  @Override
  public void pause() throws IllegalStateException {
    if (player != null) {
      // State listeners hear PAUSED before the player itself is paused.
      setState(STATE_PAUSED);
      player.pause();
    }
  }

  @Override
  public void prepareAsync() throws IllegalStateException {
    if (this.player != null) {
      // Unlike pause, start and stop, the state changes after the player call, so an exception
      // from prepareAsync leaves the previous state in place.
      this.player.prepareAsync();
      setState(STATE_INITIALIZED);
    }
  }

  @Override
  public void release() {
    // Must precede nulling player; the wrapper is given a null listener, so the release result is
    // discarded.
    markReleased();
    if (this.player != null) {
      detachPlayerListeners();
      // The reference is dropped at once, without waiting for the asynchronous release to
      // complete.
      this.player.releaseAsync(new ReleaseCallbackWrapper(null));
      this.player = null;
    }
  }

  @Override
  public void releaseAsync(OnPlayerReleaseListener listener) {
    // Same sequence as release, except the release result reaches the caller's listener through
    // the wrapper.
    markReleased();
    if (this.player != null) {
      detachPlayerListeners();
      this.player.releaseAsync(new ReleaseCallbackWrapper(listener));
      this.player = null;
    }
  }

  @Override
  public void seekTo(long atMs) throws IllegalStateException {
    if (this.player != null) {
      this.player.seekTo(atMs);
    }
  }

  @Override
  public boolean setDataSource(String path) {
    if (this.player != null) {
      try {
        this.player.setDataSource(path);
        return true;
      } catch (IOException
          | IllegalArgumentException
          | SecurityException
          | IllegalStateException error) {
        // Each of these failures becomes an error-listener call and a false result instead of
        // propagating; the lifecycle state is left unchanged.
        notifyError();
      }
    }
    return false;
  }

  @Override
  public boolean setDataSource(String path, Map<String, String> headers) {
    if (this.player != null) {
      try {
        this.player.setDataSource(path, headers);
        return true;
      } catch (IOException
          | IllegalArgumentException
          | SecurityException
          | IllegalStateException error) {
        notifyError();
      }
    }
    return false;
  }

  @Override
  public void setLooping(boolean looping) {
    if (this.player != null) {
      this.player.setLooping(looping);
    }
  }

  @Override
  public void setScreenOnWhilePlaying(boolean screenOnWhilePlaying) {
    if (this.player != null) {
      this.player.setScreenOnWhilePlaying(screenOnWhilePlaying);
    }
  }

  @Override
  public void setSurface(Surface surface) {
    if (this.player != null) {
      this.player.setSurface(surface);
    }
  }

  @Override
  public void setVolume(float leftVolume, float rightVolume) {
    if (this.player != null) {
      this.player.setVolume(leftVolume, rightVolume);
    }
  }

  @Override
  public void start() throws IllegalStateException {
    if (this.player != null) {
      setState(STATE_STARTED);
      this.player.start();
    }
  }

  @Override
  public void stop() throws IllegalStateException {
    if (this.player != null) {
      setState(STATE_STOPPED);
      this.player.stop();
    }
  }
  //endregion


  //region extended methods
  public void addStateListener(StateListener listener) {
    stateListeners.add(listener);
  }

  public void removeStateListener(StateListener listener) {
    stateListeners.remove(listener);
  }

  @Override
  public void addRepresentationListener(RepresentationChangeListener listener) {
    representationListeners.add(listener);
  }

  @Override
  public void removeRepresentationListener(RepresentationChangeListener listener) {
    representationListeners.remove(listener);
  }

  @Override
  public void addCacheSessionListener(CacheSessionListener listener) {
    cacheSessionDispatcher.addListener(listener);
  }

  @Override
  public void removeCacheSessionListener(CacheSessionListener listener) {
    cacheSessionDispatcher.removeListener(listener);
  }

  /**
   * Lets callers pass a null listener: the player receives a non-null callback from both release
   * paths, and a null inner listener simply drops the result.
   */
  private static class ReleaseCallbackWrapper implements OnPlayerReleaseListener {
    public final OnPlayerReleaseListener mListener;

    public ReleaseCallbackWrapper(OnPlayerReleaseListener listener) {
      mListener = listener;
    }

    @Override
    public void onRelease(KwaiPlayerResultQos kwaiPlayerResultQos) {
      if (mListener != null) {
        mListener.onRelease(kwaiPlayerResultQos);
      }
    }
  }
  //endregion


  //region listener proxies: adders
  @Override
  public void addOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
    bufferingUpdateListeners.add(listener);
  }

  @Override
  public void addOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
    completionListeners.add(listener);
  }

  @Override
  public void addOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
    preparedListeners.add(listener);
  }

  @Override
  public void addOnErrorListener(IMediaPlayer.OnErrorListener listener) {
    errorListeners.add(listener);
  }

  @Override
  public void addOnInfoListener(IMediaPlayer.OnInfoListener listener) {
    infoListeners.add(listener);
  }

  @Override
  public void addOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
    seekCompleteListeners.add(listener);
  }

  @Override
  public void addOnFftDataCaptureListener(IMediaPlayer.OnFftDataCaptureListener listener) {
    fftDataCaptureListeners.add(listener);
  }

  @Override
  public void addOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener) {
    videoSizeChangedListeners.add(listener);
  }
  //endregion

  //region listener proxies: removers
  @Override
  public void removeOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
    bufferingUpdateListeners.remove(listener);
  }

  @Override
  public void removeOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
    completionListeners.remove(listener);
  }

  @Override
  public void removeOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
    preparedListeners.remove(listener);
  }

  @Override
  public void removeOnErrorListener(IMediaPlayer.OnErrorListener listener) {
    errorListeners.remove(listener);
  }

  @Override
  public void removeOnInfoListener(IMediaPlayer.OnInfoListener listener) {
    infoListeners.remove(listener);
  }
  //endregion

  @Override
  public void removeOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
    seekCompleteListeners.remove(listener);
  }

  @Override
  public void removeOnFftDataCaptureListener(IMediaPlayer.OnFftDataCaptureListener listener) {
    fftDataCaptureListeners.remove(listener);
  }

  @Override
  public void removeOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener) {
    videoSizeChangedListeners.remove(listener);
  }

  public void setRepresentationListener(IKwaiRepresentationListener listener) {
    this.representationListener = listener;
  }

  public IKwaiRepresentationListener getRepresentationListener() {
    return this.representationListener;
  }

  public Set<RepresentationChangeListener> getRepresentationListeners() {
    return this.representationListeners;
  }

  public void setAwesomeCacheCallback2(@NonNull AwesomeCacheCallback callback) {
    player.getAspectAwesomeCache().setAwesomeCacheCallback(callback);
  }

  /**
   * Called from RepresentationForwarder; returns the stored index unchanged.
   */
  public int setSelectedRepresentation(int representationIndex) {
    this.selectedRepresentation = representationIndex;
    return representationIndex;
  }

}
