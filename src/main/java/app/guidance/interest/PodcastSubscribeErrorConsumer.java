/*
 * Handles a failed batch subscribe by passing the error and a retry message to
 * NetworkErrors.showError. The activity stays open.
 */
package app.guidance.interest;

import app.util2.NetworkErrors;

import io.reactivex.functions.Consumer;

public class PodcastSubscribeErrorConsumer implements Consumer<Throwable> {
  public final PodcastSubmitClickListener listener;
  public PodcastSubscribeErrorConsumer(PodcastSubmitClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    NetworkErrors.showError(throwable, "网络错误，请重试");
  }
}
