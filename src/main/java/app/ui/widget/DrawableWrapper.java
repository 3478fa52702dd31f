/*
 * Wraps a drawable and hands drawing, alpha, color filter, opacity, state, bounds, size and
 * padding on to it. The wrapped drawable's callback is set to a DrawableCallbackProxy, so its
 * redraw and scheduling requests come back out through this wrapper's own callback.
 */
package app.ui.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DrawableWrapper extends Drawable {
    public Drawable src;
    /**
     * Created during field initialisation, before the constructor body runs, so it already exists
     * when it is attached to src.
     */
    public Drawable.Callback callback = new DrawableCallbackProxy(this);

    public DrawableWrapper(@NonNull Drawable src) {
        // Given another wrapper, this one takes that wrapper's inner drawable instead of nesting,
        // and that drawable's callback is then pointed at this wrapper's proxy.
        this.src = (src instanceof DrawableWrapper ? ((DrawableWrapper) src).src : src);
        this.src.setCallback(callback);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        src.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        src.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        src.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return src.getOpacity();
    }

    @Override
    public boolean isStateful() {
        return src.isStateful();
    }

    @Override
    public boolean onStateChange(int[] state) {
        // Pushes the new state into src and returns whether src changed, which Drawable uses to
        // decide on a redraw.
        return src.setState(state);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // super records this wrapper's bounds before the same rectangle is copied to src.
        super.onBoundsChange(bounds);
        src.setBounds(bounds);
    }

    @Override
    public int getIntrinsicHeight() {
        return src.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return src.getIntrinsicWidth();
    }

    @Override
    public boolean getPadding(@NonNull Rect padding) {
        return src.getPadding(padding);
    }
}
