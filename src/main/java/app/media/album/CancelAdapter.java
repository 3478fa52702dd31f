/*
 * Adapts a loader to the album scan's Cancellable check: a scan counts as cancelled once the
 * loader is abandoned, and never when no loader was given.
 */
package app.media.album;

import androidx.loader.content.Loader;

public class CancelAdapter implements MediaAlbum.Cancellable {

    public final MediaAlbum.PhotoVideoAlbum album;
    public final Loader<?> mCallback;

    public CancelAdapter(MediaAlbum.PhotoVideoAlbum album, Loader<?> callback) {
        this.album = album;
        mCallback = callback;
    }

    @Override
    public boolean isCancelled() {
        return mCallback != null && mCallback.isAbandoned();
    }
}
