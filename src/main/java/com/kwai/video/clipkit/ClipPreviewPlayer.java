/*
 * Extends the editor PreviewPlayer so that every playback event and realtime QoS sample passes
 * through listeners installed in init. Those listeners feed logging, QoS updates and decoder
 * fallback before reaching the caller's listener. setPreviewEventListener and
 * startRealtimeQosWithListener are overridden to only store the caller's listener, so the base
 * player keeps the internal ones. When a decoder error is accepted for fallback, registered
 * OnErrorFallbackListeners are called instead of onError. setProject, loadProject and
 * updateProject reset the decoder config when new track asset paths appear. release reports a
 * preview log for a session set by setSessionId.
 */
package com.kwai.video.clipkit;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.kwai.video.clipkit.config.EditorEncodeConfigManager;
import com.kwai.video.clipkit.hardware.HardwareConfigManager;
import com.kwai.video.clipkit.log.ClipEditExtraInfo;
import com.kwai.video.clipkit.log.ClipEditLogger;
import com.kwai.video.clipkit.log.ClipEditPreviewLog;
import com.kwai.video.editorsdk2.EditorSdk2InternalErrorException;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.PreviewEventListener;
import com.kwai.video.editorsdk2.PreviewEventListenerV2;
import com.kwai.video.editorsdk2.PreviewPlayer;
import com.kwai.video.editorsdk2.PreviewPlayerQosInfo;
import com.kwai.video.editorsdk2.RenderPosDetail;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

import java.io.IOException;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ClipPreviewPlayer extends PreviewPlayer {

  public final static String TAG = "ClipPreviewPlayer";
  /**
   * Called in place of the caller's onError when HardwareConfigManager accepts a fallback for the
   * error code.
   */
  public interface OnErrorFallbackListener {
    void onErrorFallback(PreviewPlayer p);
  }

  public Context mContext;
  public ClipEditExtraInfo mExtraInfo;
  public volatile PreviewPlayer.RealtimeStatsListener mRealtimeStatsListener;
  /**
   * Set by onAttachedView and cleared by onDetachedView; QoS samples are reported only while it is
   * true.
   */
  public volatile boolean mIsAttach = false;
  public String mSessionId;
  public long mEnterTimeStamp;
  public boolean mEnable;
  /**
   * A copy-on-write set, so the error path can iterate it while listeners are added or removed
   * under mErrorFallbackLock.
   */
  public Set<OnErrorFallbackListener> mOnErrorFallbackSet = new CopyOnWriteArraySet<>();

  public Object mErrorFallbackLock = new Object();
  /**
   * Milliseconds from mEnterTimeStamp to the first rendered frame; 0 means none has been measured
   * yet.
   */
  public long mFirstFrameRenderTimeCost = 0;
  /**
   * Set by a decoder config reset or an accepted error fallback, and copied into the release log.
   */
  public boolean mIsFallback = false;
  /**
   * The caller's listener, stored by the overridden setPreviewEventListener; the internal listener
   * reads it on each event.
   */
  public volatile PreviewEventListener mPreviewEventListener;
  /**
   * Grows only, collecting every track asset path seen, so a decoder reset happens once per new
   * path over the player's life.
   */
  public Set<String> mLastTrackAssetPaths = new CopyOnWriteArraySet<>();

  public ClipPreviewPlayer(Context context, long renderTarget,
                           EditorSdk2Utils.PreviewSizeLimitation previewSize) {
    super(context, renderTarget, previewSize);
    init(context);
  }

  public ClipPreviewPlayer(Context context, long renderTarget) {
    super(context, renderTarget);
    init(context);
  }

  public ClipPreviewPlayer(Context context) {
    super(context);
    init(context);
  }

  /**
   * Shared by all constructors; it starts the first-frame timer and installs the internal event
   * and QoS listeners.
   */
  private void init(Context context) {
    mContext = context;
    mEnterTimeStamp = SystemClock.elapsedRealtime();
    super.setPreviewEventListener(new PreviewEventListenerV2() {
      @Override
      public void onAnimatedSubAssetsRender(PreviewPlayer p, double presentationTimeMs, EditorSdk2.AnimatedSubAssetRenderData[] animatedSubAssetRenderDatas) {
        if (mPreviewEventListener != null) {
          mPreviewEventListener.onAnimatedSubAssetsRender(p, presentationTimeMs, animatedSubAssetRenderDatas);
        }
      }

      @Override
      public void onDetached(PreviewPlayer p) {
        if (mPreviewEventListener != null) {
          mPreviewEventListener.onDetached(p);
        }
      }

      @Override
      public void onEnd(PreviewPlayer p) {
        if (mPreviewEventListener != null) {
          mPreviewEventListener.onEnd(p);
        }
      }

      @Override
      public void onEndNoFaceWarning(PreviewPlayer p) {
        if (mPreviewEventListener != null) {
          mPreviewEventListener.onEndNoFaceWarning(p);
        }
      }

      @Override
      public void onError(PreviewPlayer p) {
        // fallBackDecoderConfig is evaluated before the emptiness check, so it runs for any error
        // even when no fallback listener is registered. Only when it returns true and listeners
        // exist is the error hidden from the caller.
        if (p.getError() != null &&
            HardwareConfigManager.getInstance().fallBackDecoderConfig(mContext, p.mProject, p.getError().code)
            && !mOnErrorFallbackSet.isEmpty()) {
          mIsFallback = true;
          synchronized (mErrorFallbackLock) {
            Iterator<OnErrorFallbackListener> iterator = mOnErrorFallbackSet.iterator();
            while (iterator.hasNext()) {
              OnErrorFallbackListener listener = iterator.next();
              listener.onErrorFallback(p);
            }
          }

        } else {
          if (mPreviewEventListener != null) {
            mPreviewEventListener.onError(p);
          }
        }
      }

      @Override
      public void onFrameRender(PreviewPlayer p, double presentationTimeMs, long[] textureId) {
        // Records the first frame once per timer start, e.g. entered at 1000 ms and first frame at
        // 1350 ms gives 350; resetFirstFrameRenderTime starts a new measurement.
        if (mFirstFrameRenderTimeCost == 0) {
          mFirstFrameRenderTimeCost = SystemClock.elapsedRealtime() - mEnterTimeStamp;
        }
        if (mPreviewEventListener != null) {
          mPreviewEventListener.onFrameRender(p, presentationTimeMs, textureId);
        }
      }

      @Override
      public void onHasNoFaceWarning(PreviewPlayer p) {
        if (mPreviewEventListener != null) {
          mPreviewEventListener.onHasNoFaceWarning(p);
        }
      }

      @Override
      public void onLoadedData(PreviewPlayer p) {
        if (mPreviewEventListener != null) {
          mPreviewEventListener.onLoadedData(p);
        }
      }

      @Override
      public void onMvServiceDidInitialized(PreviewPlayer p) {
        if (mPreviewEventListener != null) {
          mPreviewEventListener.onMvServiceDidInitialized(p);
        }
      }

      @Override
      public void onPause(PreviewPlayer p) {
        if (mPreviewEventListener != null) {
          mPreviewEventListener.onPause(p);
        }
      }

      @Override
      public void onPlay(PreviewPlayer p) {
        if (mPreviewEventListener != null) {
          mPreviewEventListener.onPlay(p);
        }
      }

      @Override
      public void onPlaying(PreviewPlayer p) {
        if (mPreviewEventListener != null) {
          mPreviewEventListener.onPlaying(p);
        }
      }

      @Override
      public void onSeeked(PreviewPlayer p) {
        if (mPreviewEventListener != null) {
          mPreviewEventListener.onSeeked(p);
        }
      }

      @Override
      public void onSeeking(PreviewPlayer p) {
        if (mPreviewEventListener != null) {
          mPreviewEventListener.onSeeking(p);
        }
      }

      @Override
      public void onSlideShowReady(PreviewPlayer p) {
        if (mPreviewEventListener != null) {
          mPreviewEventListener.onSlideShowReady(p);
        }
      }

      @Override
      public void onTimeUpdate(PreviewPlayer p, double presentationTimeMs) {
        if (mPreviewEventListener != null) {
          mPreviewEventListener.onTimeUpdate(p, presentationTimeMs);

        }
      }

      @Override
      public void onTimeUpdateWithRenderPosDetail(PreviewPlayer previewPlayer, RenderPosDetail renderPosDetail) {
        // These two callbacks exist only on V2 listeners, so a plain PreviewEventListener does not
        // receive them.
        if (mPreviewEventListener != null && mPreviewEventListener instanceof PreviewEventListenerV2) {
          ((PreviewEventListenerV2) mPreviewEventListener).onTimeUpdateWithRenderPosDetail(previewPlayer, renderPosDetail);
        }
      }

      @Override
      public void onUpdatePCMData(byte[] bytes, double presentationTimeMs, double npts) {
        if (mPreviewEventListener != null && mPreviewEventListener instanceof PreviewEventListenerV2) {
          ((PreviewEventListenerV2) mPreviewEventListener).onUpdatePCMData(bytes, presentationTimeMs, npts);
        }
      }

      @Override
      public void onWaiting(PreviewPlayer p) {
        if (mPreviewEventListener != null) {
          mPreviewEventListener.onWaiting(p);
        }
      }
    });
    setUploadReportIntervalMs(10000);
    // Calls the base method directly, because the override below only stores the caller's
    // listener.
    super.startRealtimeQosWithListener(new PreviewPlayer.RealtimeStatsListener() {
      @Override
      public void onRealtimeStatReady(PreviewPlayerQosInfo info) {
        // Realtime QoS is logged only for an attached view with a session id; the QoS cache is
        // updated only after enableUpdateQos(true).
        if (mIsAttach && !TextUtils.isEmpty(mSessionId)) {
          if (mEnable) {
            EditorEncodeConfigManager.getInstance().updateQos(info, 2000);
          }
          ClipEditLogger.reportRealTimeLog(mSessionId, info, mExtraInfo);
        }
        // The caller's stats listener gets every sample, whether or not it was reported.
        if (mRealtimeStatsListener != null) {
          mRealtimeStatsListener.onRealtimeStatReady(info);
        }
      }
    });
  }

  public void addOnErrorFallbackListener(OnErrorFallbackListener onErrorFallbackListener) {
    synchronized (mErrorFallbackLock) {
      mOnErrorFallbackSet.add(onErrorFallbackListener);
    }
  }

  /**
   * Enabling clears the QoS data held by EditorEncodeConfigManager, so later updates start empty;
   * disabling keeps it.
   */
  public void enableUpdateQos(boolean enable) {
    mEnable = enable;
    if (mEnable) {
      EditorEncodeConfigManager.getInstance().clearQos();
    }
  }

  /**
   * Returns true if any track of mProject has a path not seen before, and adds it, e.g. tracks A,B
   * give true, then A gives false, then A,C gives true.
   */
  private boolean isNeedResetDecoderConfig() {
    boolean needResetConfig = false;
    if (mProject != null && mProject.trackAssets != null) {
      for (EditorSdk2.TrackAsset trackAsset : mProject.trackAssets) {
        if (!mLastTrackAssetPaths.contains(trackAsset.assetPath)) {
          mLastTrackAssetPaths.add(trackAsset.assetPath);
          needResetConfig = true;
        }
      }
    }
    return needResetConfig;
  }

  @Override
  public void loadProject() throws IOException, EditorSdk2InternalErrorException {
    // The decoder config is reset before the base player loads, so the load uses the updated
    // config.
    if (isNeedResetDecoderConfig()) {
      mIsFallback = HardwareConfigManager.getInstance().resetDecoderConfig(super.mProject);
    }
    super.loadProject();
  }

  @Override
  public void onAttachedView(int width, int height) {
    super.onAttachedView(width, height);
    mIsAttach = true;
  }

  @Override
  public void onDetachedView() {
    super.onDetachedView();
    mIsAttach = false;
  }

  @Override
  public void release() {
    // Reports only when a session id was set, using code 8 when the player has an error and 7
    // otherwise. The log is built before the base release runs.
    if (!TextUtils.isEmpty(mSessionId)) {
      ClipEditPreviewLog previewLog = new ClipEditPreviewLog(
          mContext, mFirstFrameRenderTimeCost, this, mProject, mExtraInfo);
      previewLog.isFallback = mIsFallback;
      if (getError() != null) {
        ClipEditLogger.reportPreviewLog(
            8, mSessionId, previewLog);
      } else {
        ClipEditLogger.reportPreviewLog(
            7, mSessionId, previewLog);
      }
    }
    super.release();
  }

  public void removeOnErrorFallbackListener(OnErrorFallbackListener onErrorFallbackListener) {
    synchronized (mErrorFallbackLock) {
      mOnErrorFallbackSet.remove(onErrorFallbackListener);
    }
  }

  /**
   * Restarts the first-frame measurement from now; used when the player is reloaded after a
   * fallback.
   */
  public void resetFirstFrameRenderTime() {
    mFirstFrameRenderTimeCost = 0;
    mEnterTimeStamp = SystemClock.elapsedRealtime();
  }

  @Override
  public void setPreviewEventListener(PreviewEventListener listener) {
    mPreviewEventListener = listener;
  }

  @Override
  public void setProject(EditorSdk2.VideoEditorProject scene) {
    // Resets decoder config only when new track asset paths were found, before the base player
    // takes the scene.
    if (isNeedResetDecoderConfig()) {
       mIsFallback = HardwareConfigManager.getInstance().resetDecoderConfig(scene);
    }
    super.setProject(scene);
  }

  public void setSessionId(String sessionId, ClipEditExtraInfo extraInfo) {
    mSessionId = sessionId;
    mExtraInfo = extraInfo;
  }

  @Override
  public void startRealtimeQosWithListener(RealtimeStatsListener listener) {
    mRealtimeStatsListener = listener;
  }

  @Override
  public void updateProject() throws IOException, EditorSdk2InternalErrorException {
    if (isNeedResetDecoderConfig()) {
      mIsFallback = HardwareConfigManager.getInstance().resetDecoderConfig(super.mProject);
    }
    super.updateProject();
  }
}
