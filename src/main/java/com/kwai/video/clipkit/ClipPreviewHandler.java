/*
 * Bridges preview player events to a PreviewEventListenerV3 and adds a spectrum analysis of the
 * audio. The handler registers itself on the PreviewPlayer given to setPreviewPlayer. It forwards
 * every callback to the current listener while holding mLock. PCM callbacks are also run through a
 * Stannis spectrum analyser, and the result is delivered through onUpdateFttData. setPreviewPlayer
 * must be called before setPreviewEventListener, or the listener is never stored.
 */
package com.kwai.video.clipkit;

import com.kwai.video.editorsdk2.PreviewEventListenerV2;
import com.kwai.video.editorsdk2.PreviewPlayer;
import com.kwai.video.editorsdk2.RenderPosDetail;
import com.kwai.video.editorsdk2.logger.EditorSdkLogger;
import com.kwai.video.stannis.AudioProcess;
import com.kwai.video.stannis.Stannis;

import java.util.Arrays;
import java.util.Objects;

public class ClipPreviewHandler implements PreviewEventListenerV2 {

  public static final String TAG = "ClipPreviewHandler";

  public final static int SAMPLE_BYTES = 2;
  public final static int DEFAULT_AUDIO_SAMPLE_RATE = 44100;
  public final static int DEFAULT_AUDIO_CHANNEL_NUM = 2;
  /**
   * Each analysis call handles at most 8192 samples, which is MAX_PROCESS_BYTES = 16384 bytes of
   * 16-bit PCM. Only PROCESSED_SIZE = 8192 / 2 / 16 = 256 floats of each result are kept.
   */
  public final static int MAX_PROCESS_SAMPLE = 8192;
  public final static int MAX_PROCESS_BYTES = MAX_PROCESS_SAMPLE * SAMPLE_BYTES;
  public final static int PROCESSED_SIZE = MAX_PROCESS_SAMPLE / 2 / 16;

  /**
   * Read and replaced only under mLock. When it is null, every incoming event is dropped,
   * including the spectrum work.
   */
  public PreviewEventListenerV3 mPreviewEventListener;
  public Object mLock = new Object();
  public PreviewPlayer mPreviewPlayer;
  public AudioProcess.SpectrumInterface mSpectrum;

  public ClipPreviewHandler() {
    EditorSdkLogger.i(TAG, "stannis version:" + Stannis.getInstance().getStannisVersion());
    // A single analyser, set to 44100 Hz stereo, is shared by every PCM callback; the callbacks
    // reach it under mLock.
    mSpectrum = new AudioProcess.SpectrumInterface(
        Objects.requireNonNull(new AudioProcess()), DEFAULT_AUDIO_SAMPLE_RATE, DEFAULT_AUDIO_CHANNEL_NUM);
  }

  @Override
  public void onEnd(PreviewPlayer p) {
    // Each callback holds mLock, so setPreviewEventListener cannot swap the listener while an
    // event is being forwarded.
    synchronized (mLock) {
      if(mPreviewEventListener != null){
       mPreviewEventListener.onEnd(p);
      }
    }
  }

  @Override
  public void onError(PreviewPlayer p) {
    synchronized (mLock) {
      if(mPreviewEventListener != null){
        mPreviewEventListener.onError(p);
      }
    }
  }

  @Override
  public void onFrameRender(PreviewPlayer p, double presentationTimeMs, long[] textureIds) {
    synchronized (mLock) {
      if(mPreviewEventListener != null){
        mPreviewEventListener.onFrameRender(p, presentationTimeMs, textureIds);
      }
    }
  }

  @Override
  public void onLoadedData(PreviewPlayer p) {
    synchronized (mLock) {
      if(mPreviewEventListener != null){
        mPreviewEventListener.onLoadedData(p);
      }
    }
  }

  @Override
  public void onMvServiceDidInitialized(PreviewPlayer player) {
    synchronized (mLock) {
      if(mPreviewEventListener != null){
        mPreviewEventListener.onMvServiceDidInitialized(player);
      }
    }
  }

  @Override
  public void onPause(PreviewPlayer p) {
    synchronized (mLock) {
      if(mPreviewEventListener != null){
        mPreviewEventListener.onPause(p);
      }
    }
  }

  @Override
  public void onPlay(PreviewPlayer p) {
    synchronized (mLock) {
      if(mPreviewEventListener != null){
        mPreviewEventListener.onPlay(p);
      }
    }
  }

  @Override
  public void onPlaying(PreviewPlayer p) {
    synchronized (mLock) {
      if(mPreviewEventListener != null){
        mPreviewEventListener.onPlaying(p);
      }
    }
  }

  @Override
  public void onSeeked(PreviewPlayer p) {
    synchronized (mLock) {
      if(mPreviewEventListener != null){
        mPreviewEventListener.onSeeked(p);
      }
    }
  }

  @Override
  public void onSeeking(PreviewPlayer p) {
    synchronized (mLock) {
      if(mPreviewEventListener != null){
        mPreviewEventListener.onSeeking(p);
      }
    }
  }

  @Override
  public void onSlideShowReady(PreviewPlayer player) {
    synchronized (mLock) {
      if(mPreviewEventListener != null){
        mPreviewEventListener.onSlideShowReady(player);
      }
    }
  }

  @Override
  public void onTimeUpdate(PreviewPlayer p, double currentTime) {
    synchronized (mLock) {
      if(mPreviewEventListener != null){
        mPreviewEventListener.onTimeUpdate(p, currentTime);
      }
    }
  }

  @Override
  public void onTimeUpdateWithRenderPosDetail(PreviewPlayer previewPlayer, RenderPosDetail renderPosDetail) {
    synchronized (mLock) {
      if(mPreviewEventListener != null){
        mPreviewEventListener.onTimeUpdateWithRenderPosDetail(previewPlayer, renderPosDetail);
      }
    }
  }

  @Override
  public void onUpdatePCMData(byte[] bytes, double presentationTimeMs, double npts) {
    // The raw PCM goes to the listener first, then its spectrum, both with the same
    // presentationTimeMs and npts.
    synchronized (mLock) {
      if(mPreviewEventListener != null){
        mPreviewEventListener.onUpdatePCMData(bytes, presentationTimeMs, npts);
        int length = bytes.length;
        float[] fftData = null;
        // A buffer of up to 16384 bytes is analysed in one call, and the listener gets the
        // analyser's result as is.
        if (length > MAX_PROCESS_BYTES) {
          // Process the PCM data in pieces of at most MAX_PROCESS_BYTES each
          int pieceNum = length / MAX_PROCESS_BYTES;
          // Rounds up for a partial last piece, e.g. 20000 bytes gives 20000 / 16384 = 1 plus a
          // remainder of 3616, so 2 pieces and 512 floats.
          if (length % MAX_PROCESS_BYTES > 0) {
            pieceNum = pieceNum + 1;
          }
          fftData = new float[pieceNum * PROCESSED_SIZE];

          for (int i = 0; i < pieceNum; ++i) {
            // For the last piece the range can pass the end of bytes, and Arrays.copyOfRange pads
            // the copy with zeros up to the full 16384 bytes.
            byte[] pcmDatas = Arrays.copyOfRange(bytes, MAX_PROCESS_BYTES * i, MAX_PROCESS_BYTES * (i + 1));
            float[] result = mSpectrum.spectrumProcess(pcmDatas);
            // Piece i fills slots [256 * i, 256 * (i + 1)), keeping the pieces in PCM order.
            System.arraycopy(result, 0, fftData, PROCESSED_SIZE * i, PROCESSED_SIZE);
          }
        } else {
          fftData = mSpectrum.spectrumProcess(bytes);
        }
        mPreviewEventListener.onUpdateFttData(fftData, presentationTimeMs, npts);
      }
    }
  }

  @Override
  public void onWaiting(PreviewPlayer p) {
    synchronized (mLock) {
      if(mPreviewEventListener != null){
        mPreviewEventListener.onWaiting(p);
      }
    }
  }

  /**
   * Not taken under mLock; it only records the player that setPreviewEventListener later registers
   * this handler on.
   */
  public void setPreviewPlayer(PreviewPlayer p){
    this.mPreviewPlayer = p;
  }

  public void setPreviewEventListener(PreviewEventListenerV3 listener){
      synchronized (mLock){
        if(mPreviewPlayer != null){
          // Clearing the player's listener before setting this handler makes this handler its only
          // registered listener.
          mPreviewPlayer.setPreviewEventListener(null);
          mPreviewPlayer.setPreviewEventListener(this);
          mPreviewEventListener = listener;
        }else {
          // Without a player the call is only logged, and the previous listener stays in place.
          EditorSdkLogger.e(TAG, "you need call setPreviewPlayer first");
        }
      }
  }

}
