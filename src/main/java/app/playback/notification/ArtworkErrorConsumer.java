/*
 * Turns a failed artwork load into one callback with all three bitmaps null, so the callback still
 * runs when loading fails.
 */
package app.playback.notification;

import io.reactivex.functions.Consumer;

public final class ArtworkErrorConsumer implements Consumer<Throwable>{
    private final PlayerNotificationReceiver.ArtworkCallback callback;

    public ArtworkErrorConsumer(PlayerNotificationReceiver.ArtworkCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // The throwable itself is discarded.
        callback.onArtworkLoaded(null, null, null);
    }
}
