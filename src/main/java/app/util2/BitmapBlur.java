/*
 * Blurs, tints and rounds bitmaps on the CPU. stackBlurPixels applies a separable
 * triangle-weighted blur, a vertical pass into a scratch array and then a horizontal pass back,
 * and blurInPlace and blurCopy write its pixels into the source or into a new bitmap. boxBlur runs
 * the same two passes with a flat average. Both blurs wrap at the edges, so pixels near one border
 * mix with the opposite border.
 */
package app.util2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;

public class BitmapBlur {
    public static void blurInPlace(@NonNull Bitmap bitmap, int radius) {
        // setPixels needs a mutable bitmap; immutable input is left unblurred with no signal to
        // the caller.
        if (!bitmap.isMutable()) {
            return;
        }

        int[] pixels = stackBlurPixels(bitmap, radius);
        bitmap.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public static Bitmap blurCopy(@NonNull Bitmap bitmap, int radius) {
        int[] pixels = stackBlurPixels(bitmap, radius);
        // The copy keeps the source's config, and the source itself is not modified.
        return Bitmap.createBitmap(pixels, bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    public static Bitmap createSolidColorBitmap(int color, int size) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(color);
        } catch (Exception e) {
            return null;
        }
        return bitmap;
    }

    /**
     * double pass box blur
     */
    public static Bitmap boxBlur(@NonNull Bitmap bitmap, int radius) {
        // Each pass keeps a running average: it is multiplied back to a sum by div, the entering
        // pixel is added and the leaving one removed, then it is divided again; with radius 2, div
        // is 5 and scale is 0.2. Indices are wrapped with (i + height) % height, which needs
        // radius no larger than the height and width.
        final int div = radius * 2 + 1;
        final PixelAccumulator acc = new PixelAccumulator();
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        int[] bitmapPixels = new int[width * height];
        bitmap.getPixels(bitmapPixels, 0, width, 0, 0, width, height);
        int[] pixels = new int[width * height];

        for (int x = 0; x < width; x++) {
            acc.set(0);
            for (int y = -radius; y <= radius; y++) {
                acc.add(bitmapPixels[((y + height) % height) * width + x]);
            }
            double scale = 1.0F / div;
            acc.scale(scale);
            pixels[x] = acc.result();
            for (int y = 1; y < height; y++) {
                int outY = y - radius - 1;
                int inY = y + radius;
                int outColor = bitmapPixels[((outY + height) % height) * width + x];
                int inColor = bitmapPixels[((inY + height) % height) * width + x];
                acc.scale(div).add(inColor).subtract(outColor).scale(scale);
                pixels[y * width + x] = acc.result();
            }
        }

        // The second pass reads the vertically blurred array and overwrites bitmapPixels, which is
        // no longer needed as input.
        for (int y = 0; y < height; y++) {
            acc.set(0);
            for (int x = -radius; x <= radius; x++) {
                acc.add(pixels[((x + width) % width) + y * width]);
            }
            double scale = 1.0F / div;
            acc.scale(scale);
            bitmapPixels[y * width] = acc.result();
            for (int x = 1; x < width; x++) {
                int outX = x - radius - 1;
                int inX = x + radius;
                int outColor = pixels[((outX + width) % width) + y * width];
                int inColor = pixels[((inX + width) % width) + y * width];
                acc.scale(div).add(inColor).subtract(outColor).scale(scale);
                bitmapPixels[x + y * width] = acc.result();
            }
        }

        return Bitmap.createBitmap(bitmapPixels, width, height, bitmap.getConfig());
    }

    public static int[] stackBlurPixels(@NonNull Bitmap bitmap, int radius) {
        // initialize weight array
        final double[] weight = new double[2 * radius + 1];
        // Weights form a triangle that sums to one: with radius 1, scale1 is 4 and the weights are
        // 1/4, 2/4, 1/4.
        final float scale1 = (radius + 1) * (radius + 1);
        for (int i = 0; i < weight.length; ++i) {
            weight[i] = (radius - Math.abs(i - radius) + 1) / scale1;
        }

        // setup accumulators
        final PixelAccumulator acc = new PixelAccumulator();
        // accOut sums the window pixels at or above the centre and accIn those below it; together
        // they let the weighted sum move one step without re-weighting every pixel.
        final PixelAccumulator accOut = new PixelAccumulator();
        final PixelAccumulator accIn = new PixelAccumulator();

        final PixelAccumulator base = new PixelAccumulator();
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        int[] bitmapPixels = new int[width * height];
        bitmap.getPixels(bitmapPixels, 0, width, 0, 0, width, height);
        int[] pixels = new int[width * height];

        for (int x = 0; x < width; x++) {
            acc.set(0);
            accOut.set(0);
            accIn.set(0);

            // calculate acc at (x,0)
            for (int dy = -radius; dy <= radius; ++dy) {
                final int unwrappedRow = height + dy;
                final int color = bitmapPixels[unwrappedRow % height * width + x];
                base.set(color).scale(weight[dy + radius]);
                acc.add(base);
                if (dy <= 0) {
                    accOut.add(color);
                } else {
                    accIn.add(color);
                }
            }
            pixels[x] = acc.result();
            for (int y = 1; y < height; y++) {
                final int unwrappedY = height + y;
                final int outX = (unwrappedY - radius - 1) % height;
                final int inX = (unwrappedY + radius) % height;
                final int off = x + y * width;
                final int outColor = bitmapPixels[outX * width + x];
                final int inColor = bitmapPixels[inX * width + x];
                final int middleColor = bitmapPixels[off];
                // Moving the centre by one lowers every pixel at or before the old centre by one
                // weight step and raises every later pixel and the entering one by a step; the
                // step is weight[0], equal to 1/(radius+1)^2, so the change is weight[0] * (in -
                // accOut + accIn).
                base.set(inColor).subtract(accOut).add(accIn);

                // The split sums shift next: the outgoing pixel leaves accOut and the new centre
                // joins it, while the new centre leaves accIn and the entering pixel joins it.
                // This must come after the base update, which uses the old sums.
                accOut.subtract(outColor).add(middleColor);
                accIn.subtract(middleColor).add(inColor);

                acc.add(base.scale(weight[0]));

                // write result
                pixels[off] = acc.result();
            }
        }

        // The horizontal pass repeats the scheme over the vertically blurred pixels, writing the
        // final values into bitmapPixels.
        for (int y = 0; y < height; ++y) {
            acc.set(0);
            accOut.set(0);
            accIn.set(0);
            for (int x = -radius; x <= radius; ++x) {
                final int unwrappedColumn = width + x;
                final int color = pixels[unwrappedColumn % width + y * width];
                base.set(color).scale(weight[x + radius]);
                acc.add(base);
                if (x <= 0) {
                    accOut.add(color);
                } else {
                    accIn.add(color);
                }
            }
            bitmapPixels[y * width + 0 + 0] = acc.result();

            for (int x = 1; x < width; ++x) {
                final int outX = (x - radius - 1 + width) % width + y * width;
                final int inX = (x + radius + width) % width + y * width;
                final int off = x + y * width;
                final int outColor = pixels[outX];
                final int inColor = pixels[inX];
                final int middleColor = pixels[off];

                base.set(inColor).subtract(accOut).add(accIn);
                accOut.subtract(outColor).add(middleColor);
                accIn.subtract(middleColor).add(inColor);
                acc.add(base.scale(weight[0]));
                bitmapPixels[off] = acc.result();
            }
        }

        return bitmapPixels;
    }

    public static Bitmap toRoundedCorners(Bitmap bitmap, int ratio, int cornerFactor) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int longEdge = Math.max(width, height);
            // Corner radius scales with the longer edge: a 400x300 bitmap with ratio 10 and
            // cornerFactor 1 gets radius 40.
            float radius = ((float) longEdge) / ((float) ratio) * cornerFactor;
            Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            canvas.drawARGB(0, 0, 0, 0);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(0xff000000);
            RectF rectF = new RectF(0, 0, width, height);
            canvas.drawRoundRect(rectF, radius, radius, paint);
            // SRC_IN keeps the source bitmap only where the opaque rounded rectangle was drawn,
            // leaving the corners transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            Rect srcRect = new Rect(0, 0, width, height);
            canvas.drawBitmap(bitmap, srcRect, srcRect, paint);
            return output;
        } catch (Exception e) {
            // On failure the original bitmap is returned unrounded.
            return bitmap;
        }
    }
}
