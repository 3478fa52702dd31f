/*
 * Draws an optional wrapped drawable over the full bounds, then a line of text centred on those
 * bounds and optionally rotated about the centre. As the wrapped drawable's callback it passes
 * invalidation and scheduling outward. Level, state, alpha and colour filter changes are pushed
 * down to the wrapped drawable so both layers stay in step, and intrinsic size and statefulness
 * come from it when there is one.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

public class LabeledDrawable extends Drawable implements Drawable.Callback, Recyclable {
    public Drawable drawable;
    public TextPaint paint;
    public float rotation;

    public CharSequence mText;

    /**
     * Passes a null paint so the other constructor makes a fresh anti-aliased paint, then sets
     * size and colour on that new paint.
     */
    public LabeledDrawable(Drawable drawable, CharSequence text, float rotation, float textSize, int textColor) {
        this(drawable, text, null, rotation);
        this.paint.setTextSize(textSize);
        this.paint.setColor(textColor);
    }

    public LabeledDrawable(Drawable drawable, CharSequence text, TextPaint paint, float rotation) {
        this.drawable = drawable;
        mText = text;
        // A supplied paint is copied, so setting the alignment here, and later alpha or colour
        // filter changes, do not alter the caller's paint.
        this.paint = paint == null ? new TextPaint(Paint.ANTI_ALIAS_FLAG) : new TextPaint(paint);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.rotation = rotation;
        if (this.drawable != null) {
            this.drawable.setCallback(this);
            // Copies the wrapped drawable's level and state onto this drawable so the two start
            // out matching.
            setLevel(this.drawable.getLevel());
            setState(this.drawable.getState());
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        if (this.drawable != null) {
            this.drawable.setBounds(b);
            this.drawable.draw(canvas);
        }
        canvas.save();
        // Rotations within one ten-thousandth of a degree of zero count as none and skip the
        // rotate call.
        if (this.rotation > 1.0E-4f || this.rotation < -1.0E-4f) {
            canvas.rotate(this.rotation, b.exactCenterX(), b.exactCenterY());
        }
        // Ascent is negative, so with ascent -20 and descent 5 the offset is -7.5 and the baseline
        // sits 7.5 below the centre, which puts the glyphs' vertical middle on the centre.
        float offset = (this.paint.descent() + this.paint.ascent()) / 2.0f;
        canvas.drawText(this.mText, 0, this.mText.length(), b.exactCenterX(), b.exactCenterY() - offset, this.paint);
        // Undoes the rotation so it does not carry over to later drawing on the same canvas.
        canvas.restore();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public boolean onLevelChange(int level) {
        // With no wrapped drawable the base class decides; otherwise the level is pushed down and
        // true reports that the look changed.
        if (this.drawable == null) {
            return super.onLevelChange(level);
        }
        super.onLevelChange(level);
        this.drawable.setLevel(level);
        invalidateSelf();
        return true;
    }

    @Override
    public boolean onStateChange(int[] state) {
        if (this.drawable == null) {
            return super.onStateChange(state);
        }
        super.onStateChange(state);
        this.drawable.setState(state);
        invalidateSelf();
        return true;
    }

    @Override
    public void recycle() {
        if (this.drawable instanceof Recyclable) {
            ((Recyclable) this.drawable).recycle();
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        if (who == this.drawable) {
            scheduleSelf(what, when);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
        if (this.drawable != null) {
            this.drawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        this.paint.setColorFilter(cf);
        if (this.drawable != null) {
            this.drawable.setColorFilter(cf);
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        if (who == this.drawable) {
            unscheduleSelf(what);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return this.drawable == null ? super.getIntrinsicHeight() : this.drawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return this.drawable == null ? super.getIntrinsicWidth() : this.drawable.getIntrinsicWidth();
    }

    @Override
    public int getOpacity() {
        return -3;
    }

    @Override
    public boolean isStateful() {
        return this.drawable == null ? super.isStateful() : super.isStateful() || this.drawable.isStateful();
    }
}
