/*
 * Static hooks that take a VideoPlayListener together with a cache receipt or playback values.
 * Every body is empty, so a call has no effect on the listener or the player.
 */
package app.detail.player;

import androidx.annotation.MainThread;

import com.kwai.video.ksvodplayerkit.CacheReceipt;

public final class PlayerCallbackDispatcher {

  /**
   * MainThread lets lint flag callers of these four cache hooks that are not on the main thread.
   */
  @MainThread
  public static void dispatchCompleted(DetailVideoPlayModule.VideoPlayListener listener, CacheReceipt receipt) {
  }

  @MainThread
  public static void dispatchCancelled(DetailVideoPlayModule.VideoPlayListener listener, CacheReceipt receipt) {
  }

  @MainThread
  public static void dispatchFailed(DetailVideoPlayModule.VideoPlayListener listener, CacheReceipt receipt) {
  }

  @MainThread
  public static void dispatchProgress(DetailVideoPlayModule.VideoPlayListener listener, CacheReceipt receipt) {
  }

  /**
   * The notify hooks carry no thread annotation, so lint does not restrict where they may be
   * called from.
   */
  public static void notifyPrepared(DetailVideoPlayModule.VideoPlayListener listener) {
  }

  public static void notifyStarted(DetailVideoPlayModule.VideoPlayListener listener) {
  }

  public static void notifySizeChanged(DetailVideoPlayModule.VideoPlayListener listener, int width, int height) {
  }

  public static void notifyRenderRect(DetailVideoPlayModule.VideoPlayListener listener, int left, int top, int right, int bottom) {
  }

  public static void notifyBufferUpdate(DetailVideoPlayModule.VideoPlayListener listener, int percent, int total) {
  }

  public static void notifyProgressValue(DetailVideoPlayModule.VideoPlayListener listener, int progress) {
  }
}
