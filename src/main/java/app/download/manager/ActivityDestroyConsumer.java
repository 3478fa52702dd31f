/*
 * Lifecycle consumer that unregisters a download listener from the DownloadManager once its
 * activity is destroyed, using the listener's own mTaskId as the key.
 */
package app.download.manager;

import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.functions.Consumer;

public class ActivityDestroyConsumer implements Consumer<ActivityEvent> {

  public final TaskDownloadListener listener;

  public ActivityDestroyConsumer(TaskDownloadListener listener) {
    this.listener = listener;
  }

  @Override
  public void accept(ActivityEvent event) throws Exception {
    // Every other lifecycle event is ignored, so the listener stays registered until DESTROY
    // arrives.
    if (event == ActivityEvent.DESTROY) {
      DownloadManager.getInstance().removeListener(listener.mTaskId, listener);
    }
  }
}
