/*
 * Receives an image download result for a DrawableObservable. When a drawable arrives it is
 * stored, the observable is marked successful and the drawable is pushed to the observers waiting
 * on it; progress, bitmap and failure events go to the listener interface's defaults.
 */
package app.ui.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import app.image.ImageLoadListener;

public class DrawableLoadCallback implements ImageLoadListener {
    public final DrawableObservable observable;

    public DrawableLoadCallback(DrawableObservable observable) {
        this.observable = observable;
    }

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onDrawableLoaded(@Nullable Drawable drawable) {
        // A null result keeps the drawable given at construction, and that one is what the
        // observers then receive.
        if (drawable != null) {
            observable.drawable = drawable;
        }
        observable.state.set(DrawableObservable.STATE_SUCCESS);
        DrawableObservable.notifyObserversOf(observable);
    }

    @Override
    public void onBitmapLoaded(@Nullable Bitmap bitmap) {
        ImageLoadListener.super.onBitmapLoaded(bitmap);
    }

    @Override
    public void onFailure(String errorMessage) {
        ImageLoadListener.super.onFailure(errorMessage);
    }
}
