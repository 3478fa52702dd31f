/*
 * Passes invalidate and schedule requests from the drawable a DrawableWrapper wraps on to the
 * wrapper itself, so they travel up through the wrapper's own callback.
 */
package app.ui.widget;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class DrawableCallbackProxy implements Drawable.Callback {
    public final DrawableWrapper wrapper;

    public DrawableCallbackProxy(DrawableWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable who) {
        // The identity check ignores any drawable other than the wrapper's current src, such as
        // one it no longer holds.
        if (who == wrapper.src) {
            wrapper.invalidateSelf();
        }
    }

    @Override
    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
        if (who == wrapper.src) {
            wrapper.scheduleSelf(what, when);
        }
    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
        if (who == wrapper.src) {
            wrapper.unscheduleSelf(what);
        }
    }
}
