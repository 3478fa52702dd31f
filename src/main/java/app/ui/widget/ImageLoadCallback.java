/*
 * Receives the result of a LazyDrawable's image load. It stores the drawable, possibly null, as
 * the cached image and clears the loading flag, so a null result lets a later bounds change start
 * another load. Progress is ignored.
 */
package app.ui.widget;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import app.image.ImageLoadListener;

public class ImageLoadCallback implements ImageLoadListener {
    public final LazyDrawable lazyDrawable;

    public ImageLoadCallback(LazyDrawable lazyDrawable) {
        this.lazyDrawable = lazyDrawable;
    }

    @Override
    public void onDrawableLoaded(@Nullable Drawable drawable) {
        this.lazyDrawable.cached = drawable;
        this.lazyDrawable.loading = false;
    }

    @Override
    public void onProgress(float progress) {
    }
}
