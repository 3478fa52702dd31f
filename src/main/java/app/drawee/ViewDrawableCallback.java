package app.drawee;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;

import s.e.a.d_2;

/**
 * Routes a drawable's invalidation and animation scheduling to a host View.
 */
public final class ViewDrawableCallback implements Drawable.Callback {

    public final View view;

    public ViewDrawableCallback(@d_2 View view) {
        this.view = view;
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public void invalidateDrawable(@d_2 Drawable drawable) {
        view.invalidate();
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public void scheduleDrawable(@d_2 Drawable drawable, @d_2 Runnable runnable, long when) {
        // The target time is given as an uptime timestamp, which is converted to a relative delay
        // for postDelayed. A delay of zero or less runs on the next frame.
        view.postDelayed(runnable, when - SystemClock.uptimeMillis());
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public void unscheduleDrawable(@d_2 Drawable drawable, @d_2 Runnable runnable) {
        view.removeCallbacks(runnable);
    }
}
