/*
 * Postprocessor that center-crops each decoded bitmap to the target width-to-height ratio while
 * keeping the source resolution.
 */
package app.drawee;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * 用于将image修剪为目标尺寸，多余的部分移除（crop效果）
 */
public class ResizeBitmapPostprocessor extends BasePostprocessor {
    public int targetWidth;
    public int targetHeight;

    public ResizeBitmapPostprocessor(int targetWidth, int targetHeight) {
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    @Override
    public CloseableReference<Bitmap> process(Bitmap source, PlatformBitmapFactory bitmapFactory) {
        int width = source.getWidth();
        int height = source.getHeight();

        final float scale;
        final int dx;
        final int dy;

        // Cross-multiplied ratio test. It is true when the source is relatively taller than the
        // target, so the width fits and the extra height is trimmed.
        boolean widthLimited = targetHeight * width <= targetWidth * height;
        scale = widthLimited ? (targetWidth / (float) width) : (targetHeight / (float) height);

        if (widthLimited) {
            float expandHeight = height * scale;
            dx = 0;
            // Example: source 400x800, target 200x200 gives scale 0.5 and expandHeight 400. Then
            // dy = round(200*0.5/0.5) = 200 and height = 800 - round(200/0.5) = 400. The result is
            // the 400x400 middle square at source resolution, not 200x200.
            dy = Math.round((expandHeight - targetHeight) * 0.5f / scale);
            width = width - dx;
            height = height - Math.round((expandHeight - targetHeight) / scale);// 高超出的比例计算
        } else {
            float expandWidth = width * scale;
            dx = Math.round((expandWidth - targetWidth) * 0.5f / scale);
            dy = 0;
            width = width - Math.round((expandWidth - targetWidth) / scale);// 宽超出的比例计算
            height = height - dy;
        }
        return bitmapFactory.createBitmap(source, dx, dy, width, height);
    }
}
