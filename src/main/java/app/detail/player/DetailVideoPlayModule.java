/*
 * Wraps one KSVodPlayer for a single video URI: the constructor builds it with a video context and
 * an optional start offset, and the public methods delegate play, pause, seek, volume and release
 * to it. prepare() attaches the player callbacks, and each one fans out to the registered
 * VideoPlayListener list while holding the instance lock; event callbacks that arrive off the main
 * thread are first posted to mHandler. The same lock guards mListeners and mSurface, which
 * setTextureView and the static helpers change as the texture appears and disappears. The playback
 * position is written to PlayPositionCache on pause and on release, and network-connected bus
 * events retry playback after an error. releasePlayer detaches every callback, frees the surface,
 * drops the listeners and unregisters from the event bus.
 */
package app.detail.player;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.init.module.KsMediaPlayerInitModule;
import com.kwai.video.ksvodplayerkit.CacheReceipt;
import com.kwai.video.ksvodplayerkit.KSVodConstants;
import com.kwai.video.ksvodplayerkit.KSVodPlayer;
import com.kwai.video.ksvodplayerkit.KSVodPlayerBuilder;
import com.kwai.video.ksvodplayerkit.KSVodVideoContext;
import com.kwai.video.player.IKwaiMediaPlayer;

import app.helper.StringUtils2;
import app.logging.LogManager;
import app.net.GsonHolder;
import app.util.NetworkMonitor;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailVideoPlayModule {
  public static final String TAG = DetailVideoPlayModule.class.getSimpleName();
  /**
   * mState goes IDLE to PREPARING in prepare(), to PREPARED in the prepared callback, and back to
   * IDLE in releasePlayer; isPlaying checks it before asking the player.
   */
  public static final int STATE_IDLE = 0;
  public static final int STATE_PREPARING = 1;
  public static final int STATE_PREPARED = 2;

  public static final Set<Surface> SURFACES = new HashSet<>();
  public static final Set<DetailVideoPlayModule> INSTANCES = new HashSet<>();

  public View mTouchView;
  public TextureView mTextureView;
  public String mPlayUri;
  public KSVodPlayer mPlayer;
  public final Handler mHandler = new Handler(Looper.getMainLooper());
  public List<VideoPlayListener> mListeners;
  public int mState = STATE_IDLE;
  /**
   * Wall-clock millis of the last context build or update; the first-frame log measures the delay
   * from this value.
   */
  public long mClickTime;
  public String mSourceType;

  /**
   * Set by the error callback and cleared by retryPlayback before it retries, so one error leads
   * to at most one retry however many connect events arrive.
   */
  public boolean mNeedRetry;
  /**
   * True only while mSurface wraps an available texture; setTextureView writes it under the lock,
   * while setSurfaceReady writes it without the lock.
   */
  public boolean mSurfaceReady;
  public KSVodVideoContext mVideoContext;
  public Surface mSurface;

  /**
   * With an empty URI no player is built, so every delegating method does nothing or returns 0,
   * null or false, yet the instance still registers on the bus. A latestPlayPosition of 0 or less
   * starts from the beginning; a positive value, in the units of getCurrentPosition, is the start
   * offset.
   */
  public DetailVideoPlayModule(String playUri, String sourceType, long latestPlayPosition) {
    LogManager.log(Log.VERBOSE, "DetailVideoPlayModule  uri " + playUri, TAG);
    if (!StringUtils2.isEmpty(playUri)) {
      mPlayUri = playUri;
      mSourceType = sourceType;
      KsMediaPlayerInitModule.awaitInit();
      final KSVodPlayerBuilder builder = new KSVodPlayerBuilder(KwaiApp.theApp);
      builder.setPlayVideoContext(buildVideoContext(playUri, "click", sourceType));
      builder.setDataSource(playUri);
      if (latestPlayPosition > 0) {
        builder.seekAtStart(latestPlayPosition);
      }
      mPlayer = builder.build();
    }

    // EventBus throws if the same subscriber registers twice, hence the check.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  /**
   * The context is kept in mVideoContext so updateVideoContext can copy it later; the play URI is
   * passed as the video id, and for sourceType "feed" the extra is the JSON {"type":"feed"}.
   */
  private KSVodVideoContext buildVideoContext(String videoId, String enterAction, String sourceType) {
    mVideoContext = new KSVodVideoContext();
    mVideoContext.mVideoId = videoId;
    mVideoContext.mEnterAction = enterAction;
    mVideoContext.mClickTime = System.currentTimeMillis();
    mClickTime = mVideoContext.mClickTime;
    Map mp = new HashMap<>();
    mp.put("type", sourceType);
    mVideoContext.mExtra = GsonHolder.gsonMap.toJson(mp);
    return mVideoContext;
  }

  public boolean isPreparing() {
    return mState == STATE_PREPARING;
  }

  public boolean isPrepared() {
    return mState == STATE_PREPARED;
  }

  public void setView(View view) {
    mTouchView = view;
  }

  /**
   * Builds a new context instead of changing the stored one, refreshing only the click time, so
   * the next first-frame log measures from this call.
   */
  public void updateVideoContext() {
    if (mPlayer != null && mVideoContext != null) {
      KSVodVideoContext temp = new KSVodVideoContext();
      temp.mVideoId = mVideoContext.mVideoId;
      temp.mEnterAction = mVideoContext.mEnterAction;
      temp.mExtra = mVideoContext.mExtra;
      temp.mClickTime = System.currentTimeMillis();
      mClickTime = temp.mClickTime;
      mPlayer.updateVideoContext(temp);
    }
  }

  public long getCurrentPosition() {
    return mPlayer != null ? mPlayer.getCurrentPosition() : 0;
  }

  public long getDuration() {
    return mPlayer != null ? mPlayer.getDuration() : 0;
  }

  public IKwaiMediaPlayer getKwaiMediaPlayer() {
    return mPlayer != null ? mPlayer.getKwaiMediaPlayer() : null;
  }

  public boolean isPlaying() {
    // Returns false while preparing even if the player reports playing, since the state check
    // comes first.
    return isPrepared() && mPlayer != null ? mPlayer.isPlaying() : false;
  }

  /**
   * Both network events run on the main thread and lead to retryPlayback.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(NetworkMonitor.WifiConnected event) {
    retryPlayback();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(NetworkMonitor.MobileConnected event) {
    retryPlayback();
  }

  private void retryPlayback() {
    if (mNeedRetry && mPlayer != null) {
      LogManager.log(Log.VERBOSE, "mPlayer.retryPlayback()", "vodEvent");
      mNeedRetry = false;
      mPlayer.retryPlayback();
    }
  }

  public void pause() {
    if (mPlayer != null) {
      mPlayer.pause();
      if (!StringUtils2.isEmpty(mPlayUri)) {
        PlayPositionCache.getInstance().savePosition(mPlayUri, getCurrentPosition());
      }
    }
  }

  /**
   * Does nothing while preparing or prepared, or when there is no player. All callbacks are set
   * before prepareAsync so none that fire early are missed. Each one iterates the list by index
   * under the lock and skips null entries; duplicates are notified once per entry.
   */
  public void prepare() {
    if (mState != STATE_PREPARING && mState != STATE_PREPARED && mPlayer != null) {
      mState = STATE_PREPARING;
      mPlayer.setOnEventListener((eventType, extra) -> {
        // Main-thread events are dispatched at once; others are posted to mHandler, so onEvent
        // always reaches listeners on the main thread, unlike the size, error, prepared and
        // buffering callbacks, which run on whatever thread the player uses.
        if (Looper.getMainLooper() == Looper.myLooper()) {
          LogManager.log(Log.VERBOSE, hashCode() + " onEvent:" + eventType, "vodEvent");
          synchronized (DetailVideoPlayModule.this) {
            List<VideoPlayListener> listeners = mListeners;
            if (null != listeners) {
              for (int i = 0; i < listeners.size(); i++) {
                DetailVideoPlayModule.VideoPlayListener listener = listeners.get(i);
                if (null != listener) {
                  listener.onEvent(eventType, extra);
                }
              }
            } else {
              // With no listener list this return also skips the first-frame log below.
              return;
            }
          }
          // event 3: first frame rendered
          if (eventType == 3) {
            LogManager.log(Log.VERBOSE, mSourceType + " 用户首帧耗时:" + (System.currentTimeMillis() - mClickTime), TAG);
          }
        } else {
          if (mHandler != null) {
            mHandler.post(() -> {
              LogManager.log(Log.VERBOSE, " onEvent:" + eventType, "vodEvent");
              synchronized (DetailVideoPlayModule.this) {
                List<VideoPlayListener> listeners = mListeners;
                if (null != listeners) {
                  for (int i = 0; i < listeners.size(); i++) {
                    DetailVideoPlayModule.VideoPlayListener listener = listeners.get(i);
                    if (null != listener) {
                      listener.onEvent(eventType, extra);
                    }
                  }
                } else {
                  return;
                }
              }
              if (eventType == 3) {
                LogManager.log(Log.VERBOSE, mSourceType + " 用户首帧耗时:" + (System.currentTimeMillis() - mClickTime), TAG);
              }
            });
          }
        }
      });
      mPlayer.setCacheSessionListener(new PlayerCacheListener(this));
      mPlayer.setVideoSizeChangedListener((width, height, sarNum, sarDen) -> {
        synchronized (DetailVideoPlayModule.this) {
          List<VideoPlayListener> listeners = mListeners;
          if (null != listeners) {
            for (int i = 0; i < listeners.size(); i++) {
              VideoPlayListener listener = listeners.get(i);
              if (null != listener) {
                listener.onVideoSizeChanged(width, height, sarNum, sarDen);
              }
            }
          }
        }
      });
      mPlayer.setOnErrorListener((what, extra) -> {
        LogManager.log(Log.VERBOSE, " onError:" + what, "vodEvent");
        // The retry flag is set before listeners are told, so a listener reacting to onError
        // already sees it.
        mNeedRetry = true;
        synchronized (DetailVideoPlayModule.this) {
          List<VideoPlayListener> listeners = mListeners;
          if (null != listeners) {
            for (int i = 0; i < listeners.size(); i++) {
              DetailVideoPlayModule.VideoPlayListener listener = listeners.get(i);
              if (null != listener) {
                listener.onError(what, extra);
              }
            }
          }
        }
      });
      mPlayer.setOnPreparedListener(() -> {
        // The state is updated before listeners run, so isPrepared and isPlaying inside onPrepared
        // already return the prepared view.
        mState = STATE_PREPARED;
        synchronized (DetailVideoPlayModule.this) {
          List<VideoPlayListener> listeners = mListeners;
          if (null != listeners) {
            for (int i = 0; i < listeners.size(); i++) {
              DetailVideoPlayModule.VideoPlayListener listener = listeners.get(i);
              if (null != listener) {
                listener.onPrepared();
              }
            }
          }
        }
      });
      mPlayer.setBufferingUpdateListener((percent) -> {
        synchronized (DetailVideoPlayModule.this) {
          List<VideoPlayListener> listeners = mListeners;
          if (null != listeners) {
            for (int i = 0; i < listeners.size(); i++) {
              DetailVideoPlayModule.VideoPlayListener listener = listeners.get(i);
              if (null != listener) {
                listener.onBufferingUpdate(percent);
              }
            }
          }
        }
      });
      mPlayer.prepareAsync();
    }
  }

  /**
   * Takes the lock so it cannot interleave with setSurface or setTextureView; any Throwable from
   * Surface.release is printed and swallowed, and in that case mSurface keeps its value.
   */
  private void releaseSurface() {
    try {
      synchronized (DetailVideoPlayModule.this) {
        if (mSurface != null) {
          mSurface.release();
          mSurface = null;
        }
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * The position is saved first, while the player can still report it. The texture listener is
   * then removed, the player's callbacks and surface cleared, and releaseAsync called with the
   * flag, which the log names needReportQos.
   */
  public void releasePlayer(boolean async) {
    LogManager.log(Log.VERBOSE, "DetailVideoPlayModule release() -- " + hashCode() + ", needReportQos:" + async, TAG);
    if (!StringUtils2.isEmpty(mPlayUri)) {
      PlayPositionCache.getInstance().savePosition(mPlayUri, getCurrentPosition());
    }
    if (mTextureView != null) {
      mTextureView.setSurfaceTextureListener(null);
      mTextureView = null;
    }
    mTouchView = null;
    if (mPlayer != null) {
      mPlayer.setOnPreparedListener(null);
      mPlayer.setOnErrorListener(null);
      mPlayer.setOnEventListener(null);
      mPlayer.setVideoSizeChangedListener(null);
      mPlayer.setCacheSessionListener(null);
      mPlayer.setSurface(null);
      mPlayer.releaseAsync(async, null);
    }
    // The Surface is released only after the player is detached from it.
    releaseSurface();
    // Going back to IDLE lets a later prepare() call pass its guard again.
    mState = STATE_IDLE;
    synchronized (DetailVideoPlayModule.this) {
      if (mListeners != null) {
        mListeners.clear();
        mListeners = null;
      }
    }
    if (mHandler != null) {
      // Drops event runnables still queued on the main thread, so none of them runs after release.
      mHandler.removeCallbacksAndMessages(null);
    }
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  public void release() {
    releasePlayer(true);
  }

  public void seekTo(long msc) {
    if (mPlayer != null) {
      mPlayer.seekTo(msc);
    }
  }

  public void setLooping(boolean loop) {
    if (mPlayer != null) {
      mPlayer.setLooping(loop);
    }
  }

  /**
   * Holds the lock so the player's surface changes together with mSurface in setTextureView.
   */
  public void setSurface(Surface surface) {
    synchronized (DetailVideoPlayModule.this) {
      if (mPlayer != null) {
        mPlayer.setSurface(surface);
      }
    }
  }

  public void setVolume(float leftVol, float rightVol) {
    if (mPlayer != null) {
      mPlayer.setVolume(leftVol, rightVol);
    }
  }

  public void start() {
    if (mPlayer != null) {
      mPlayer.start();
    }
  }

  public void stop() {
    if (mPlayer != null) {
      mPlayer.stop();
    }
  }

  /**
   * The list is created lazily, also after releasePlayer set it to null; adding the same listener
   * twice makes it get every callback twice.
   */
  public void addListener(VideoPlayListener listener) {
    synchronized (DetailVideoPlayModule.this) {
      if (mListeners == null) {
        mListeners = new ArrayList<>();
      }
      mListeners.add(listener);
    }
  }

  public void removeListener(VideoPlayListener listener) {
    synchronized (DetailVideoPlayModule.this) {
      if (mListeners != null) {
        mListeners.remove(listener);
      }
    }
  }

  public interface VideoPlayListener {

    void onEvent(@KSVodConstants.KSVodPlayerEventType int type, int extra);

    void onError(@KSVodConstants.KSVopPlayerErrorType int type, int extra);

    void onVideoSizeChanged(int width, int height, int sarNum, int sarDen);

    @MainThread
    void onCacheStart(@NonNull CacheReceipt receipt);

    @MainThread
    void onCacheProgress(@NonNull CacheReceipt receipt);

    @MainThread
    void onCacheComplete(@NonNull CacheReceipt receipt);

    @MainThread
    void onCacheError(@NonNull CacheReceipt receipt);

    void onBufferingUpdate(int percent);

    void onPrepared();

    void onReleased();
  }

  /**
   * Detaches the listener from the old view first. An available texture gets a new Surface handed
   * to the player at once; otherwise the player's surface is cleared and the old Surface released
   * until the surface listener reacts. Passing null only detaches the old view and leaves the
   * current surface alone.
   */
  public void setTextureView(TextureView textureView) {
    if (mTextureView != null) {
      mTextureView.setSurfaceTextureListener(null);
    }
    mTextureView = textureView;
    if (mTextureView != null) {
      mTextureView.setSurfaceTextureListener(new PlayerSurfaceListener(this));
      if (mTextureView.isAvailable()) {
        // Frees any Surface from an earlier texture before mSurface is overwritten.
        releaseSurface();
        synchronized (DetailVideoPlayModule.this) {
          mSurface = new Surface(mTextureView.getSurfaceTexture());
          setSurface(mSurface);
          mSurfaceReady = true;
        }
      } else {
        setSurface(null);
        releaseSurface();
        synchronized (DetailVideoPlayModule.this) {
          mSurfaceReady = false;
        }
      }
    }
  }

  /**
   * Static accessors that read or write the instance's fields from outside; unlike the instance
   * methods, the write helpers do not take the lock.
   */
  public static Handler getHandler(DetailVideoPlayModule module) {
    return module.mHandler;
  }

  public static List<VideoPlayListener> getListeners(DetailVideoPlayModule module) {
    return module.mListeners;
  }

  public static View getView(DetailVideoPlayModule module) {
    return module.mTouchView;
  }

  public static boolean isSurfaceReady(DetailVideoPlayModule module) {
    return module.mSurfaceReady;
  }

  public static boolean setSurfaceReady(DetailVideoPlayModule module, boolean ready) {
    module.mSurfaceReady = ready;
    return ready;
  }

  public static void releaseSurfaceOf(DetailVideoPlayModule module) {
    module.releaseSurface();
  }

  /**
   * Only stores the Surface in mSurface; it is not passed to the player, which needs a separate
   * setSurface call.
   */
  public static Surface setSurfaceInternal(DetailVideoPlayModule module, Surface surface) {
    module.mSurface = surface;
    return surface;
  }
}
