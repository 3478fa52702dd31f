/*
 * Main-thread callback that puts a decoded Bitmap into an ImageView.
 */
package image.loader;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewCallback implements AsyncLoader.Callback<Bitmap> {
    public final ImageLoader loader;
    public final ImageView imageView;

    public ImageViewCallback(ImageLoader loader, ImageView imageView) {
        this.loader = loader;
        this.imageView = imageView;
    }

    @Override
    public void onResult(Bitmap result) {
        // A null view is skipped; a null bitmap, as after a failed load, is passed on as it is.
        if (imageView != null) {
            imageView.setImageBitmap(result);
        }
    }
}
