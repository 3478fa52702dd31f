package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * Result of one ImageDownloader fetch, told on the main thread: the loaded image comes both as a
 * drawable and as its bitmap (a copy the listener may keep or change).
 */
public interface ImageLoadListener {
    void onProgress(float progress);

    void onDrawableLoaded(@Nullable Drawable drawable);

    default void onBitmapLoaded(@Nullable Bitmap bitmap) {
        BitmapCallbacks.dispatch(this, bitmap);
    }

    default void onFailure(String errorMessage) {
        BitmapCallbacks.dispatch(this, errorMessage);
    }
}
