/*
 * Receives image-load events for the share sheet's header cover: a loaded drawable is shown in the
 * cover view, which is then made visible, while bitmap and failure events go to
 * BitmapCallbacks.dispatch with this listener.
 */
package app.share.panel;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.kuaishou.athena.image.KwaiImageView;

import app.image.BitmapCallbacks;
import app.image.ImageLoadListener;

public class CoverImageCallback implements ImageLoadListener {
    public final ShareSheet sheet;
    public final KwaiImageView imageView;

    public CoverImageCallback(ShareSheet sheet, KwaiImageView imageView) {
        this.sheet = sheet;
        this.imageView = imageView;
    }

    @Override
    public void onProgress(float progress) {

    }

    @Override
    public void onDrawableLoaded(@Nullable Drawable drawable) {
        // The cover starts hidden in populateView, so a null drawable leaves it invisible.
        if (drawable != null) {
            imageView.getHierarchy().setImage(drawable, 1.0f, true);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(String string) {
        BitmapCallbacks.dispatch(this, string);
    }

    @Override
    public void onBitmapLoaded(@Nullable Bitmap bitmap) {
        BitmapCallbacks.dispatch(this, bitmap);
    }
}
