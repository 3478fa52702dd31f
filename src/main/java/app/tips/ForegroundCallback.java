/*
 * Forwards redraw and frame-scheduling requests from a ForegroundDrawable's current source to that
 * ForegroundDrawable, so the view hosting it redraws as the source animates.
 */
package app.tips;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class ForegroundCallback implements Drawable.Callback {
  public final ForegroundDrawable foregroundDrawable;

  public ForegroundCallback(ForegroundDrawable drawable) {
    this.foregroundDrawable = drawable;
  }

  @Override
  public void invalidateDrawable(@NonNull Drawable who) {
    // The check is by identity against the current source, so requests from a source that
    // setSource has since replaced are dropped.
    if (who == ForegroundDrawable.getSource(foregroundDrawable)) {
      foregroundDrawable.invalidateSelf();
    }
  }

  @Override
  public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
    if (who == ForegroundDrawable.getSource(foregroundDrawable)) {
      foregroundDrawable.scheduleSelf(what, when);
    }
  }

  @Override
  public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
    if (who == ForegroundDrawable.getSource(foregroundDrawable)) {
      foregroundDrawable.unscheduleSelf(what);
    }
  }
}
