/*
 * Adapts an AsyncTask to the album scan's Cancellable check: the scan stops once the task is
 * cancelled, and a null task never stops it.
 */
package app.media.album;

import android.os.AsyncTask;

public class TaskCancelAdapter implements MediaAlbum.Cancellable {

    public final MediaAlbum.PhotoVideoAlbum album;
    public final AsyncTask mTask;

    public TaskCancelAdapter(MediaAlbum.PhotoVideoAlbum album, AsyncTask task) {
        this.album = album;
        mTask = task;
    }

    @Override
    public boolean isCancelled() {
        return mTask != null && mTask.isCancelled();
    }
}
