/*
 * AsyncTask that runs the adapter's query on a worker thread and delivers the result to
 * onLoadFinished on the main thread. Whether it finishes or is cancelled, it clears
 * adapter.loadTask, so startLoad can begin a new load.
 */
package app.chat.message.photo;

import android.os.Bundle;

import android.os.AsyncTask;

import java.util.Collection;

public class LoadPhotosTask<T> extends AsyncTask<Bundle, Integer, Collection<T>> {
  public final BasePhotoAdapter<T, ?> adapter;

  public LoadPhotosTask(BasePhotoAdapter<T, ?> adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onCancelled() {
    adapter.loadTask = null;
  }

  @Override
  public void onPostExecute(Collection<T> collection) {
    if (!isCancelled()) {
      adapter.onLoadFinished(collection);
    }
    adapter.loadTask = null;
  }

  @Override
  public Collection<T> doInBackground(Bundle... params) {
    return adapter.queryPhotos(this, params != null && params.length > 0 ? params[0] : null);
  }
}
