package app.image;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * The default handling of ImageLoadListener results, for listeners that only care about some of
 * them: a bitmap or a failure nobody asked for is dropped.
 */
public final class BitmapCallbacks {
    private BitmapCallbacks() {
    }

    public static void dispatch(ImageLoadListener listener, @Nullable Bitmap bitmap) {
    }

    public static void dispatch(ImageLoadListener listener, String errorMessage) {
    }
}
