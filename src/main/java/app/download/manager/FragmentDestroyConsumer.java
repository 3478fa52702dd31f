/*
 * Lifecycle consumer that unregisters a download listener from the DownloadManager once its
 * fragment is destroyed, using the listener's mTaskId as the key.
 */
package app.download.manager;

import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.functions.Consumer;

public class FragmentDestroyConsumer implements Consumer<FragmentEvent> {

  public final TaskDownloadListener listener;

  public FragmentDestroyConsumer(TaskDownloadListener listener) {
    this.listener = listener;
  }

  @Override
  public void accept(FragmentEvent event) throws Exception {
    // Every other fragment event is ignored, so the listener stays registered until DESTROY
    // arrives.
    if (event == FragmentEvent.DESTROY) {
      DownloadManager.getInstance().removeListener(listener.mTaskId, listener);
    }
  }
}
