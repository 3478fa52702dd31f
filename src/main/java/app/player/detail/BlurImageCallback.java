/*
 * Image-load callback that blurs a loaded bitmap in place and pushes it into an RxJava emitter;
 * PlayerImageLoader.loadBlurBitmap creates one per subscription. Failure and plain-bitmap results
 * are handed to BitmapCallbacks.dispatch.
 */
package app.player.detail;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import app.image.BitmapCallbacks;
import app.image.ImageLoadListener;
import app.util2.BitmapBlur;

import io.reactivex.ObservableEmitter;

public final class BlurImageCallback implements ImageLoadListener {
    public final int blurRadius;
    public final ObservableEmitter emitter;

    public BlurImageCallback(int blurRadius, ObservableEmitter emitter) {
        this.blurRadius = blurRadius;
        this.emitter = emitter;
    }

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onFailure(String msg) {
        BitmapCallbacks.dispatch(this, msg);
    }

    @Override
    public void onBitmapLoaded(@Nullable Bitmap bitmap) {
        BitmapCallbacks.dispatch(this, bitmap);
    }

    @Override
    public void onDrawableLoaded(@Nullable Drawable drawable) {
        // A null or non-bitmap drawable emits nothing here. A BitmapDrawable's own bitmap is
        // blurred in place, which also changes the drawable's pixels, and that same object is
        // emitted.
        if (drawable instanceof BitmapDrawable) {
            Bitmap source = ((BitmapDrawable) drawable).getBitmap();
            BitmapBlur.blurInPlace(source, blurRadius);
            emitter.onNext(source);
        }
    }
}
