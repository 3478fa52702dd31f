package app.media.album;

import e.t.b.a_2;

/**
 * Cancelled only when the callback is present and reports abandoned; a null callback never
 * cancels.
 */
public class CancelAdapter implements MediaAlbum.Cancellable {

    public final MediaAlbum.PhotoVideoAlbum album;
    public final a_2 mCallback;

    public CancelAdapter(MediaAlbum.PhotoVideoAlbum album, a_2 callback) {
        this.album = album;
        mCallback = callback;
    }

    @Override
    public boolean isCancelled() {
        return mCallback != null && mCallback.isAbandoned();
    }
}
