/*
 * Turns a loaded drawable into the cropped output bitmap and passes it to
 * ImageCropActivity.onBitmapCropped. It maps the overlay crop rectangle from screen space into
 * bitmap pixels and shrinks the result when it exceeds the activity's maximum size. Failures and
 * plain bitmaps are handed to BitmapCallbacks.dispatch, and progress is ignored.
 */
package app.crop;

import android.camera.ImageCropActivity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import app.image.BitmapCallbacks;
import app.image.ImageLoadListener;

public class CropLoadCallback implements ImageLoadListener {

    public final ImageCropActivity activity;

    public CropLoadCallback(final ImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawableLoaded(@Nullable final Drawable drawable) {
        // crop the loaded bitmap to the overlay bounds, scaled down to fit the maximum output size
        final RectF imageRect = activity.mImageView.getDisplayRect();
        if (drawable != null && drawable instanceof BitmapDrawable && imageRect != null) {
            // Bitmap pixels per displayed pixel: a 2000-pixel-wide bitmap shown 500 wide gives 4,
            // so a crop edge 50 display pixels right of the image's left edge lands at bitmap x
            // 200.
            final float sampleImageRatio = ((BitmapDrawable) drawable).getBitmap().getWidth() * 1.0f / imageRect.width();
            RectF rect = ImageCropActivity.getCropBoundsProvider(activity).getCropRect();
            final float left = (rect.left - imageRect.left) * sampleImageRatio;
            final float top = (rect.top - imageRect.top) * sampleImageRatio;
            Matrix matrix = null;
            // The scale is recomputed only when both limits are set. With limit 800 by 600, a 300
            // by 200 display crop and ratio 4, it is min(800/300/4, 600/200/4) = min(0.667, 0.75)
            // = 0.667.
            if (ImageCropActivity.getMaxWidth(activity) != 0 && ImageCropActivity.getMaxHeight(activity) != 0) {
                ImageCropActivity.setScale(activity, Math.min(ImageCropActivity.getMaxWidth(activity) * 1.0f / rect.width() / sampleImageRatio, ImageCropActivity.getMaxHeight(activity) * 1.0f / rect.height() / sampleImageRatio));
            }
            // The matrix is built only to shrink. At 1 or above, the crop keeps its size, so
            // output is never enlarged past the source.
            if (ImageCropActivity.getScale(activity) < 1.0f) {
                matrix = new Matrix();
                matrix.setScale(ImageCropActivity.getScale(activity), ImageCropActivity.getScale(activity));
            }
            // Any exception in the crop is swallowed, and onBitmapCropped is then not called.
            try {
                final int w = ((BitmapDrawable) drawable).getBitmap().getWidth();
                final int h = ((BitmapDrawable) drawable).getBitmap().getHeight();
                // Offsets are clamped at zero and sizes at the room left in the bitmap past the
                // offset, so offset plus size stays within the bitmap edge.
                final int x = (int)Math.max(0, left);
                final int y = (int)Math.max(0, top);
                // Filtering is off (false), so the scaled-down output is resampled without
                // smoothing.
                final Bitmap bitmap = Bitmap.createBitmap(((BitmapDrawable) drawable).getBitmap(), x, y, (int)Math.min(rect.width() * sampleImageRatio, w - x), (int)Math.min(rect.height() * sampleImageRatio, h - y), matrix,false);
                ImageCropActivity.onBitmapCropped(activity, bitmap);
            }catch (Exception ignore){}
        }
    }

    @Override
    public void onFailure(String message) {
        BitmapCallbacks.dispatch(this, message);
    }

    @Override
    public void onBitmapLoaded(@Nullable Bitmap bitmap) {
        BitmapCallbacks.dispatch(this, bitmap);
    }

    @Override
    public void onProgress(final float progress) {

    }
}
