/*
 * Delivers a finished set of notification bitmaps to an ArtworkCallback by unpacking the nested
 * pair in the order icon, thumbnail, artwork.
 */
package app.playback.notification;

import android.graphics.Bitmap;
import android.util.Pair;

import io.reactivex.functions.Consumer;

/**
 * bitmaps:
 *     1st - icon
 *     2nd - thumbnail
 *     3rd - artwork
 */
public final class ArtworkConsumer implements Consumer<Pair<Bitmap, Pair<Bitmap, Bitmap>>> {
    private final PlayerNotificationReceiver.ArtworkCallback callback;

    public ArtworkConsumer(PlayerNotificationReceiver.ArtworkCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Pair<Bitmap, Pair<Bitmap, Bitmap>> bitmaps) throws Exception {
        // The bitmaps pass through without checks, so any null the producer put in the pair
        // reaches the callback unchanged.
        callback.onArtworkLoaded(bitmaps.first, bitmaps.second.first, bitmaps.second.second);
    }
}
