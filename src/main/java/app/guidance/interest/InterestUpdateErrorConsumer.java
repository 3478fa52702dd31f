/*
 * Handles a failed interest save by passing the error and a retry message to
 * NetworkErrors.showError. Nothing here navigates away.
 */
package app.guidance.interest;

import app.util2.NetworkErrors;

import io.reactivex.functions.Consumer;

public class InterestUpdateErrorConsumer implements Consumer<Throwable> {
  public final InterestConfirmClickListener listener;
  public InterestUpdateErrorConsumer(InterestConfirmClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    NetworkErrors.showError(throwable, "网络错误，请重试");
  }
}
