/*
 * Relays cache events from the video player kit to the listeners registered on a
 * DetailVideoPlayModule. Each callback checks whether it runs on the main looper: if it does, it
 * dispatches at once, and if not, it posts the same dispatch to the module's handler. Dispatch
 * walks the module's listener list while holding the module's monitor, so it runs one at a time
 * with other code here that locks the module. Failed and cancelled receipts both reach
 * onCacheError, and fragment completion is not forwarded.
 */
package app.detail.player;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.kwai.video.ksvodplayerkit.CacheListener;
import com.kwai.video.ksvodplayerkit.CacheReceipt;

import java.util.List;

public class PlayerCacheListener implements CacheListener {

  /**
   * The posted lambdas share this module, and its monitor guards the listener list during
   * dispatch.
   */
  public final DetailVideoPlayModule module;

  public PlayerCacheListener(DetailVideoPlayModule module) {
    this.module = module;
  }

  @Override
  public void onFailed(@NonNull CacheReceipt receipt) {
    // Comparing the main looper with this thread's looper tells whether the call came in on the
    // main thread. A thread without a looper gets null and takes the posting branch.
    if (Looper.getMainLooper() == Looper.myLooper()) {
      dispatchFailed(receipt);
    } else {
      DetailVideoPlayModule.getHandler(module).post(() -> dispatchFailed(receipt));
    }
  }

  @Override
  public void onCompleted(@NonNull CacheReceipt receipt) {
    if (Looper.getMainLooper() == Looper.myLooper()) {
      // On this path the lock is taken here, because dispatchCompleted does not lock by itself.
      synchronized (module) {
        dispatchCompleted(receipt);
      }
    } else {
      // the posted delivery does not take the module lock
      DetailVideoPlayModule.getHandler(module).post(() -> dispatchCompleted(receipt));
    }
  }

  @Override
  public void onFragmentCompleted(@NonNull CacheReceipt receipt) {

  }

  @Override
  public void onCancelled(@NonNull CacheReceipt receipt) {
    if (Looper.getMainLooper() == Looper.myLooper()) {
      dispatchCancelled(receipt);
    } else {
      DetailVideoPlayModule.getHandler(module).post(() -> dispatchCancelled(receipt));
    }
  }

  @Override
  public void onProgress(@NonNull CacheReceipt receipt) {
    if (Looper.getMainLooper() == Looper.myLooper()) {
      dispatchProgress(receipt);
    } else {
      // Progress is posted only when the module has a handler. Without one, a progress event from
      // a background thread is dropped.
      if (DetailVideoPlayModule.getHandler(module) != null) {
        DetailVideoPlayModule.getHandler(module).post(() -> dispatchProgress(receipt));
      }
    }
  }

  private void dispatchProgress(@NonNull CacheReceipt receipt) {
    synchronized (module) {
      List<DetailVideoPlayModule.VideoPlayListener> listeners = DetailVideoPlayModule.getListeners(module);
      if (listeners != null) {
        // The size is read again on each pass, and null entries are skipped, so the other
        // listeners in a list with null slots still get the event.
        for (int i = 0; i < listeners.size(); i++) {
          DetailVideoPlayModule.VideoPlayListener listener = listeners.get(i);
          if (listener != null) {
            listener.onCacheProgress(receipt);
          }
        }
      }
    }
  }

  private void dispatchCancelled(CacheReceipt receipt) {
    synchronized (module) {
      List<DetailVideoPlayModule.VideoPlayListener> listeners = DetailVideoPlayModule.getListeners(module);
      if (listeners != null) {
        for (int i = 0; i < listeners.size(); i++) {
          DetailVideoPlayModule.VideoPlayListener listener = listeners.get(i);
          if (listener != null) {
            // A cancelled download reaches listeners through onCacheError, the same callback that
            // onFailed uses.
            listener.onCacheError(receipt);
          }
        }
      }
    }
  }

  private void dispatchCompleted(CacheReceipt receipt) {
    List<DetailVideoPlayModule.VideoPlayListener> listeners = DetailVideoPlayModule.getListeners(module);
    if (listeners != null) {
      for (int i = 0; i < listeners.size(); i++) {
        DetailVideoPlayModule.VideoPlayListener listener = listeners.get(i);
        if (listener != null) {
          listener.onCacheComplete(receipt);
        }
      }
    }
  }

  private void dispatchFailed(@NonNull CacheReceipt receipt) {
    synchronized (module) {
      List<DetailVideoPlayModule.VideoPlayListener> listeners = DetailVideoPlayModule.getListeners(module);
      if (listeners != null) {
        for (int i = 0; i < listeners.size(); i++) {
          DetailVideoPlayModule.VideoPlayListener listener = listeners.get(i);
          if (listener != null) {
            listener.onCacheError(receipt);
          }
        }
      }
    }
  }
}
