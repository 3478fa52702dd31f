/*
 * Adapts image-loader events to the notification artwork pipeline. A loaded bitmap, which may be
 * null, is handed together with the callback to PlayerNotificationReceiver.processArtwork.
 * Failures go to BitmapCallbacks.dispatch with this listener and the message. Placeholder and
 * progress events are ignored.
 */
package app.playback.notification;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import app.image.BitmapCallbacks;
import app.image.ImageLoadListener;

public final class ArtworkSubscriber implements ImageLoadListener {
    private final PlayerNotificationReceiver.ArtworkCallback callback;

    public ArtworkSubscriber(PlayerNotificationReceiver.ArtworkCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDrawableLoaded(@Nullable Drawable placeHolder) {

    }

    @Override
    public void onBitmapLoaded(@Nullable Bitmap resource) {
        PlayerNotificationReceiver.processArtwork(resource, callback);
    }

    @Override
    public void onFailure(String exception) {
        BitmapCallbacks.dispatch(this, exception);
    }

    @Override
    public void onProgress(float progress) {

    }
}
