/*
 * Drawable that stretches one bitmap to fill its bounds and draws nothing until setBitmap has
 * supplied one.
 */
package com.kwai.emotion;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EmojiDrawable extends Drawable {

    public Bitmap bitmap;
    public Paint paint;

    public EmojiDrawable() {
        // Anti-alias and bitmap filtering smooth the image when it is scaled to bounds of a
        // different size.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (bitmap == null) {
            return;
        }

        // A null source rectangle means the whole bitmap is drawn, scaled into the current bounds.
        canvas.drawBitmap(bitmap, null, getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, whatever the bitmap's pixels are.
        return PixelFormat.TRANSLUCENT;
    }

    @MainThread
    public void setBitmap(Bitmap bitmap) {
        // A null bitmap keeps the current one; a bitmap equal by sameAs to the current one skips
        // the redraw.
        if (bitmap == null) {
            return;
        }
        if (bitmap.sameAs(this.bitmap)) {
            return;
        }
        this.bitmap = bitmap;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }
}
