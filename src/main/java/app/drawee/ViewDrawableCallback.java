/*
 * Routes a drawable's redraw and animation-frame requests to a single view.
 */
package app.drawee;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class ViewDrawableCallback implements Drawable.Callback {

    public final View view;

    public ViewDrawableCallback(@NotNull View view) {
        this.view = view;
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public void invalidateDrawable(@NotNull Drawable drawable) {
        view.invalidate();
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public void scheduleDrawable(@NotNull Drawable drawable, @NotNull Runnable runnable, long when) {
        // The drawable passes an absolute uptime, but the view takes a delay. For example, when =
        // now + 16 posts the runnable 16 ms later.
        view.postDelayed(runnable, when - SystemClock.uptimeMillis());
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public void unscheduleDrawable(@NotNull Drawable drawable, @NotNull Runnable runnable) {
        // Removes the runnable from the view whatever the drawable argument is.
        view.removeCallbacks(runnable);
    }
}
