/*
 * Draws a music-driven FaceMagic effect over each original video frame, using the audio samples
 * nearest to that frame's time. PCM reaches mPcmQueue from one of two producers:
 * mPcmPreviewEventListener during preview, or an AudioFrameProvider that init starts for export.
 * Both producers go through offer under mFilterContextLock. filterOriginalFrame holds the same
 * lock while it builds the renderer on demand, picks a PCM block, renders, and composites the
 * result into the request's target framebuffer. init must run first, because no frame is drawn
 * until a TextureDrawer is set.
 */
package com.kwai.video.clipkit;

import android.opengl.GLES20;

import com.kwai.FaceMagic.nativePort.FMMEProject;
import com.kwai.FaceMagic.nativePort.FMMERenderer;
import com.kwai.video.editorsdk2.ExternalFilterInitParams;
import com.kwai.video.editorsdk2.ExternalFilterReleaseParams;
import com.kwai.video.editorsdk2.ExternalFilterRequest;
import com.kwai.video.editorsdk2.ExternalFilterRequestType;
import com.kwai.video.editorsdk2.PreviewEventListenerV2;
import com.kwai.video.editorsdk2.PreviewPlayer;
import com.kwai.video.editorsdk2.logger.EditorSdkLogger;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import org.wysaid.common.TextureDrawer;

public class MusicEffectFilter extends ClipFilterBase {
  public static final String TAG = "MusicEffectFilter";
  /**
   * Passed to AudioFrameProvider as its cache size; it matches MusicEffectPcmQueue.PCM_LIMIT.
   */
  public static final int AUDIO_FRAME_CACHE_SIZE = 30;

  /**
   * Guards the renderer, project, queue writes, replacement map, resource path and provider
   * teardown against concurrent use by the render and audio callbacks.
   */
  public final Object mFilterContextLock = new Object();
  public TextureDrawer mTextureDrawer;
  public FMMEProject mFmmeProject;
  public FMMERenderer mFmmeRender;
  /**
   * Replacement name to image path, re-applied to the renderer on every drawn frame.
   */
  public Map<String, String> mReplaceImagePaths = new HashMap<>();
  public String mResourcePath;
  public EditorSdk2.VideoEditorProject mEditorProject;
  public MusicEffectPcmQueue mPcmQueue = new MusicEffectPcmQueue();
  /**
   * Set only by init for export; it stays null in preview.
   */
  public AudioFrameProvider mPcmProvider;

  /**
   * Shared entry point for both PCM producers; the lock orders each append against the queue read
   * in filterOriginalFrame.
   */
  private void offer(ByteBuffer buffer, double pts) {
    synchronized (mFilterContextLock) {
      mPcmQueue.offer(new MusicEffectPcmQueue.Pcm(pts, buffer));
    }
  }

  /**
   * In preview, each PCM block is queued under its ptsMs converted to seconds; the presentation
   * time is not used.
   */
  public PcmPreviewEventListener mPcmPreviewEventListener = new PcmPreviewEventListener() {
    @Override
    public void onUpdatePCMData(byte[] data, double ptsMs, double presentationTimeMs) {
      super.onUpdatePCMData(data, ptsMs, presentationTimeMs);
      // ByteBuffer.wrap shares the array without copying, and MusicEffectPcmQueue.get later reads
      // it back through array().
      offer(ByteBuffer.wrap(data), ptsMs / 1000);
    }
  };

  /**
   * The editor project is used only to build the export AudioFrameProvider; the resource path is
   * read when the FMMEProject is created.
   */
  public MusicEffectFilter(EditorSdk2.VideoEditorProject editorProject, String resourcePath) {
    mEditorProject = editorProject;
    mResourcePath = resourcePath;
  }

  @Override
  public boolean filterOriginalFrame(ExternalFilterRequest request, FboManager manager) {
    synchronized (mFilterContextLock) {
      if (mTextureDrawer == null) {
        return false;
      }
      // The FboManager's size takes precedence, and the first frame's texture size is used only
      // when no manager is given.
      int textureWidth;
      int textureHeight;
      if (manager == null) {
        textureWidth = request.getFrameData().get(0).getTextureWidth();
        textureHeight = request.getFrameData().get(0).getTextureHeight();
      } else {
        textureWidth = manager.getFboWidth();
        textureHeight = manager.getFboHeight();
      }
      // The project and renderer are rebuilt together if either is missing, for example after
      // releaseFilter nulls the renderer; the current mResourcePath and frame size are read only
      // at that moment.
      if (mFmmeProject == null || mFmmeRender == null) {
        mFmmeProject = new FMMEProject(mResourcePath, textureWidth, textureHeight);
        // A non-null renderer here means only the project was missing, so the old renderer is
        // freed before it is replaced.
        if (mFmmeRender != null) {
          mFmmeRender.release();
        }
        mFmmeRender = new FMMERenderer();
        mFmmeRender.updateProject(mFmmeProject);
      }
      double pts = request.getFrameData().get(0).getTextureOriginalPts();
      int targetFbo = request.getTargetFbo();
      if (mPcmProvider != null) {
        // 保证PCM队列中有可取值的PCM
        mPcmProvider.getAudioFrame(pts);
      }
      // Picks the queued block whose time is closest to the frame pts; null means the queue is
      // empty, and the frame is then left undrawn.
      short[] pcm = mPcmQueue.get(pts);
      if (pcm == null) {
        return false;
      }
      for (Map.Entry<String, String> entry : mReplaceImagePaths.entrySet()) {
        mFmmeRender.replaceTexture(entry.getKey(), entry.getValue());
      }
      mFmmeRender.updatePCMData(pcm);
      // The frame pts is scaled by 1000 for the renderer clock, e.g. 1.5 becomes 1500.
      mFmmeRender.updateCurrentTime(pts * 1000);
      mFmmeRender.render();
      GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, targetFbo);
      GLES20.glViewport(0, 0, textureWidth, textureHeight);
      GLES20.glEnable(GLES20.GL_BLEND);
      // Premultiplied-alpha "over" blending, so the effect is layered onto what is already in
      // targetFbo rather than replacing it.
      GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
      // Draws the renderer output flipped vertically; the scale is reset to (1, 1) afterwards so
      // later draws with the same drawer are not flipped.
      mTextureDrawer.setFlipScale(1, -1);
      mTextureDrawer.drawTexture(mFmmeRender.getResult());
      GLES20.glDisable(GLES20.GL_BLEND);
      mTextureDrawer.setFlipScale(1, 1);
    }
    // Every path returns false, whether or not anything was drawn.
    return false;
  }

  /**
   * Setting the drawer enables filterOriginalFrame and isAvailable. Only export starts a provider;
   * otherwise the queue is fed solely through mPcmPreviewEventListener.
   */
  public void init(ExternalFilterInitParams initParams, TextureDrawer texDrawer) {
    mTextureDrawer = texDrawer;
    if (initParams.getExternalFilterRequestType() ==
            ExternalFilterRequestType.EXTERNAL_REQUEST_TYPE_EXPORT_TASK) {
      try {
        // 导出场景，启动PCM抽取器，持续拉取PCM
        mPcmProvider = new AudioFrameProvider(mEditorProject, new AudioFrameProvider.AudioProcessPCMListener() {
          @Override
          public void onProcess(ByteBuffer buffer, double pts) {
            offer(buffer, pts);
          }
        }, AUDIO_FRAME_CACHE_SIZE, true);
        mPcmProvider.start();
      } catch (Throwable e){
        EditorSdkLogger.e(e.toString());
      }
    }
  }

  @Override
  public void releaseFilter(ExternalFilterReleaseParams params) {
    synchronized (mFilterContextLock) {
      if (mFmmeRender != null) {
        mFmmeRender.release();
        mFmmeRender = null;
      }
      if (mPcmProvider != null) {
        mPcmProvider.release();
        mPcmProvider = null;
      }
    }
  }

  /**
   * A repeated name overwrites its earlier path; the change shows on the next drawn frame.
   */
  public void updateImagePath(String replaceImageName, String replaceImagePath) {
    synchronized (mFilterContextLock) {
      mReplaceImagePaths.put(replaceImageName, replaceImagePath);
    }
  }

  /**
   * Affects only the next project creation; an existing FMMEProject keeps its path.
   */
  public void updateResourcePath(String resourcePath) {
    synchronized (mFilterContextLock) {
      mResourcePath = resourcePath;
    }
  }

  /**
   * Does nothing when no export provider exists, as in preview.
   */
  public void cancel() {
    if (mPcmProvider != null) {
      mPcmProvider.cancel();
    }
  }

  @Override
  public boolean isAvailable() {
    return mTextureDrawer != null;
  }

  /**
   * Empty implementations of the player callbacks, so subclasses such as mPcmPreviewEventListener
   * override only the PCM callback.
   */
  public static abstract class PcmPreviewEventListener implements PreviewEventListenerV2 {
    @Override
    public void onError(PreviewPlayer player) {
    }

    @Override
    public void onLoadedData(PreviewPlayer player) {
    }

    @Override
    public void onPlaying(PreviewPlayer player) {
    }

    @Override
    public void onPlay(PreviewPlayer player) {
    }

    @Override
    public void onPause(PreviewPlayer player) {
    }

    @Override
    public void onEnd(PreviewPlayer player) {
    }

    @Override
    public void onSeeking(PreviewPlayer player) {
    }

    @Override
    public void onSeeked(PreviewPlayer player) {
    }

    @Override
    public void onWaiting(PreviewPlayer player) {
    }

    @Override
    public void onTimeUpdate(PreviewPlayer player, double ptsMs) {
    }

    @Override
    public void onFrameRender(PreviewPlayer player, double ptsMs, long[] inputTextureIds) {
    }

    @Override
    public void onSlideShowReady(PreviewPlayer player) {
    }
  }
}
