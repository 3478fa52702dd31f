package app.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An {@link ImageLoadListener} for callers that only want the loaded drawable.
 */
public abstract class ImageCallback implements ImageLoadListener {

    public abstract void onResourceReady(@NonNull Drawable resource);

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onDrawableLoaded(@Nullable Drawable drawable) {
        if (drawable != null) {
            onResourceReady(drawable);
        }
    }
}
