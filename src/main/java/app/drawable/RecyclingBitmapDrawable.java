/*
 * Bitmap drawable that frees its bitmap through recycle and skips drawing once the bitmap is
 * missing or recycled. The single-bitmap constructor turns dithering and filtering on by default.
 */
package app.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

import com.velbeno.utility.Log;

public class RecyclingBitmapDrawable extends BitmapDrawable implements Recyclable {
    public RecyclingBitmapDrawable(Bitmap b) {
        super(b);
        setDither(true);
        setFilterBitmap(true);
    }

    public RecyclingBitmapDrawable(Bitmap b, boolean dither, boolean filter) {
        super(b);
        setDither(dither);
        setFilterBitmap(filter);
    }

    public RecyclingBitmapDrawable(Resources res, Bitmap b) {
        super(res, b);
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap bitmap = getBitmap();
        // A canvas cannot draw a recycled bitmap, so an error is logged and nothing is drawn.
        if (bitmap == null || bitmap.isRecycled()) {
            Log.e("@", "Bitmap recycled !");
            return;
        }
        super.draw(canvas);
    }

    public boolean isRecycled() {
        return getBitmap().isRecycled();
    }

    @Override
    public void recycle() {
        Bitmap bitmap = getBitmap();
        // Recycles at most once; a null or already recycled bitmap is left alone.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
