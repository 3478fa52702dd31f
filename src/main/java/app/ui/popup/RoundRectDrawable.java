/*
 * Draws a pill-shaped background whose corner radius is half its drawn height. The drawn rect is
 * inset by a vertical margin, and the drawable reports padding plus margin to its view.
 */
package app.ui.popup;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.AppUtils;

public class RoundRectDrawable extends Drawable {
    public Rect padding = new Rect();
    public Rect margin = new Rect();
    public RectF rect = new RectF();
    public Paint paint = new Paint();

    public RoundRectDrawable() {
        int paddingV = AppUtils.dipToPx(6.0F);
        int paddingH = AppUtils.dipToPx(10.0F);
        padding.set(paddingH, paddingV, paddingH, paddingV);

        int marginV = AppUtils.dipToPx(4.0F);
        margin.set(0, marginV, 0, marginV);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // A radius of half the height rounds the ends fully: bounds 40px tall with an 8px margin
        // leave a 24px rect drawn with 12px radii.
        canvas.drawRoundRect(rect, rect.height()/2, rect.height()/2, paint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public boolean getPadding(@NonNull Rect padding) {
        // Reports 10dp sideways and 6dp + 4dp = 10dp vertically, so content clears both the margin
        // and the inner padding.
        padding.set(
                this.padding.left + margin.left,
                this.padding.top + margin.top,
                this.padding.right + margin.right,
                this.padding.bottom + margin.bottom
        );

        return true;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        rect.set(bounds);
        // inset(dx, dy) shrinks both opposite sides, so the rect loses margin.top at top and
        // bottom; margin.left is 0, leaving the width unchanged.
        rect.inset(margin.left, margin.top);
    }
}
