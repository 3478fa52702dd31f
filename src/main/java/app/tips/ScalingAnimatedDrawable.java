/*
 * Wraps a LottieDrawable so it draws scaled to fit its bounds and centered in them, while
 * reporting a fixed pixel size as its intrinsic size. A private callback view relays the inner
 * drawable's redraw and frame scheduling to this wrapper, which passes them on to its own
 * callback. It also sets the host view's layer type and starts or stops the inner animation.
 */
package app.tips;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.kuaishou.athena.KwaiApp;

import app.ui.widget.DrawableWrapper;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieDrawable;

public class ScalingAnimatedDrawable extends DrawableWrapper implements Animatable {

  public Matrix matrix = new Matrix();
  public int width;
  public int height;
  public boolean useHardwareLayer;
  private DrawableCallbackView callbackView;

  public ScalingAnimatedDrawable(@NonNull LottieDrawable drawable, int width, int height, boolean useHardwareLayer) {
    super(drawable);

    callbackView = new DrawableCallbackView();
    // Replaces the inner drawable's callback so its requests reach this wrapper.
    drawable.setCallback(callbackView);

    this.width = width;
    this.height = height;
    // With positive sizes, setting bounds here computes the fit matrix right away and gives
    // ForegroundDrawable a non-empty size to keep.
    this.setBounds(0, 0, width, height);
    this.useHardwareLayer = useHardwareLayer;
  }

  /**
   * All three return the wrapped drawable for the identity checks in DrawableCallbackView.
   */
  public static Drawable getInvalidateSource(ScalingAnimatedDrawable drawable) {
    return drawable.src;
  }

  public static Drawable getScheduleSource(ScalingAnimatedDrawable drawable) {
    return drawable.src;
  }

  public static Drawable getUnscheduleSource(ScalingAnimatedDrawable drawable) {
    return drawable.src;
  }

  public void enableHardwareLayer(View view) {
    // Hardware when the composition was judged simple, software otherwise.
    view.setLayerType(useHardwareLayer ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_SOFTWARE, null);
  }

  public void disableHardwareLayer(View view) {
    view.setLayerType(View.LAYER_TYPE_NONE, null);
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    canvas.save();
    // The matrix from onBoundsChange places the inner drawable; it changes only when the bounds
    // change.
    canvas.concat(matrix);
    src.draw(canvas);
    canvas.restore();
  }

  @Override
  public int getIntrinsicHeight() {
    // Width and height are in pixels; zero or less falls back to the wrapped drawable's own size.
    return height <= 0 ? super.getIntrinsicHeight() : height;
  }

  @Override
  public int getIntrinsicWidth() {
    return width <= 0 ? super.getIntrinsicWidth() : width;
  }

  @Override
  public boolean isRunning() {
    return ((LottieDrawable) src).isRunning();
  }

  @Override
  public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    // Without a positive intrinsic size no scale can be found, so the previous matrix stays.
    if (src.getIntrinsicWidth() <= 0 || src.getIntrinsicHeight() <= 0) {
      return;
    }
    int boundsWidth = bounds.width();
    int boundsHeight = bounds.height();
    // Fits inside the bounds and keeps the aspect ratio. Example: intrinsic 200x100 in bounds
    // 100x100 gives a scale of 0.5, a 100x50 image and a translate of (0, 25).
    float scale = Math.min(boundsWidth * 1F / src.getIntrinsicWidth(), boundsHeight * 1F / src.getIntrinsicHeight());
    float scaledWidth = src.getIntrinsicWidth() * scale;
    float scaledHeight = src.getIntrinsicHeight() * scale;
    float translateX = (boundsWidth - scaledWidth) / 2;
    float translateY = (boundsHeight - scaledHeight) / 2;
    matrix.reset();
    matrix.preScale(scale, scale);
    matrix.postTranslate(translateX, translateY);
  }

  @Override
  public void start() {
    ((LottieDrawable) src).start();
  }

  @Override
  public void stop() {
    ((LottieDrawable) src).stop();
  }


  class DrawableCallbackView extends View implements Callback {

    public DrawableCallbackView() {
      super(KwaiApp.theApp);
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable who) {
      if (who == getInvalidateSource(ScalingAnimatedDrawable.this)) {
        invalidateSelf();
      }
    }

    @Override
    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
      if (who == getScheduleSource(ScalingAnimatedDrawable.this)) {
        scheduleSelf(what, when);
      }
    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
      if (who == getUnscheduleSource(ScalingAnimatedDrawable.this)) {
        unscheduleSelf(what);
      }
    }
  }
}
