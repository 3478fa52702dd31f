/*
 * Popup background that paints a filled body with a small triangular tab rising at its top-right
 * corner; getPadding pushes content below the tab strip.
 */
package app.dialog;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.AppUtils;

public class CornerRibbonDrawable extends Drawable {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Tab height in pixels; the body begins this far down, and the same value is the top padding.
     */
    public int offset;

    public CornerRibbonDrawable() {
        paint.setColor(KwaiApp.theApp.getResources().getColor(R.color.Lmg));
        paint.setStyle(Paint.Style.FILL);
        offset = AppUtils.dipToPx(8.0F);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        final Rect rect = getBounds();
        int clipCount = canvas.save();
        canvas.clipRect(rect);

        // The rotated fill, once clipped, covers the points whose depth below the top is at least
        // their distance from the right edge; with offset 24 px, the row 12 px down is painted
        // over its last 12 px.
        canvas.save();
        canvas.rotate(-45.0F, rect.right, rect.top);
        canvas.drawRect(rect, paint);
        canvas.restore();

        canvas.drawRect(rect.left, rect.top + offset, rect.right, rect.bottom, paint);

        canvas.restoreToCount(clipCount);
    }

    @Override
    public boolean getPadding(@NonNull Rect padding) {
        padding.set(0, offset, 0, 0);
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
