/*
 * Keeps the pending retry task as a tag on the view so the attempt count carries across controller
 * callbacks. onFailure posts a RetryTask on the view's handler; the task re-applies the view's
 * controller, and when onSubmit next runs it copies the tagged task's attempt number into mCount
 * and clears the tag. Release and final-image callbacks cancel any pending task. Only a weak
 * reference to the view is held.
 */
package app.image.loader;

import android.graphics.drawable.Animatable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.DraweeView;
import com.velbeno.image.R;

import java.lang.ref.WeakReference;

/**
 * Re-submits the view's controller after a failed load, with a delay that grows per attempt.
 */
public class RetryImageListener extends BaseControllerListener {
  public static final int DEFAULT_MAX_RETRIES = 10;
  public static final long DEFAULT_INITIAL_DELAY = 100;
  public static final long DEFAULT_DELAY_STEP = 25;

  public int maxRetries = DEFAULT_MAX_RETRIES;
  public long initialDelay = DEFAULT_INITIAL_DELAY;
  public long delayIncrement = DEFAULT_DELAY_STEP;
  public WeakReference<DraweeView> viewRef;

  /**
   * Retries already made for the current load; set from the tagged task in onSubmit, or reset to 0
   * when no task is tagged.
   */
  public int mCount;

  private class RetryTask implements Runnable {
    public int attempt;

    public RetryTask(int attempt) {
      this.attempt = attempt;
    }

    public int getAttempt() {
      return attempt;
    }

    @Override
    public void run() {
      DraweeView view = viewRef.get();
      if (view != null) {
        // Re-applies the view's current controller so the load is submitted again.
        view.setController(view.getController());
      }
    }
  }

  public RetryImageListener(DraweeView view) {
    viewRef = new WeakReference<>(view);
  }

  private Handler getHandler() {
    View view = viewRef.get();
    return view == null ? null : view.getHandler();
  }

  /**
   * Looks up the task stored under the retry tag, removes it from the view's handler and clears
   * the tag; does nothing if either is missing.
   */
  public static void removeRetryCallbacks(ImageView imageView) {
    if (imageView == null) {
      return;
    }

    Object tag = imageView.getTag(R.id.image_retry_task);
    // The cast relies on only RetryTask objects being stored under this tag id.
    RetryTask retryTask = (RetryTask)tag;
    if (retryTask != null) {
      Handler handler = imageView.getHandler();
      if (handler != null) {
        handler.removeCallbacks(retryTask);
      }
      // Clearing the tag means a later onSubmit finds no task and resets the attempt count to 0.
      imageView.setTag(R.id.image_retry_task, null);
    }
  }

  public void setRetryPolicy(int maxRetries, long initialDelay, long delayIncrement) {
    this.maxRetries = maxRetries;
    this.initialDelay = initialDelay;
    this.delayIncrement = delayIncrement;
  }

  @Override
  public void onFailure(String id, Throwable throwable) {
    // Any earlier pending task is cancelled first, so at most one retry is queued per view.
    removeRetryCallbacks(viewRef.get());

    if (mCount < maxRetries) {
      DraweeView view = viewRef.get();
      final Handler handler = getHandler();
      // If the view has been collected or has no handler, no retry is scheduled.
      if (view != null && handler != null) {
        RetryTask retryTask = new RetryTask(mCount + 1);
        view.setTag(R.id.image_retry_task, retryTask);
        // The delay in milliseconds grows linearly: with the defaults mCount 0 waits 100, mCount 3
        // waits 100 + 25*3 = 175, and mCount 9 waits 325.
        handler.postDelayed(retryTask, initialDelay + (delayIncrement * mCount));
      }
    }
  }

  @Override
  public void onRelease(String id) {
    removeRetryCallbacks(viewRef.get());
  }

  @Override
  public void onSubmit(String id, Object callerContext) {
    View view = viewRef.get();
    if (view == null) {
      return;
    }

    RetryTask retryTask = (RetryTask) view.getTag(R.id.image_retry_task);
    // This must run before removeRetryCallbacks clears the tag; in the other order the count would
    // always reset to 0.
    mCount = retryTask == null ? 0 : retryTask.getAttempt();

    removeRetryCallbacks(viewRef.get());
  }

  @Override
  public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
    removeRetryCallbacks(viewRef.get());
  }

}
